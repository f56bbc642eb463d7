/*
 * Binds the al_item_feed_pinned_show_all layout, a CardView root holding an image button and a
 * title text; only the button is kept, as icButton.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import ru.oblezo.bmwstart.R;

public final class PinnedShowAllBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageButton icButton;

  private PinnedShowAllBinding(@NonNull CardView rootView, @NonNull AppCompatImageButton icButton,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.icButton = icButton;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflation never attaches; a true flag with a null parent fails at addView.
   */
  @NonNull
  public static PinnedShowAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.al_item_feed_pinned_show_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinnedShowAllBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so with ic_button absent the block exits before title is
    // checked and the message names ic_button.
    missingId: {
      id = R.id.ic_button;
      AppCompatImageButton icButton = ViewBindings.findChildViewById(rootView, id);
      if (icButton == null) {
        break missingId;
      }

      // This id comes from the com.facebook.stetho R class rather than the app's, so the lookup
      // matches whichever view in the layout carries that int.
      id = com.facebook.stetho.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The CardView cast runs only after both lookups succeed; title is required but not stored.
      return new PinnedShowAllBinding((CardView) rootView, icButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
