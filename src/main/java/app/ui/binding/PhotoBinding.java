/*
 * Binds the photo screen, a CoordinatorLayout with an app bar, collapsing toolbar, image, texts,
 * like and share widgets and an included debug info block. Both inflate overloads build the
 * layout, and the three-argument one attaches it only when asked before calling bind. bind looks
 * up thirteen children in a fixed order, wraps the included debug block in its own binding and
 * builds the holder only when every lookup succeeds. The first missing child raises
 * NullPointerException with its resource name. The binding keeps eight of those children as fields
 * plus the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.oblezo.likefavoriteview.IndicatorView;
import com.oblezo.likefavoriteview.LikesFavoritesView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import ru.oblezo.bmwstart.R;

public final class PhotoBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final DebugImageInfoBinding debugImageInfoContainer;

  @NonNull
  public final TextView hashtags;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final TextView label;

  @NonNull
  public final LikesFavoritesView likesFavoritesView;

  @NonNull
  public final IndicatorView shareIndicatorView;

  @NonNull
  public final TextView text;

  @NonNull
  public final Toolbar toolbar;

  /**
   * appBar, collapsingToolbar, likesFavoritesDivider, txtType and viewTopGradient are received but
   * not assigned, so bind requires these five in the layout while callers cannot reach them
   * through this object.
   */
  private PhotoBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull DebugImageInfoBinding debugImageInfoContainer, @NonNull TextView hashtags,
      @NonNull SimpleDraweeView image, @NonNull TextView label, @NonNull View likesFavoritesDivider,
      @NonNull LikesFavoritesView likesFavoritesView,
      @NonNull IndicatorView shareIndicatorView, @NonNull TextView text,
      @NonNull Toolbar toolbar, @NonNull TextView txtType, @NonNull View viewTopGradient) {
    this.rootView = rootView;
    this.debugImageInfoContainer = debugImageInfoContainer;
    this.hashtags = hashtags;
    this.image = image;
    this.label = label;
    this.likesFavoritesView = likesFavoritesView;
    this.shareIndicatorView = shareIndicatorView;
    this.text = text;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, which never reaches addView and leaves the
    // root detached for the caller to set as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.al_activity_photo, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or NullPointerException is
      // thrown before binding.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the exception can name the missing view.
    int id;
    missingId: {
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
      // The included debug block is found as a plain View; the field holds the
      // DebugImageInfoBinding built from it on the next line.
      View debugImageInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (debugImageInfoContainer == null) {
        break missingId;
      }
      // Built in the middle of the lookups, so a missing debug container stops binding before
      // hashtags and every later view are checked.
      DebugImageInfoBinding binding_debugImageInfoContainer = DebugImageInfoBinding.bind(debugImageInfoContainer);

      id = R.id.hashtags;
      TextView hashtags = ViewBindings.findChildViewById(rootView, id);
      if (hashtags == null) {
        break missingId;
      }

      // This id comes from com.facebook.stetho.R rather than the app's R, so the view must carry
      // that id in the layout, and a failure reports that resource's name.
      id = com.facebook.stetho.R.id.image;
      SimpleDraweeView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // A plain View is enough here because bind only checks that the divider exists and does not
      // keep it.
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

      id = R.id.shareIndicatorView;
      IndicatorView shareIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (shareIndicatorView == null) {
        break missingId;
      }

      // Like image above, text is found through the stetho R class; the other lookups in this
      // method use the app's R.
      id = com.facebook.stetho.R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // txtType and viewTopGradient are the last two checks; both must exist even though the
      // binding keeps neither.
      id = R.id.txt_type;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      id = R.id.view_top_gradient;
      View viewTopGradient = ViewBindings.findChildViewById(rootView, id);
      if (viewTopGradient == null) {
        break missingId;
      }

      // Casting to CoordinatorLayout happens only after all thirteen lookups have passed; a
      // different root type fails with ClassCastException, not the missing-view message.
      return new PhotoBinding((CoordinatorLayout) rootView, appBar, collapsingToolbar,
          binding_debugImageInfoContainer, hashtags, image, label, likesFavoritesDivider,
          likesFavoritesView, shareIndicatorView, text, toolbar, txtType, viewTopGradient);
    }
    // id is the last value set before the break. For example, if toolbar is missing, the error
    // names toolbar even though txt_type and view_top_gradient were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
