/*
 * Checks a view tree for six required children and exposes three of them as typed fields. bind is
 * the only way in, so callers pass a view that was inflated elsewhere. bind looks up each id and,
 * on the first one missing, throws instead of returning a partly filled object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.oblezo.bmwstart.R;

public final class AnswerResultBinding {
  @NonNull
  public final SimpleDraweeView draweeAvatar;

  @NonNull
  public final TextView txtComment;

  @NonNull
  public final TextView txtFrom;

  /**
   * Private; bind supplies every argument only after its null check, so the three stored fields
   * are never null.
   */
  private AnswerResultBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerFavourites,
      @NonNull SimpleDraweeView draweeAvatar, @NonNull AppCompatImageView imageViewCorrect,
      @NonNull TextView txtAnswer, @NonNull TextView txtComment, @NonNull TextView txtFrom) {
    this.draweeAvatar = draweeAvatar;
    this.txtComment = txtComment;
    this.txtFrom = txtFrom;
  }

  @NonNull
  public static AnswerResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    // Each break leaves id set to the id just tried, so the error path after the block reports
    // that one view.
    missingId: {
      id = R.id.divider_favourites;
      View dividerFavourites = ViewBindings.findChildViewById(rootView, id);
      if (dividerFavourites == null) {
        break missingId;
      }

      id = R.id.drawee_avatar;
      SimpleDraweeView draweeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (draweeAvatar == null) {
        break missingId;
      }

      id = R.id.image_view_correct;
      AppCompatImageView imageViewCorrect = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCorrect == null) {
        break missingId;
      }

      id = R.id.txt_answer;
      TextView txtAnswer = ViewBindings.findChildViewById(rootView, id);
      if (txtAnswer == null) {
        break missingId;
      }

      id = R.id.txt_comment;
      TextView txtComment = ViewBindings.findChildViewById(rootView, id);
      if (txtComment == null) {
        break missingId;
      }

      id = R.id.txt_from;
      TextView txtFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtFrom == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, after all six lookups, so a root of another
      // type fails with ClassCastException only once every child was found.
      return new AnswerResultBinding((ConstraintLayout) rootView, dividerFavourites, draweeAvatar,
          imageViewCorrect, txtAnswer, txtComment, txtFrom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
