/*
 * Binds the al_activity_landing layout. bind finds six descendants by id, takes the root itself as
 * mainActivity, and wraps the toolbar_layout view in a nested ToolbarBinding. The public fields
 * keep the bottom navigation, that nested binding and the connection status view; the other views
 * only have to be present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.oblezo.delivery.common.widgets.ConnectionStatusView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import ru.oblezo.bmwstart.R;

public final class LandingActivityBinding {
  /**
   * Same object as the mainActivity argument; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView navBottom;

  /**
   * Built by passing the view with id toolbar_layout to ToolbarBinding.bind.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final ConnectionStatusView viewNoInternet;

  /**
   * bind passes mainActivity both as rootView and as mainActivity, so the two parameters always
   * refer to one object. fragmentContainer and the two no-connection views are not stored.
   */
  private LandingActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer,
      @NonNull AppCompatImageView imageViewNoConnection,
      @NonNull ConstraintLayout mainActivity,
      @NonNull BottomNavigationView navBottom,
      @NonNull TextView textViewNoConnection,
      @NonNull ToolbarBinding toolbarLayout,
      @NonNull ConnectionStatusView viewNoInternet) {
    this.rootView = rootView;
    this.navBottom = navBottom;
    this.toolbarLayout = toolbarLayout;
    this.viewNoInternet = viewNoInternet;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the caller places the returned root itself.
   */
  @NonNull
  public static LandingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.al_activity_landing, parent, false);
    // A true flag with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves the first missing view's id for the message.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.image_view_no_connection;
      AppCompatImageView imageViewNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNoConnection == null) {
        break missingId;
      }

      // The root is cast rather than searched, as findChildViewById looks only below rootView. The
      // cast comes after two lookups, so a non-ConstraintLayout root that also lacks
      // fragment_container reports the missing id instead of a ClassCastException.
      ConstraintLayout mainActivity = (ConstraintLayout) rootView;

      id = R.id.nav_bottom;
      BottomNavigationView navBottom = ViewBindings.findChildViewById(rootView, id);
      if (navBottom == null) {
        break missingId;
      }

      id = R.id.text_view_no_connection;
      TextView textViewNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoConnection == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The found view goes to ToolbarBinding.bind before view_no_internet is checked, so the
      // nested binding is built even when that later lookup fails.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.view_no_internet;
      ConnectionStatusView viewNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (viewNoInternet == null) {
        break missingId;
      }

      return new LandingActivityBinding(mainActivity, fragmentContainer,
          imageViewNoConnection, mainActivity, navBottom, textViewNoConnection,
          binding_toolbarLayout, viewNoInternet);
    }
    // getResourceName yields the missing id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
