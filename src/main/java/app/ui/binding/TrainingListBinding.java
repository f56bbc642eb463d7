/*
 * Wraps the al_fragment_training_list screen. Its CoordinatorLayout root holds a collapsing app
 * bar, a swipe-refresh layout, a categories list, an unfinished-items section with its own list, a
 * count text and an empty view. inflate builds the tree, and bind looks up twelve children in a
 * fixed order, throwing naming the first missing one. Seven of them become fields. The app bar,
 * collapsing toolbar, arrow icon, label and divider are required but get no field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.oblezo.delivery.common.widgets.EmptyView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import k1.a_2;
import ru.oblezo.bmwstart.R;

public final class TrainingListBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView categoriesList;

  @NonNull
  public final ConstraintLayout unfinishedContainer;

  /**
   * Set from the constructor's unfinishedList argument, which is the view found under
   * list_unfinished.
   */
  @NonNull
  public final RecyclerView listUnfinished;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * A plain View, so only View-level operations apply without a cast.
   */
  @NonNull
  public final View unfinishedView;

  /**
   * Only bind calls this, after all twelve lookups have returned views, so every stored field is
   * non-null.
   */
  private TrainingListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull TextView count, @NonNull EmptyView emptyView, @NonNull AppCompatImageView ivArrow,
      @NonNull TextView label, @NonNull RecyclerView categoriesList,
      @NonNull RecyclerView unfinishedList, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ConstraintLayout unfinishedContainer, @NonNull View unfinishedDivider,
      @NonNull View unfinishedView) {
    this.rootView = rootView;
    this.count = count;
    this.emptyView = emptyView;
    this.categoriesList = categoriesList;
    this.unfinishedContainer = unfinishedContainer;
    this.listUnfinished = unfinishedList;
    this.swipeRefresh = swipeRefresh;
    this.unfinishedView = unfinishedView;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only lends layout params. A true attachToParent with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.al_fragment_training_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainingListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Example: if list_categories and swipe_refresh were both absent, bind stops at the seventh
    // check, list_categories, and the later ids are never looked up.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = a_2.a(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = a_2.a(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = a_2.a(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = a_2.a(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = a_2.a(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = a_2.a(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.list_categories;
      RecyclerView categoriesList = a_2.a(rootView, id);
      if (categoriesList == null) {
        break missingId;
      }

      id = R.id.list_unfinished;
      RecyclerView unfinishedList = a_2.a(rootView, id);
      if (unfinishedList == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = a_2.a(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.unfinished_container;
      ConstraintLayout unfinishedContainer = a_2.a(rootView, id);
      if (unfinishedContainer == null) {
        break missingId;
      }

      id = R.id.unfinished_divider;
      View unfinishedDivider = a_2.a(rootView, id);
      if (unfinishedDivider == null) {
        break missingId;
      }

      id = R.id.unfinished_view;
      View unfinishedView = a_2.a(rootView, id);
      if (unfinishedView == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new TrainingListBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbarLayout, count, emptyView, ivArrow, label, categoriesList, unfinishedList,
          swipeRefresh, unfinishedContainer, unfinishedDivider, unfinishedView);
    }
    // id holds the first id whose lookup returned null, turned into a full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
