/*
 * Binds a LinearLayout-rooted layout with an image view and a text view, exposing both as fields.
 * inflate builds it from R.layout.al_fragment_case_intro_slide and hands the root to bind, which
 * returns only when both ids are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.oblezo.bmwstart.R;

public final class IntroSlideBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView draweeImage;

  @NonNull
  public final TextView txtIntro;

  /**
   * Private, so bind's null checks cover every field.
   */
  private IntroSlideBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView draweeImage, @NonNull TextView txtIntro) {
    this.rootView = rootView;
    this.draweeImage = draweeImage;
    this.txtIntro = txtIntro;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here; attaching happens below, and attachToParent
    // true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.al_fragment_case_intro_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroSlideBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    // drawee_image is tried first, so with both ids absent the error names it.
    missingId: {
      id = R.id.drawee_image;
      SimpleDraweeView draweeImage = ViewBindings.findChildViewById(rootView, id);
      if (draweeImage == null) {
        break missingId;
      }

      id = R.id.txt_intro;
      TextView txtIntro = ViewBindings.findChildViewById(rootView, id);
      if (txtIntro == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new IntroSlideBinding((LinearLayout) rootView, draweeImage, txtIntro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
