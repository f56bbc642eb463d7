/*
 * Binds a feed card layout whose root is a CardView and exposes the answer button and the
 * all-comments text as fields. inflate builds the tree from R.layout.al_item_feed_commented and
 * passes its root to bind. bind finds fifteen children by id in a fixed order. Three of those are
 * roots of included layouts, and each is handed straight to its own binding class's bind, so any
 * exception from those nested binds propagates out of this one. Any missing view ends in an
 * exception, never a partly built object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.oblezo.delivery.screens.custom.ExpandableTextView;
import com.oblezo.likefavoriteview.IndicatorView;
import com.oblezo.likefavoriteview.LikesFavoritesView;
import com.facebook.drawee.view.SimpleDraweeView;

import ru.oblezo.bmwstart.R;

public final class CommentedFeedItemBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnAnswer;

  @NonNull
  public final TextView txtAllComments;

  /**
   * Private; every argument comes from bind after its checks, and cardViewRoot is the same object
   * as rootView, cast separately.
   */
  private CommentedFeedItemBinding(@NonNull CardView rootView, @NonNull Button btnAnswer,
      @NonNull CardView cardViewRoot, @NonNull View clickableView,
      @NonNull CompletedShadowBinding completedShadow,
      @NonNull ConstraintLayout constraintLayoutContainer, @NonNull HelpBinding helpView,
      @NonNull SimpleDraweeView imgThumbnail, @NonNull View likesFavoritesDivider,
      @NonNull LikesFavoritesView likesFavoritesView, @NonNull LockedCardBinding lockShadow,
      @NonNull IndicatorView shareIndicatorView, @NonNull TextView txtAllComments,
      @NonNull ExpandableTextView txtDescription, @NonNull TextView txtHashtags,
      @NonNull TextView txtLabel, @NonNull TextView txtType) {
    this.rootView = rootView;
    this.btnAnswer = btnAnswer;
    this.txtAllComments = txtAllComments;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentedFeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards attaches it at most once;
    // attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.al_item_feed_commented, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentedFeedItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    // id always holds the id of the last lookup, so breaking out of this block reports the view
    // that failed.
    missingId: {
      id = R.id.btn_answer;
      Button btnAnswer = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswer == null) {
        break missingId;
      }

      // This cast runs after btn_answer is found. If btn_answer is missing, the missing-view error
      // wins; otherwise a root that is not a CardView throws ClassCastException here, before any
      // later lookup.
      CardView cardViewRoot = (CardView) rootView;

      id = R.id.clickableView;
      View clickableView = ViewBindings.findChildViewById(rootView, id);
      if (clickableView == null) {
        break missingId;
      }

      id = R.id.completed_shadow;
      View completedShadow = ViewBindings.findChildViewById(rootView, id);
      if (completedShadow == null) {
        break missingId;
      }
      // The included view's own bind runs at once, so its children are checked before
      // constraint_layout_container is looked up; an exception from it leaves this method without
      // reaching the error path below.
      CompletedShadowBinding binding_completedShadow = CompletedShadowBinding.bind(completedShadow);

      id = R.id.constraint_layout_container;
      ConstraintLayout constraintLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutContainer == null) {
        break missingId;
      }

      id = R.id.help_view;
      View helpView = ViewBindings.findChildViewById(rootView, id);
      if (helpView == null) {
        break missingId;
      }
      HelpBinding binding_helpView = HelpBinding.bind(helpView);

      id = R.id.img_thumbnail;
      SimpleDraweeView imgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbnail == null) {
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

      id = R.id.lock_shadow;
      View lockShadow = ViewBindings.findChildViewById(rootView, id);
      if (lockShadow == null) {
        break missingId;
      }
      // LockedCardBinding.bind throws its own NullPointerException naming whichever of its four
      // children is absent, so that message, not one for lock_shadow, reaches the caller.
      LockedCardBinding binding_lockShadow = LockedCardBinding.bind(lockShadow);

      id = R.id.shareIndicatorView;
      IndicatorView shareIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (shareIndicatorView == null) {
        break missingId;
      }

      id = R.id.txt_all_comments;
      TextView txtAllComments = ViewBindings.findChildViewById(rootView, id);
      if (txtAllComments == null) {
        break missingId;
      }

      id = R.id.txt_description;
      ExpandableTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_hashtags;
      TextView txtHashtags = ViewBindings.findChildViewById(rootView, id);
      if (txtHashtags == null) {
        break missingId;
      }

      id = R.id.txt_label;
      TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      id = R.id.txt_type;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups and three nested binds succeed; the root is cast to
      // CardView a second time for the first argument.
      return new CommentedFeedItemBinding((CardView) rootView, btnAnswer, cardViewRoot, clickableView,
          binding_completedShadow, constraintLayoutContainer, binding_helpView, imgThumbnail,
          likesFavoritesDivider, likesFavoritesView, binding_lockShadow, shareIndicatorView,
          txtAllComments, txtDescription, txtHashtags, txtLabel, txtType);
    }
    // getResourceName returns the package:type/entry form, so the message carries the XML id of
    // the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
