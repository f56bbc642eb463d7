/*
 * Finds the title text and the logo of the lock shadow once and holds them as fields. bind either
 * returns a complete binding or throws, naming the first view it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import ru.oblezo.bmwstart.R;

/** Binding of the lock shadow laid over a locked card (layout {@code al_lock_shadow}, included as {@code lock_shadow}). */
public final class LockShadowBinding {
  /**
   * The layout root: bind casts the given view to ConstraintLayout, so the view must be of that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cardLockedTitleTv;

  @NonNull
  public final AppCompatImageView logo;

  private LockShadowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cardLockedTitleTv,
      @NonNull AppCompatImageView logo) {
    this.rootView = rootView;
    this.cardLockedTitleTv = cardLockedTitleTv;
    this.logo = logo;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockShadowBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a null result breaks out of this labelled block with
    // id naming the missing view.
    missingId: {
      id = R.id.card_locked_title_tv;
      TextView cardLockedTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (cardLockedTitleTv == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      return new LockShadowBinding((ConstraintLayout) rootView, cardLockedTitleTv, logo);
    }
    // The resource name of the missing id goes into the exception message, e.g. the name of logo
    // when only the title was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
