/*
 * Wraps the al_fragment_case_feedback screen: a character counter, a comment field, an answer
 * image, back and send icons, and the question text. inflate creates the tree and passes its root
 * to bind, which checks nine ids in a fixed order and throws on the first one absent. The barrier,
 * header card and label must be present for bind to succeed, yet they get no field here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import k1.a_2;
import ru.oblezo.bmwstart.R;

public final class CaseFeedbackBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a checked text view, so it can carry a checked state as well as its text.
   */
  @NonNull
  public final AppCompatCheckedTextView availableCharacterCount;

  @NonNull
  public final SimpleDraweeView answerImage;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final EditText editComment;

  @NonNull
  public final AppCompatImageView sendImage;

  @NonNull
  public final TextView questionText;

  /**
   * Only bind calls this, after all nine lookups succeed, so each stored field is non-null.
   */
  private CaseFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckedTextView availableCharacterCount, @NonNull Barrier barrier,
      @NonNull EditText editComment, @NonNull CardView header,
      @NonNull SimpleDraweeView answerImage, @NonNull AppCompatImageView backImage,
      @NonNull AppCompatImageView sendImage, @NonNull TextView label,
      @NonNull TextView questionText) {
    this.rootView = rootView;
    this.availableCharacterCount = availableCharacterCount;
    this.answerImage = answerImage;
    this.backImage = backImage;
    this.editComment = editComment;
    this.sendImage = sendImage;
    this.questionText = questionText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params. A true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.al_fragment_case_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseFeedbackBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Checks run top to bottom. If both edit_comment and txt_question were absent, the exception
    // names edit_comment, the third id checked, and txt_question is never looked up.
    missingId: {
      id = R.id.available_character_count;
      AppCompatCheckedTextView availableCharacterCount = a_2.a(rootView, id);
      if (availableCharacterCount == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = a_2.a(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.edit_comment;
      EditText editComment = a_2.a(rootView, id);
      if (editComment == null) {
        break missingId;
      }

      id = R.id.header;
      CardView header = a_2.a(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.image_view_answer;
      SimpleDraweeView answerImage = a_2.a(rootView, id);
      if (answerImage == null) {
        break missingId;
      }

      id = R.id.image_view_back;
      AppCompatImageView backImage = a_2.a(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.img_send;
      AppCompatImageView sendImage = a_2.a(rootView, id);
      if (sendImage == null) {
        break missingId;
      }

      id = R.id.txt_label;
      TextView label = a_2.a(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.txt_question;
      TextView questionText = a_2.a(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new CaseFeedbackBinding((ConstraintLayout) rootView, availableCharacterCount, barrier,
          editComment, header, answerImage, backImage, sendImage, label, questionText);
    }
    // id still holds the first id whose lookup returned null. getResourceName turns it into the
    // resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
