/*
 * Inflates or binds the survey activity layout, whose root is a ScrollView, and exposes the root,
 * eleven child views and a nested debug-image binding. Both inflate overloads inflate without
 * attaching, optionally add the view to the parent, and call bind. bind runs sixteen lookups in a
 * fixed order and throws a NullPointerException naming the first ID that is missing. The divider,
 * rate text, type text and top gradient must be present but are not stored.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.oblezo.likefavoriteview.IndicatorView;
import com.oblezo.likefavoriteview.LikesFavoritesView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hedgehog.ratingbar.RatingBar;

import ru.oblezo.bmwstart.R;

public final class SurveyBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button replyButton;

  /**
   * Unlike the card binding's container, this is a looked-up child of the ScrollView, not the
   * root.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * The binding built from the debug_image_info_container child, so callers reach its inner views
   * through it.
   */
  @NonNull
  public final DebugImageInfoBinding debugImageInfo;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final LikesFavoritesView likesFavoritesView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final IndicatorView shareIndicatorView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView hashtagsText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView allCommentsText;

  /**
   * Receives seventeen arguments and keeps the root plus twelve; likesFavoritesDivider, rateText,
   * typeText and topGradient are used only to prove that they exist.
   */
  private SurveyBinding(@NonNull ScrollView rootView, @NonNull Button replyButton,
      @NonNull ConstraintLayout containerLayout, @NonNull DebugImageInfoBinding debugImageInfo,
      @NonNull SimpleDraweeView image, @NonNull AppCompatImageView backImage,
      @NonNull View likesFavoritesDivider, @NonNull LikesFavoritesView likesFavoritesView,
      @NonNull RatingBar ratingBar, @NonNull IndicatorView shareIndicatorView,
      @NonNull TextView descriptionText, @NonNull TextView hashtagsText, @NonNull TextView labelText,
      @NonNull TextView rateText, @NonNull TextView typeText, @NonNull TextView allCommentsText,
      @NonNull View topGradient) {
    this.rootView = rootView;
    this.replyButton = replyButton;
    this.containerLayout = containerLayout;
    this.debugImageInfo = debugImageInfo;
    this.image = image;
    this.backImage = backImage;
    this.likesFavoritesView = likesFavoritesView;
    this.ratingBar = ratingBar;
    this.shareIndicatorView = shareIndicatorView;
    this.descriptionText = descriptionText;
    this.hashtagsText = hashtagsText;
    this.labelText = labelText;
    this.allCommentsText = allCommentsText;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean that nothing is attached and no parent layout params apply to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached makes inflate return the survey root itself, which bind then casts to
    // ScrollView.
    View view = inflater.inflate(R.layout.al_activity_survey, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null.
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static SurveyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports its resource name.
    int id;
    missingId: {
      id = R.id.button_reply;
      Button replyButton = ViewBindings.findChildViewById(rootView, id);
      if (replyButton == null) {
        break missingId;
      }

      id = R.id.constraint_layout_container;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.debug_image_info_container;
      // Taken as a plain View and wrapped by DebugImageInfoBinding.bind, which resolves the nested
      // children.
      View debugImageInfo = ViewBindings.findChildViewById(rootView, id);
      if (debugImageInfo == null) {
        break missingId;
      }
      DebugImageInfoBinding binding_debugImageInfo = DebugImageInfoBinding.bind(debugImageInfo);

      // The image uses a library R class ID, so the match depends on the layout using that shared
      // ID.
      id = com.facebook.stetho.R.id.image;
      SimpleDraweeView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_view_back;
      AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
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

      // If rating_bar is absent, id keeps its value at the break, the message names rating_bar,
      // and the later lookups from shareIndicatorView to view_top_gradient never run.
      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.shareIndicatorView;
      IndicatorView shareIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (shareIndicatorView == null) {
        break missingId;
      }

      id = R.id.text_view_description;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.text_view_hashtags;
      TextView hashtagsText = ViewBindings.findChildViewById(rootView, id);
      if (hashtagsText == null) {
        break missingId;
      }

      id = R.id.text_view_label;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // rateText and typeText are required here but later discarded by the constructor.
      id = R.id.text_view_rate;
      TextView rateText = ViewBindings.findChildViewById(rootView, id);
      if (rateText == null) {
        break missingId;
      }

      id = R.id.text_view_type;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.txt_all_comments;
      TextView allCommentsText = ViewBindings.findChildViewById(rootView, id);
      if (allCommentsText == null) {
        break missingId;
      }

      id = R.id.view_top_gradient;
      View topGradient = ViewBindings.findChildViewById(rootView, id);
      if (topGradient == null) {
        break missingId;
      }

      // The root must be a ScrollView; any other root type makes this cast throw
      // ClassCastException after all the lookups have passed.
      return new SurveyBinding((ScrollView) rootView, replyButton, containerLayout,
          binding_debugImageInfo, image, backImage, likesFavoritesDivider, likesFavoritesView,
          ratingBar, shareIndicatorView, descriptionText, hashtagsText, labelText, rateText,
          typeText, allCommentsText, topGradient);
    }
    // Only a break reaches this point; getResourceName expands the failed id into
    // package:type/entry form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
