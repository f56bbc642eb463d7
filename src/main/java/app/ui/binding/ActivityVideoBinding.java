/*
 * Holds typed references to the views of the video screen layout so callers do not repeat id
 * lookups. Either inflate overload builds the view tree and hands its root to bind, or bind can be
 * called directly on an existing tree. bind looks up fifteen child views in a fixed order and
 * wraps the back-button subtree in its own BackButtonBinding. It throws on the first id it cannot
 * find, and the constructor exposes the root plus eight of the found views as final fields.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.oblezo.likefavoriteview.IndicatorView;
import com.oblezo.likefavoriteview.LikesFavoritesView;
import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBindings;

import ru.oblezo.bmwstart.R;

public final class ActivityVideoBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackButtonBinding buttonBackLayout;

  @NonNull
  public final TextView hashtags;

  @NonNull
  public final SimpleDraweeView imageViewThumbnail;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final TextView labelInPreview;

  @NonNull
  public final LikesFavoritesView likesFavoritesView;

  @NonNull
  public final IndicatorView shareIndicatorView;

  @NonNull
  public final TextView text;

  /**
   * This constructor is private and only bind calls it, after every lookup has succeeded, so each
   * argument is non-null; it does nothing but assign fields.
   */
  private ActivityVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackButtonBinding buttonBackLayout, @NonNull ConstraintLayout constraintLayout,
      @NonNull Group favoriteGroup, @NonNull Group favoriteGroupPortrait,
      @NonNull Guideline guideBottomPlayer, @NonNull TextView hashtags,
      @NonNull SimpleDraweeView imageViewThumbnail, @NonNull AppCompatImageView ivPlay,
      @NonNull TextView labelInPreview, @NonNull View likesFavoritesDivider,
      @NonNull LikesFavoritesView likesFavoritesView, @NonNull IndicatorView shareIndicatorView,
      @NonNull TextView text, @NonNull TextView textCardTypeLabel, @NonNull View viewTopGradient) {
    this.rootView = rootView;
    this.buttonBackLayout = buttonBackLayout;
    this.hashtags = hashtags;
    this.imageViewThumbnail = imageViewThumbnail;
    this.ivPlay = ivPlay;
    this.labelInPreview = labelInPreview;
    this.likesFavoritesView = likesFavoritesView;
    this.shareIndicatorView = shareIndicatorView;
    this.text = text;
  }

  /**
   * Returns the same view that was passed to bind, typed as the layout's top-level
   * ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is never attached and gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // from parent while still returning the layout root itself, which bind needs; attaching, when
    // requested, happens afterwards through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.al_activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's top-level ConstraintLayout, or the cast in the final constructor
   * call throws ClassCastException.
   */
  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // The first child view that is not found leaves the block with its id set.
    int id;
    // Example: if button_back_layout is found but constraint_layout_container is not, the block
    // exits at the second check and the exception names constraint_layout_container, so lookup
    // order decides which id is reported when several are missing.
    missingId: {
      id = R.id.button_back_layout;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when nothing matches.
      View buttonBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackLayout == null) {
        break missingId;
      }
      // The found view becomes the root of a nested BackButtonBinding, whose own bind resolves
      // that subtree's children and can throw for them before any later lookup here runs.
      BackButtonBinding buttonBackLayoutBinding = BackButtonBinding.bind(buttonBackLayout);

      id = R.id.constraint_layout_container;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.group_visible_in_landscape;
      Group favoriteGroup = ViewBindings.findChildViewById(rootView, id);
      if (favoriteGroup == null) {
        break missingId;
      }

      id = R.id.group_visible_in_portrait;
      Group favoriteGroupPortrait = ViewBindings.findChildViewById(rootView, id);
      if (favoriteGroupPortrait == null) {
        break missingId;
      }

      id = R.id.guideBottomPlayer;
      Guideline guideBottomPlayer = ViewBindings.findChildViewById(rootView, id);
      if (guideBottomPlayer == null) {
        break missingId;
      }

      id = R.id.hashtags;
      TextView hashtags = ViewBindings.findChildViewById(rootView, id);
      if (hashtags == null) {
        break missingId;
      }

      id = R.id.image_view_thumbnail;
      SimpleDraweeView imageViewThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageViewThumbnail == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.label_in_preview;
      TextView labelInPreview = ViewBindings.findChildViewById(rootView, id);
      if (labelInPreview == null) {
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

      id = R.id.shareIndicatorView;
      IndicatorView shareIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (shareIndicatorView == null) {
        break missingId;
      }

      // This id constant is read from the com.facebook.stetho R class rather than the app's R; the
      // lookup matches whichever child carries that integer value.
      id = com.facebook.stetho.R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_card_type_label;
      TextView textCardTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (textCardTypeLabel == null) {
        break missingId;
      }

      id = R.id.view_top_gradient;
      View viewTopGradient = ViewBindings.findChildViewById(rootView, id);
      if (viewTopGradient == null) {
        break missingId;
      }

      return new ActivityVideoBinding((ConstraintLayout) rootView, buttonBackLayoutBinding,
          constraintLayout, favoriteGroup, favoriteGroupPortrait, guideBottomPlayer, hashtags,
          imageViewThumbnail, ivPlay, labelInPreview, likesFavoritesDivider, likesFavoritesView,
          shareIndicatorView, text, textCardTypeLabel, viewTopGradient);
    }
    // getResourceName turns the raw id into its package:type/entry name for the message; for an id
    // unknown to these resources it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
