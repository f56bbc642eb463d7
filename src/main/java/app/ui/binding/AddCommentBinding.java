/*
 * Wraps the views of one inflated screen layout in a single object with typed public fields.
 * inflate builds the view tree from R.layout.al_activity_add_comment and hands its root to bind.
 * bind finds each required child by id, casts the root to ConstraintLayout and passes everything
 * to the private constructor. If any required child is absent, bind throws, so a returned object
 * has every field set.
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
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.oblezo.bmwstart.R;

public final class AddCommentBinding {
  /**
   * The same view that was passed to bind, typed by the cast there; it is private and reached
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckedTextView availableCharacterCount;

  @NonNull
  public final EditText editComment;

  @NonNull
  public final SimpleDraweeView imageViewAnswer;

  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final AppCompatImageView imgSend;

  @NonNull
  public final TextView txtQuestion;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private AddCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckedTextView availableCharacterCount, @NonNull Barrier barrier,
      @NonNull EditText editComment, @NonNull CardView header,
      @NonNull SimpleDraweeView imageViewAnswer, @NonNull AppCompatImageView imageViewBack,
      @NonNull AppCompatImageView imgSend, @NonNull TextView txtLabel,
      @NonNull TextView txtQuestion) {
    this.rootView = rootView;
    this.availableCharacterCount = availableCharacterCount;
    this.editComment = editComment;
    this.imageViewAnswer = imageViewAnswer;
    this.imageViewBack = imageViewBack;
    this.imgSend = imgSend;
    this.txtQuestion = txtQuestion;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters can be built for it from the XML; attaching
    // is left to the next step, so the view is never attached twice.
    View root = inflater.inflate(R.layout.al_activity_add_comment, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCommentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    // The labeled block lets every failed lookup break to the same error path below; id keeps the
    // last id tried, which is the one that failed.
    missingId: {
      id = R.id.available_character_count;
      AppCompatCheckedTextView availableCharacterCount = ViewBindings.findChildViewById(rootView, id);
      if (availableCharacterCount == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.edit_comment;
      EditText editComment = ViewBindings.findChildViewById(rootView, id);
      if (editComment == null) {
        break missingId;
      }

      id = R.id.header;
      CardView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.image_view_answer;
      SimpleDraweeView imageViewAnswer = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAnswer == null) {
        break missingId;
      }

      id = R.id.image_view_back;
      AppCompatImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.img_send;
      AppCompatImageView imgSend = ViewBindings.findChildViewById(rootView, id);
      if (imgSend == null) {
        break missingId;
      }

      id = R.id.txt_label;
      TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      id = R.id.txt_question;
      TextView txtQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestion == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new AddCommentBinding((ConstraintLayout) rootView, availableCharacterCount, barrier,
          editComment, header, imageViewAnswer, imageViewBack, imgSend, txtLabel, txtQuestion);
    }
    // getResourceName gives the package:type/entry form, so the message names the XML id. For
    // example, if edit_comment and header are both absent, the break happens at edit_comment and
    // only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
