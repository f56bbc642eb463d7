/*
 * Binds the al_fragment_feed layout, whose root is a CoordinatorLayout, into typed fields. bind
 * looks up twelve child views in a fixed order and throws a NullPointerException naming the first
 * one it cannot find. Only when all twelve are present does it call the constructor. The
 * constructor keeps seven of them as public fields and then looks up progress separately. inflate
 * creates the root and always finishes through bind, so a binding is never built without these
 * checks.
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
import androidx.viewbinding.ViewBindings;

import com.oblezo.delivery.common.widgets.EmptyView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import ru.oblezo.bmwstart.R;

public final class FeedBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView listCards;

  @NonNull
  public final RecyclerView pinnedCards;

  @NonNull
  public final ConstraintLayout pinnedContainer;

  @NonNull
  public final View pinnedView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /** The loading indicator, id progress: FeedFragment shows it while a page loads. */
  @NonNull
  public final View progress;

  private FeedBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull TextView count,
      @NonNull EmptyView emptyView, @NonNull View feedDivider,
      @NonNull AppCompatImageView ivArrow, @NonNull TextView label,
      @NonNull RecyclerView listCards, @NonNull RecyclerView pinnedCards,
      @NonNull ConstraintLayout pinnedContainer, @NonNull View pinnedView,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.count = count;
    this.emptyView = emptyView;
    this.listCards = listCards;
    this.pinnedCards = pinnedCards;
    this.pinnedContainer = pinnedContainer;
    this.pinnedView = pinnedView;
    this.swipeRefresh = swipeRefresh;
    // progress is looked up with View.findViewById on the root, which, unlike
    // ViewBindings.findChildViewById, can also match the root itself. This lookup runs after
    // bind's checks and is not one of them, so it never leads to the missing-view exception.
    this.progress = rootView.findViewById(R.id.progress);
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is given false so this method decides on attachment, while a non-null parent
    // still supplies layout params. With attachToParent true, the root is added to the parent
    // before bind runs.
    View root = inflater.inflate(R.layout.al_fragment_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The labeled block lets any failed lookup jump straight to the exception below, with id still
    // holding the id that failed. The lookups run top to bottom, so if both count and label are
    // absent, only count is reported.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById searches below rootView only. Its generic result is cast to the declared
      // type, so a view that has the right id but a different class throws ClassCastException
      // instead of breaking out.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.feedDivider;
      View feedDivider = ViewBindings.findChildViewById(rootView, id);
      if (feedDivider == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.list_cards;
      RecyclerView listCards = ViewBindings.findChildViewById(rootView, id);
      if (listCards == null) {
        break missingId;
      }

      id = R.id.pinned_cards;
      RecyclerView pinnedCards = ViewBindings.findChildViewById(rootView, id);
      if (pinnedCards == null) {
        break missingId;
      }

      id = R.id.pinned_container;
      ConstraintLayout pinnedContainer = ViewBindings.findChildViewById(rootView, id);
      if (pinnedContainer == null) {
        break missingId;
      }

      id = R.id.pinned_view;
      View pinnedView = ViewBindings.findChildViewById(rootView, id);
      if (pinnedView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, so binding a layout with any other root type throws
      // ClassCastException at this point.
      return new FeedBinding((CoordinatorLayout) rootView, appBarLayout, collapsingToolbarLayout,
          count, emptyView, feedDivider, ivArrow, label, listCards, pinnedCards, pinnedContainer,
          pinnedView, swipeRefresh);
    }
    // getResourceName gives the id as package:id/entry, so the message names the layout id that is
    // missing rather than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
