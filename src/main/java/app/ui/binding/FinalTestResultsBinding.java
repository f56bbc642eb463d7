/*
 * Binds the test results screen and exposes its finish and retake buttons, result image and two
 * result texts as typed fields. inflate creates the layout from its own resource, attaches it only
 * on request and then calls bind on the new root. bind checks seven children one after another,
 * and a single absence throws with that child's resource name instead of returning a binding.
 * Apart from the layout resource it inflates, the lookups and fields match the exam results
 * binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import ru.oblezo.bmwstart.R;

public final class FinalTestResultsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnTestFinish;

  @NonNull
  public final Button btnTestRetake;

  @NonNull
  public final AppCompatImageView imageViewResult;

  @NonNull
  public final TextView textViewResult;

  @NonNull
  public final TextView textViewResultSub;

  /**
   * Of the seven children bind verifies, the last two passed here are dropped: the layout must
   * contain them, but callers cannot reach them through this object.
   */
  private FinalTestResultsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnTestFinish,
      @NonNull Button btnTestRetake, @NonNull AppCompatImageView imageViewResult,
      @NonNull TextView textViewResult, @NonNull TextView textViewResultSub,
      @NonNull TextView textViewTestOver, @NonNull TextView textViewTitleRightAnswers) {
    this.rootView = rootView;
    this.btnTestFinish = btnTestFinish;
    this.btnTestRetake = btnTestRetake;
    this.imageViewResult = imageViewResult;
    this.textViewResult = textViewResult;
    this.textViewResultSub = textViewResultSub;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinalTestResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only for layout params keeps a null parent workable as long as attachToParent
    // is false.
    View root = inflater.inflate(R.layout.al_fragment_final_test_results, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null, since nothing
      // checks parent first.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinalTestResultsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.btn_test_finish;
      Button btnTestFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnTestFinish == null) {
        break missingId;
      }

      id = R.id.btn_test_retake;
      Button btnTestRetake = ViewBindings.findChildViewById(rootView, id);
      if (btnTestRetake == null) {
        break missingId;
      }

      id = R.id.image_view_result;
      AppCompatImageView imageViewResult = ViewBindings.findChildViewById(rootView, id);
      if (imageViewResult == null) {
        break missingId;
      }

      id = R.id.text_view_result;
      TextView textViewResult = ViewBindings.findChildViewById(rootView, id);
      if (textViewResult == null) {
        break missingId;
      }

      id = R.id.text_view_result_sub;
      TextView textViewResultSub = ViewBindings.findChildViewById(rootView, id);
      if (textViewResultSub == null) {
        break missingId;
      }

      // Required for a successful bind even though no field receives this view; removing it from
      // the layout makes every bind fail.
      id = R.id.text_view_test_over;
      TextView textViewTestOver = ViewBindings.findChildViewById(rootView, id);
      if (textViewTestOver == null) {
        break missingId;
      }

      id = R.id.text_view_title_right_answers;
      TextView textViewTitleRightAnswers = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleRightAnswers == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails with ClassCastException here, and only after
      // all seven lookups have passed.
      return new FinalTestResultsBinding((ConstraintLayout) rootView, btnTestFinish, btnTestRetake,
          imageViewResult, textViewResult, textViewResultSub, textViewTestOver,
          textViewTitleRightAnswers);
    }
    // id names the lookup that broke out. For example, if text_view_result_sub is missing, the
    // four views before it were found, and the message names text_view_result_sub.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
