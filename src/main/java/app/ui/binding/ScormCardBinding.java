/*
 * Inflates or binds the SCORM card fragment layout, whose root is a CoordinatorLayout, and exposes
 * the root, nine child views and a nested debug-image binding. inflate inflates without attaching,
 * adds the view to the parent only when asked, and then calls bind. bind runs fourteen lookups in
 * a fixed order. The first null result exits the labeled block and throws a NullPointerException
 * naming that ID. The app bar, collapsing toolbar, divider, type text and top gradient must exist
 * but are dropped by the constructor.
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
import com.google.android.material.button.MaterialButton;

import ru.oblezo.bmwstart.R;

public final class ScormCardBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the binding built from the debug_image_info_container child, not the raw view.
   */
  @NonNull
  public final DebugImageInfoBinding debugImageInfo;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView hashtagsText;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final LikesFavoritesView likesFavoritesView;

  @NonNull
  public final IndicatorView shareIndicatorView;

  @NonNull
  public final MaterialButton startButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Receives sixteen views and stores the root plus nine; appBar, collapsingToolbar, container,
   * likesFavoritesDivider, typeText and topGradient are used only to prove that they exist.
   */
  private ScormCardBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull CoordinatorLayout container,
      @NonNull DebugImageInfoBinding debugImageInfo, @NonNull TextView descriptionText,
      @NonNull TextView hashtagsText, @NonNull SimpleDraweeView image, @NonNull TextView labelText,
      @NonNull View likesFavoritesDivider, @NonNull LikesFavoritesView likesFavoritesView,
      @NonNull IndicatorView shareIndicatorView, @NonNull MaterialButton startButton,
      @NonNull Toolbar toolbar, @NonNull TextView typeText, @NonNull View topGradient) {
    this.rootView = rootView;
    this.debugImageInfo = debugImageInfo;
    this.descriptionText = descriptionText;
    this.hashtagsText = hashtagsText;
    this.image = image;
    this.labelText = labelText;
    this.likesFavoritesView = likesFavoritesView;
    this.shareIndicatorView = shareIndicatorView;
    this.startButton = startButton;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScormCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the card layout itself; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.al_fragment_scorm_card, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true would fail here, so callers passing true must pass
      // a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScormCardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports its resource name.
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

      // The container is the root itself, cast without a lookup, so it can never take the
      // missing-ID path; the same object reaches the constructor both as rootView and as
      // container.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.debug_image_info_container;
      // Fetched as a plain View and then wrapped by DebugImageInfoBinding.bind, which resolves the
      // nested children.
      View debugImageInfo = ViewBindings.findChildViewById(rootView, id);
      if (debugImageInfo == null) {
        break missingId;
      }
      DebugImageInfoBinding binding_debugImageInfo = DebugImageInfoBinding.bind(debugImageInfo);

      id = R.id.description;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.hashtags;
      TextView hashtagsText = ViewBindings.findChildViewById(rootView, id);
      if (hashtagsText == null) {
        break missingId;
      }

      // Uses a library R class ID, so the SimpleDraweeView is matched by that shared ID rather
      // than an app-defined one.
      id = com.facebook.stetho.R.id.image;
      SimpleDraweeView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.label;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The divider is required even though it is never stored; removing it from the layout makes
      // bind throw at this step.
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

      id = R.id.start;
      MaterialButton startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Checked late in the sequence, so if both txt_type and view_top_gradient are missing, the
      // message names only txt_type.
      id = R.id.txt_type;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.view_top_gradient;
      View topGradient = ViewBindings.findChildViewById(rootView, id);
      if (topGradient == null) {
        break missingId;
      }

      // The root is cast again here; a root that is not a CoordinatorLayout has already thrown
      // ClassCastException at the container cast above.
      return new ScormCardBinding((CoordinatorLayout) rootView, appBar, collapsingToolbar,
          container, binding_debugImageInfo, descriptionText, hashtagsText, image, labelText,
          likesFavoritesDivider, likesFavoritesView, shareIndicatorView, startButton, toolbar,
          typeText, topGradient);
    }
    // Reached only after a break; id still holds the failed ID, which getResourceName converts
    // into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
