/*
 * Binds the exam card screen's views onto ExamCardActivity fields. Six of the seven are looked up
 * with the optional variant, and only the progress-dot RecyclerView is looked up as required.
 * unbind is empty, so every field keeps the view it was given.
 */
package com.oblezo.delivery.screens.exam;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.oblezo.bmwstart.R;

import views.ViewFinder;

public class ExamCardActivity_ViewBinding implements Unbinder {
    public ExamCardActivity_ViewBinding(ExamCardActivity target, View source) {
        target.coverDrawee = ViewFinder.findOptionalViewAsType(source, R.id.fresco_cover, "field 'coverDrawee'", SimpleDraweeView.class);
        target.backButtonImage = ViewFinder.findOptionalViewAsType(source, R.id.img_back_btn, "field 'backButtonImage'", ImageView.class);
        target.labelText = ViewFinder.findOptionalViewAsType(source, R.id.txt_label, "field 'labelText'", TextView.class);
        target.nextText = ViewFinder.findOptionalViewAsType(source, R.id.txt_next, "field 'nextText'", TextView.class);
        target.frameLayout = ViewFinder.findOptionalViewAsType(source, R.id.layout_container, "field 'frameLayout'", FrameLayout.class);
        // The progress dots are the one view this binding requires, so any layout used with
        // ExamCardActivity has to contain answer_state_view.
        target.progressDotView = ViewFinder.findRequiredViewAsType(source, R.id.answer_state_view, "field 'progressDotView'", RecyclerView.class);
        target.frameResult = ViewFinder.findOptionalViewAsType(source, R.id.frame_result, "field 'frameResult'", FrameLayout.class);
    }

  @Override
  public void unbind() {
  }
}
