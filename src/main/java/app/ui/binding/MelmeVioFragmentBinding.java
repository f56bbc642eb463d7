/*
 * Binds a CoordinatorLayout tree that holds an app bar with a collapsing toolbar and title and
 * details texts, a shimmer placeholder, a swipe-to-refresh container and a RecyclerView. inflate
 * builds the tree from its layout resource and passes the root to bind. bind resolves nine
 * children in order and throws NullPointerException naming the first absent one. The resulting
 * object exposes the root and six of those views as final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.oblezo.delivery.screens.custom.TitleDetailsAppBarLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import androidx.viewbinding.ViewBindings;

import ru.oblezo.bmwstart.R;

public final class MelmeVioFragmentBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarDetails;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final RecyclerView trainings;

  /**
   * Assigns the root and the six public views; bind has already null-checked every argument.
   */
  private MelmeVioFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TitleDetailsAppBarLayout appbarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull LinearLayout detailsLinearLayout, @NonNull ShimmerFrameLayout shimmerFrameLayout,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarDetails, @NonNull TextView toolbarTitle,
      @NonNull RecyclerView trainings) {
    this.rootView = rootView;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.toolbarDetails = toolbarDetails;
    this.toolbarTitle = toolbarTitle;
    this.trainings = trainings;
  }

  /**
   * Returns the CoordinatorLayout that was given to bind.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * There is no parent-less overload here, so callers always pass parent explicitly; when
   * attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static MelmeVioFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent
    // while keeping the returned view equal to the layout root.
    View root = inflater.inflate(R.layout.al_fragment_training_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up appbar_layout, collapsing_toolbar_layout, details_linear_layout, shimmerFrameLayout,
   * swipe_refresh, toolbar, toolbar_details, toolbar_title and trainings in that order; if, say,
   * toolbar is missing, the first five succeed and the exception names toolbar.
   */
  @NonNull
  public static MelmeVioFragmentBinding bind(@NonNull View rootView) {
    // The first child view that is not found leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.appbar_layout;
      TitleDetailsAppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.details_linear_layout;
      LinearLayout detailsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLinearLayout == null) {
        break missingId;
      }

      id = R.id.shimmerFrameLayout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_details;
      TextView toolbarDetails = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDetails == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.trainings;
      RecyclerView trainings = ViewBindings.findChildViewById(rootView, id);
      if (trainings == null) {
        break missingId;
      }

      // rootView must be a CoordinatorLayout; otherwise this cast throws ClassCastException and no
      // binding is created.
      return new MelmeVioFragmentBinding((CoordinatorLayout) rootView, appbarLayout,
          collapsingToolbarLayout, detailsLinearLayout, shimmerFrameLayout, swipeRefresh, toolbar,
          toolbarDetails, toolbarTitle, trainings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
