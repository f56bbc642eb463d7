/*
 * Checks that a ConstraintLayout root contains a view with id logo and returns a binding for it,
 * throwing NullPointerException with that id's resource name when the view is absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.oblezo.bmwstart.R;

public final class CompletedShadowBinding {
  private CompletedShadowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView logo) {
  }

  @NonNull
  public static CompletedShadowBinding bind(@NonNull View rootView) {
    AppCompatImageView logo = ViewBindings.findChildViewById(rootView, R.id.logo);
    if (logo == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.logo)));
    }
    // The cast throws ClassCastException if rootView is not a ConstraintLayout.
    return new CompletedShadowBinding((ConstraintLayout) rootView, logo);
  }

}
