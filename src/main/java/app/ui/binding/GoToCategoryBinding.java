/*
 * Binds al_item_go_to_category, whose root is a CardView. bind requires an image button and a text
 * view below the root, then exposes the root and the button.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import ru.oblezo.bmwstart.R;

public final class GoToCategoryBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageButton goToCategoryButton;

  private GoToCategoryBinding(@NonNull CardView rootView, @NonNull CardView clRootContainer,
      @NonNull AppCompatImageButton goToCategoryButton, @NonNull TextView textView) {
    this.rootView = rootView;
    this.goToCategoryButton = goToCategoryButton;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GoToCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater leaves attachment to this method; the parent, if given, still
    // shapes the layout params.
    View root = inflater.inflate(R.layout.al_item_go_to_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoToCategoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The root is the container itself, so it is cast rather than searched for, because
      // findChildViewById does not match the root. The cast throws ClassCastException if the root
      // is not a CardView.
      CardView clRootContainer = (CardView) rootView;

      id = R.id.ic_go_to_category;
      AppCompatImageButton goToCategoryButton = ViewBindings.findChildViewById(rootView, id);
      // A missing button breaks out with id still set to R.id.ic_go_to_category, which the
      // exception then names.
      if (goToCategoryButton == null) {
        break missingId;
      }

      id = com.facebook.stetho.R.id.text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new GoToCategoryBinding((CardView) rootView, clRootContainer, goToCategoryButton,
          textView);
    }
    // getResourceName converts the failed id into a readable package:id/entry string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
