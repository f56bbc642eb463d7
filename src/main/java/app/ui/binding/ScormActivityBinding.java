/*
 * Wraps an activity layout made of a ConstraintLayout root holding a single FrameLayout child,
 * fragment_container. The one-argument inflate builds the layout without a parent, which suits use
 * as an activity's content view. The three-argument form and bind follow the find-or-throw
 * pattern: the one required child must be present or a NullPointerException names it.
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

public final class ScormActivityBinding {
  /**
   * The root view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  private ScormActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScormActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated standalone: the inflater creates no layout params
    // for it and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScormActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; when attachToParent is true,
    // the parent below must be non-null.
    View root = inflater.inflate(R.layout.al_activity_scorm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScormActivityBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // bind fails only if fragment_container is absent, with a NullPointerException, or if the
      // root is not a ConstraintLayout, with a ClassCastException.
      return new ScormActivityBinding((ConstraintLayout) rootView, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
