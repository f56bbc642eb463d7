/*
 * Binds the timeline screen, a CoordinatorLayout with a collapsing app bar, top image, title,
 * likes and share widgets and a RecyclerView. bind looks up thirteen child ids in a fixed order
 * and wraps the debug image info child in a DebugImageInfoBinding. It throws a
 * NullPointerException naming the first id it cannot find. Eight children are exposed as fields;
 * the toolbar, collapsing toolbar, tag, divider and gradient views must still be present. inflate
 * always routes through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.oblezo.likefavoriteview.IndicatorView;
import com.oblezo.likefavoriteview.LikesFavoritesView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import ru.oblezo.bmwstart.R;

public final class TimelineActivityBinding {
  private final CoordinatorLayout rootView;

  public final AppBarLayout appBar;

  /**
   * Nested binding whose textView is the very view found under debug_image_info_container, because
   * DebugImageInfoBinding treats its root as the TextView.
   */
  public final DebugImageInfoBinding debugImageInfoContainer;

  public final AppCompatImageView imageViewBack;

  public final SimpleDraweeView imageViewTop;

  public final LikesFavoritesView likesFavoritesView;

  public final RecyclerView recyclerViewTimeline;

  public final IndicatorView shareIndicatorView;

  public final TextView textViewTitle;

  private TimelineActivityBinding(CoordinatorLayout rootView,
      AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar,
      DebugImageInfoBinding debugImageInfoContainer,
      AppCompatImageView imageViewBack, SimpleDraweeView imageViewTop,
      View likesFavoritesDivider2, LikesFavoritesView likesFavoritesView,
      RecyclerView recyclerViewTimeline, IndicatorView shareIndicatorView,
      TextView textViewTag, TextView textViewTitle, Toolbar toolbar,
      View viewTopGradient) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.debugImageInfoContainer = debugImageInfoContainer;
    this.imageViewBack = imageViewBack;
    this.imageViewTop = imageViewTop;
    this.likesFavoritesView = likesFavoritesView;
    this.recyclerViewTimeline = recyclerViewTimeline;
    this.shareIndicatorView = shareIndicatorView;
    this.textViewTitle = textViewTitle;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static TimelineActivityBinding inflate(LayoutInflater inflater) {
    // No parent: the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  public static TimelineActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the CoordinatorLayout root itself for bind; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.al_activity_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TimelineActivityBinding bind(View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Check order matters for reporting: the first missing id in this sequence is the one named
      // in the exception.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.debug_image_info_container;
      // Looked up as a plain View, then bound below; DebugImageInfoBinding.bind casts it to
      // TextView, so this id must name a TextView or a ClassCastException follows.
      View debugImageInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (debugImageInfoContainer == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a wrong view type here throws before any later
      // missing id can be reported.
      DebugImageInfoBinding binding_debugImageInfoContainer = DebugImageInfoBinding.bind(debugImageInfoContainer);

      id = R.id.image_view_back;
      AppCompatImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.image_view_top;
      SimpleDraweeView imageViewTop = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTop == null) {
        break missingId;
      }

      id = R.id.likesFavoritesDivider2;
      // Plain View lookup: any widget type with this id is accepted.
      View likesFavoritesDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (likesFavoritesDivider2 == null) {
        break missingId;
      }

      id = R.id.likesFavoritesView;
      LikesFavoritesView likesFavoritesView = ViewBindings.findChildViewById(rootView, id);
      if (likesFavoritesView == null) {
        break missingId;
      }

      id = R.id.recycler_view_timeline;
      RecyclerView recyclerViewTimeline = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTimeline == null) {
        break missingId;
      }

      id = R.id.shareIndicatorView;
      IndicatorView shareIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (shareIndicatorView == null) {
        break missingId;
      }

      id = R.id.text_view_tag;
      TextView textViewTag = ViewBindings.findChildViewById(rootView, id);
      if (textViewTag == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_top_gradient;
      View viewTopGradient = ViewBindings.findChildViewById(rootView, id);
      if (viewTopGradient == null) {
        break missingId;
      }

      // All thirteen lookups succeeded; the root must be a CoordinatorLayout or the cast throws
      // ClassCastException.
      return new TimelineActivityBinding((CoordinatorLayout) rootView, appBar, collapsingToolbar,
          binding_debugImageInfoContainer, imageViewBack, imageViewTop, likesFavoritesDivider2,
          likesFavoritesView, recyclerViewTimeline, shareIndicatorView, textViewTag, textViewTitle,
          toolbar, viewTopGradient);
    }
    // Example: with every view present except toolbar, id equals R.id.toolbar here and
    // view_top_gradient was never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
