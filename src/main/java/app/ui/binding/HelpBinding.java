/*
 * Checks that a help layout root contains a text view and an image view, throwing a
 * NullPointerException that names the first missing ID. The constructor keeps no references, so
 * bind amounts to a presence check plus the cast of the root to ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import ru.oblezo.bmwstart.R;

public final class HelpBinding {
  private HelpBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView helpText,
      @NonNull AppCompatImageView image) {
  }

  @NonNull
  public static HelpBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports its resource name.
    int id;
    missingId: {
      id = R.id.help_text;
      AppCompatTextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      // The image ID comes from a library's R class rather than the app's, so the lookup matches
      // whatever view carries that shared ID.
      id = com.facebook.stetho.R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new HelpBinding((ConstraintLayout) rootView, helpText, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
