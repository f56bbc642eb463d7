/*
 * Wraps an already inflated view whose root must be a LinearLayout and exposes its ivBack
 * descendant as backButton; the private constructor leaves bind as the only way to get one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import ru.oblezo.bmwstart.R;

public final class BackButtonBinding {
  @NonNull
  public final AppCompatImageView backButton;

  private BackButtonBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backButton) {
    this.backButton = backButton;
  }

  /**
   * Throws NullPointerException naming ivBack when no descendant has that id, and
   * ClassCastException when the root is not a LinearLayout.
   */
  @NonNull
  public static BackButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      return new BackButtonBinding((LinearLayout) rootView, backButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
