/*
 * Binds the al_fragment_exam_attempts layout. The single inflate overload inflates it and calls
 * bind. bind looks up eight descendants in a fixed order, takes the root itself as
 * constraintEvent, and passes all of them to the private constructor. Seven views become public
 * fields: three buttons, an image and three texts. guideline2 only has to exist for bind to
 * succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import ru.oblezo.bmwstart.R;

public final class ExamAttemptsBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCloseExam;

  @NonNull
  public final Button btnNextTime;

  @NonNull
  public final Button btnStartExam;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textAttemptsCountTitle;

  @NonNull
  public final TextView textExamDescription;

  @NonNull
  public final TextView textViewRemainingAttempts;

  /**
   * rootView and constraintEvent are always the same object, both cast from bind's argument;
   * guideline2 and constraintEvent are not stored.
   */
  private ExamAttemptsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCloseExam,
      @NonNull Button btnNextTime, @NonNull Button btnStartExam, @NonNull Guideline guideline2,
      @NonNull ImageView imageView, @NonNull ConstraintLayout constraintEvent,
      @NonNull TextView textAttemptsCountTitle, @NonNull TextView textExamDescription,
      @NonNull TextView textViewRemainingAttempts) {
    this.rootView = rootView;
    this.btnCloseExam = btnCloseExam;
    this.btnNextTime = btnNextTime;
    this.btnStartExam = btnStartExam;
    this.imageView = imageView;
    this.textAttemptsCountTitle = textAttemptsCountTitle;
    this.textExamDescription = textExamDescription;
    this.textViewRemainingAttempts = textViewRemainingAttempts;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists, so callers always state a parent, which may be null, and
   * whether to attach. Inflation itself never attaches, so the returned root is the layout's own
   * top view.
   */
  @NonNull
  public static ExamAttemptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.al_fragment_exam_attempts, parent, false);
    // A true flag with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamAttemptsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it at the first missing view. For example,
    // with guideline2 absent, the block exits before imageView is checked and the message names
    // guideline2.
    missingId: {
      id = R.id.button_close_exam;
      Button btnCloseExam = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseExam == null) {
        break missingId;
      }

      id = R.id.button_next_time;
      Button btnNextTime = ViewBindings.findChildViewById(rootView, id);
      if (btnNextTime == null) {
        break missingId;
      }

      id = R.id.button_start_exam;
      Button btnStartExam = ViewBindings.findChildViewById(rootView, id);
      if (btnStartExam == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root is cast rather than searched, since findChildViewById looks only below rootView.
      // A root that is not a ConstraintLayout throws ClassCastException here, before the three
      // text lookups run.
      ConstraintLayout constraintEvent = (ConstraintLayout) rootView;

      id = R.id.text_attempts_count_title;
      TextView textAttemptsCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (textAttemptsCountTitle == null) {
        break missingId;
      }

      id = R.id.text_exam_description;
      TextView textExamDescription = ViewBindings.findChildViewById(rootView, id);
      if (textExamDescription == null) {
        break missingId;
      }

      id = R.id.text_view_remaining_attempts;
      TextView textViewRemainingAttempts = ViewBindings.findChildViewById(rootView, id);
      if (textViewRemainingAttempts == null) {
        break missingId;
      }

      return new ExamAttemptsBinding((ConstraintLayout) rootView, btnCloseExam, btnNextTime,
          btnStartExam, guideline2, imageView, constraintEvent, textAttemptsCountTitle,
          textExamDescription, textViewRemainingAttempts);
    }
    // getResourceName gives the package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
