/*
 * Binds the al_activity_longread layout, rooted at a CoordinatorLayout. Either inflate overload
 * inflates it and hands the root to bind. bind looks up fifteen descendants in a fixed order,
 * wraps the debug_image_info_container view in a nested DebugImageInfoBinding, and passes
 * everything to the private constructor. Nine views and the nested binding become public fields. A
 * failed lookup ends binding with a NullPointerException that names the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.oblezo.likefavoriteview.IndicatorView;
import com.oblezo.likefavoriteview.LikesFavoritesView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import ru.oblezo.bmwstart.R;

public final class LongreadActivityBinding {
  /**
   * The view handed to bind, cast to CoordinatorLayout; getRoot returns it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button buttonClose;

  /**
   * Built by passing the view with id debug_image_info_container to DebugImageInfoBinding.bind;
   * that view itself has no field here.
   */
  @NonNull
  public final DebugImageInfoBinding debugImageInfo;

  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final SimpleDraweeView imageViewTop;

  @NonNull
  public final LikesFavoritesView likesFavoritesView;

  @NonNull
  public final RecyclerView recyclerViewLongread;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final IndicatorView shareIndicatorView;

  @NonNull
  public final TextView textViewTitle;

  /**
   * collapsingToolbar, likesFavoritesDivider, textViewTag, toolbar and viewTopGradient are
   * received but not stored, so after binding they can be reached only by searching getRoot().
   */
  private LongreadActivityBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull Button buttonClose, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull DebugImageInfoBinding debugImageInfo, @NonNull AppCompatImageView imageViewBack,
      @NonNull SimpleDraweeView imageViewTop, @NonNull View likesFavoritesDivider,
      @NonNull LikesFavoritesView likesFavoritesView, @NonNull RecyclerView recyclerViewLongread,
      @NonNull NestedScrollView scrollView, @NonNull IndicatorView shareIndicatorView,
      @NonNull TextView textViewTag, @NonNull TextView textViewTitle, @NonNull Toolbar toolbar,
      @NonNull View viewTopGradient) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonClose = buttonClose;
    this.debugImageInfo = debugImageInfo;
    this.imageViewBack = imageViewBack;
    this.imageViewTop = imageViewTop;
    this.likesFavoritesView = likesFavoritesView;
    this.recyclerViewLongread = recyclerViewLongread;
    this.scrollView = scrollView;
    this.shareIndicatorView = shareIndicatorView;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the caller places the returned root itself.
   */
  @NonNull
  public static LongreadActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LongreadActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent; a
    // non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.al_activity_longread, parent, false);
    // A true flag with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The CoordinatorLayout cast happens in the return, so a root of another type throws
   * ClassCastException only after all fifteen lookups pass.
   */
  @NonNull
  public static LongreadActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id at the first missing view. For
    // example, if collapsing_toolbar is absent, checking stops there and none of the later twelve
    // ids are looked at. findChildViewById searches below rootView, so the root view itself never
    // matches an id.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.button_close;
      Button buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.debug_image_info_container;
      View debugImageInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (debugImageInfoContainer == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container is found, before image_view_back is
      // checked. If DebugImageInfoBinding.bind throws, the remaining ids are never looked up.
      DebugImageInfoBinding binding_debugImageInfo = DebugImageInfoBinding.bind(debugImageInfoContainer);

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

      id = R.id.likesFavoritesDivider;
      View likesFavoritesDivider = ViewBindings.findChildViewById(rootView, id);
      if (likesFavoritesDivider == null) {
        break missingId;
      }

      id = R.id.likesFavoritesView;
      LikesFavoritesView likesFavoritesView = ViewBindings.findChildViewById(rootView, id);
      if (likesFavoritesView == null) {
        break missingId;
      }

      id = R.id.recycler_view_longread;
      RecyclerView recyclerViewLongread = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLongread == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      return new LongreadActivityBinding((CoordinatorLayout) rootView, appBar, buttonClose,
          collapsingToolbar, binding_debugImageInfo, imageViewBack, imageViewTop,
          likesFavoritesDivider, likesFavoritesView, recyclerViewLongread, scrollView,
          shareIndicatorView, textViewTag, textViewTitle, toolbar, viewTopGradient);
    }
    // getResourceName turns the int id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
