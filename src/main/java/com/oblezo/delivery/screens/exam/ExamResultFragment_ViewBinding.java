/*
 * Binds the exam result fragment's result image, two result texts, and the retake and finish
 * buttons, each looked up as a required view in the fragment's root view. unbind clears nothing,
 * so the fields keep their views.
 */
package com.oblezo.delivery.screens.exam;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import ru.oblezo.bmwstart.R;

import views.ViewFinder;

public class ExamResultFragment_ViewBinding implements Unbinder {
    /**
     * The fields are assigned directly on the target, so they cannot be private in
     * ExamResultFragment.
     */
    public ExamResultFragment_ViewBinding(ExamResultFragment target, View source) {
        target.imageViewResult = ViewFinder.findRequiredViewAsType(source, R.id.image_view_result, "field 'imageViewResult'", AppCompatImageView.class);
        target.textViewResult = ViewFinder.findRequiredViewAsType(source, R.id.text_view_result, "field 'textViewResult'", TextView.class);
        target.textViewResultSub = ViewFinder.findRequiredViewAsType(source, R.id.text_view_result_sub, "field 'textViewResultSub'", TextView.class);
        target.buttonRetake = ViewFinder.findRequiredViewAsType(source, R.id.btn_test_retake, "field 'buttonRetake'", Button.class);
        target.buttonFinish = ViewFinder.findRequiredViewAsType(source, R.id.btn_test_finish, "field 'buttonFinish'", Button.class);
    }

  @Override
  public void unbind() {
  }
}
