/*
 * Binds al_activity_open_question, a layout rooted in a ScrollView. bind checks fourteen children
 * in a fixed order and throws a NullPointerException naming the first one that is absent. The
 * debug_image_info_container view is also wrapped in its own DebugImageInfoBinding, which the
 * outer binding keeps as a nested binding. Nine of the found views, plus that nested binding, are
 * exposed as public fields. Both inflate overloads end in bind.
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

import ru.oblezo.bmwstart.R;

public final class OpenQuestionBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button replyButton;

  /**
   * A nested binding for the debug_image_info_container subtree, built in bind from that container
   * view.
   */
  @NonNull
  public final DebugImageInfoBinding debugImageInfo;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final LikesFavoritesView likesFavoritesView;

  @NonNull
  public final IndicatorView shareIndicatorView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView hashtagsText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView allComments;

  private OpenQuestionBinding(@NonNull ScrollView rootView, @NonNull Button replyButton,
      @NonNull ConstraintLayout constraintLayoutContainer,
      @NonNull DebugImageInfoBinding debugImageInfo, @NonNull SimpleDraweeView image,
      @NonNull AppCompatImageView imageViewBack,
      @NonNull View likesFavoritesDivider, @NonNull LikesFavoritesView likesFavoritesView,
      @NonNull IndicatorView shareIndicatorView, @NonNull TextView descriptionText,
      @NonNull TextView hashtagsText, @NonNull TextView labelText, @NonNull TextView typeText,
      @NonNull TextView allComments, @NonNull View viewTopGradient) {
    this.rootView = rootView;
    this.replyButton = replyButton;
    this.debugImageInfo = debugImageInfo;
    this.image = image;
    this.imageViewBack = imageViewBack;
    this.likesFavoritesView = likesFavoritesView;
    this.shareIndicatorView = shareIndicatorView;
    this.descriptionText = descriptionText;
    this.hashtagsText = hashtagsText;
    this.labelText = labelText;
    this.allComments = allComments;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so this method can add the root itself. Adding
    // happens before bind, so the hierarchy is complete when the lookups run.
    View root = inflater.inflate(R.layout.al_activity_open_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenQuestionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each step sets id and then searches, so a break carries the failing id to the exception. For
    // example, if text_view_label is missing, the message names text_view_label and the last three
    // ids are not searched.
    missingId: {
      id = R.id.button_reply;
      Button replyButton = ViewBindings.findChildViewById(rootView, id);
      if (replyButton == null) {
        break missingId;
      }

      id = R.id.constraint_layout_container;
      ConstraintLayout constraintLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutContainer == null) {
        break missingId;
      }

      id = R.id.debug_image_info_container;
      // The container is taken as a plain View because it is only handed to
      // DebugImageInfoBinding.bind on the next step.
      View debugImageInfo = ViewBindings.findChildViewById(rootView, id);
      if (debugImageInfo == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container is found, before the remaining ids
      // are checked, so this call has already run even if a later lookup breaks out.
      DebugImageInfoBinding binding_debugImageInfo = DebugImageInfoBinding.bind(debugImageInfo);

      id = com.facebook.stetho.R.id.image;
      SimpleDraweeView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_view_back;
      AppCompatImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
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

      id = R.id.text_view_type;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.txt_all_comments;
      TextView allComments = ViewBindings.findChildViewById(rootView, id);
      if (allComments == null) {
        break missingId;
      }

      id = R.id.view_top_gradient;
      View viewTopGradient = ViewBindings.findChildViewById(rootView, id);
      if (viewTopGradient == null) {
        break missingId;
      }

      // The root must be a ScrollView; a different root type throws ClassCastException at this
      // cast.
      return new OpenQuestionBinding((ScrollView) rootView, replyButton, constraintLayoutContainer,
          binding_debugImageInfo, image, imageViewBack, likesFavoritesDivider, likesFavoritesView,
          shareIndicatorView, descriptionText, hashtagsText, labelText, typeText, allComments,
          viewTopGradient);
    }
    // The resource name turns the numeric id into package:id/entry form, so the missing view is
    // named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
