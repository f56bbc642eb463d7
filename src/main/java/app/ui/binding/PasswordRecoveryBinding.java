/*
 * Binds the password recovery screen, which has a fragment container and an included loading view.
 * Either inflate overload creates the layout and passes its root to bind. bind confirms both
 * children exist and wraps the included view in its own LoadingViewBinding, which becomes the
 * loadingView field. A missing child throws with its resource name, so no partial binding is
 * returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import ru.oblezo.bmwstart.R;

public final class PasswordRecoveryBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingViewBinding loadingView;

  /**
   * fragmentContainer must be present for bind to succeed, but it is not stored, so callers reach
   * it only by looking it up on getRoot.
   */
  private PasswordRecoveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull LoadingViewBinding loadingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach false, this overload never reaches addView, so it cannot fail
    // with the null-parent error.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.al_activity_password_recovery, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException, so the three-argument form needs a parent
      // whenever it attaches.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordRecoveryBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // The included layout is fetched as a plain View because its own binding, built next, is
      // what the field exposes.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Runs only after loading_view is found; any failure inside LoadingViewBinding.bind comes
      // from that class, not from the break below.
      LoadingViewBinding binding_loadingView = LoadingViewBinding.bind(loadingView);

      return new PasswordRecoveryBinding((ConstraintLayout) rootView, fragmentContainer,
          binding_loadingView);
    }
    // id holds whichever of fragment_container or loading_view was not found, and that name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
