/*
 * Ties one comment row's avatar, comment text and name views to typed fields, and fails fast when
 * the row's view tree lacks any of them. The caller supplies an already inflated root to bind.
 * bind looks up the three children in a fixed order and builds the holder only once all of them
 * are found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.oblezo.bmwstart.R;

public final class CommentItemBinding {
  @NonNull
  public final SimpleDraweeView imageAvatar;

  @NonNull
  public final AppCompatTextView textViewComment;

  @NonNull
  public final TextView textViewName;

  /**
   * The root is accepted but not stored, and there is no getRoot, so callers must keep their own
   * reference to the view they passed to bind.
   */
  private CommentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView imageAvatar, @NonNull AppCompatTextView textViewComment,
      @NonNull TextView textViewName) {
    this.imageAvatar = imageAvatar;
    this.textViewComment = textViewComment;
    this.textViewName = textViewName;
  }

  @NonNull
  public static CommentItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.image_avatar;
      SimpleDraweeView imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.text_view_comment;
      AppCompatTextView textViewComment = ViewBindings.findChildViewById(rootView, id);
      if (textViewComment == null) {
        break missingId;
      }

      id = R.id.text_view_name;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed; a root that is not a ConstraintLayout
      // raises ClassCastException here instead of the missing-view error.
      return new CommentItemBinding((ConstraintLayout) rootView, imageAvatar, textViewComment,
          textViewName);
    }
    // Only a break reaches this line, so id still holds the lookup that failed. For example, with
    // text_view_comment absent, the avatar was found and the message ends with the full resource
    // name of text_view_comment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
