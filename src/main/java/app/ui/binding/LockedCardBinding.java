/*
 * Checks that a view tree holds four children by id and returns an object with no fields. bind is
 * useful for its checks: it returns only when every lookup succeeds and the root casts to
 * ConstraintLayout, and otherwise it throws.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import ru.oblezo.bmwstart.R;

public final class LockedCardBinding {
  private LockedCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txtCardLockedSubtitle,
      @NonNull TextView txtCardLockedTitle, @NonNull AppCompatImageView lockImage,
      @NonNull View lockShadow) {
  }

  @NonNull
  public static LockedCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    // id keeps the last id tried, so a break reports the first of the four, in this order, that is
    // absent.
    missingId: {
      id = R.id.card_locked_subtitle_tv;
      TextView txtCardLockedSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCardLockedSubtitle == null) {
        break missingId;
      }

      id = R.id.card_locked_title_tv;
      TextView txtCardLockedTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCardLockedTitle == null) {
        break missingId;
      }

      id = R.id.lock;
      AppCompatImageView lockImage = ViewBindings.findChildViewById(rootView, id);
      if (lockImage == null) {
        break missingId;
      }

      id = R.id.lock_shadow;
      View lockShadow = ViewBindings.findChildViewById(rootView, id);
      if (lockShadow == null) {
        break missingId;
      }

      // The cast runs only after all four lookups, so a missing child is reported before a root of
      // the wrong type.
      return new LockedCardBinding((ConstraintLayout) rootView, txtCardLockedSubtitle,
          txtCardLockedTitle, lockImage, lockShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
