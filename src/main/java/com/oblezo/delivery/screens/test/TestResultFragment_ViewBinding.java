/*
 * Assigns the result screen's image, two text views and the retake and finish buttons into a
 * TestResultFragment. Each is looked up by resource id in the given root view through
 * ViewFinder.getViewAsType, with a field description and the expected class.
 */
package com.oblezo.delivery.screens.test;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import views.ViewFinder;

import butterknife.Unbinder;

import ru.oblezo.bmwstart.R;

public class TestResultFragment_ViewBinding implements Unbinder {

    public TestResultFragment_ViewBinding(TestResultFragment target, View view) {
        target.imageViewResult = ViewFinder.getViewAsType(view, R.id.image_view_result,
                "field 'imageViewResult'", AppCompatImageView.class);
        target.textViewResult = ViewFinder.getViewAsType(view, R.id.text_view_result,
                "field 'textViewResult'", TextView.class);
        target.textViewResultSub = ViewFinder.getViewAsType(view, R.id.text_view_result_sub,
                "field 'textViewResultSub'", TextView.class);
        target.buttonRetake = ViewFinder.getViewAsType(view, R.id.btn_test_retake,
                "field 'buttonRetake'", Button.class);
        target.buttonFinish = ViewFinder.getViewAsType(view, R.id.btn_test_finish,
                "field 'buttonFinish'", Button.class);
    }

  /**
   * Empty, so this binding never clears the fragment's view fields.
   */
  @Override
  public void unbind() {
  }
}
