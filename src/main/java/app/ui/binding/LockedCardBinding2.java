/*
 * Binds a locked-card view tree: bind looks up a title text view and then a logo image under a
 * ConstraintLayout root, throws NullPointerException naming the first one missing, and exposes the
 * title as cardLockedTitle.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.oblezo.bmwstart.R;

public final class LockedCardBinding2 {
  @NonNull
  public final TextView cardLockedTitle;

  private LockedCardBinding2(@NonNull ConstraintLayout rootView,
      @NonNull TextView cardLockedTitle, @NonNull AppCompatImageView logo) {
    this.cardLockedTitle = cardLockedTitle;
  }

  @NonNull
  public static LockedCardBinding2 bind(@NonNull View rootView) {
    // The first child view that is not found leaves the block with its id set.
    int id;
    // Because the title is looked up first, a tree lacking both views is reported as missing
    // card_locked_title_tv.
    missingId: {
      id = R.id.card_locked_title_tv;
      TextView cardLockedTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardLockedTitle == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not a ConstraintLayout.
      return new LockedCardBinding2((ConstraintLayout) rootView, cardLockedTitle, logo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
