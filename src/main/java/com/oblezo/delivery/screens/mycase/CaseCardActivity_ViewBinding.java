/*
 * Binds the case card screen's views onto a CaseCardActivity: the constructor fills seven of the
 * activity's fields from the given root view. Each lookup calls a_2.b with the root view, a layout
 * id, a text naming the target field and the expected view class. The binding keeps no reference
 * to the activity afterwards.
 */
package com.oblezo.delivery.screens.mycase;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.oblezo.bmwstart.R;

import y1.a_2;

/**
 * Must be constructed after the activity's layout is in place, because every lookup searches the
 * passed source view for its id.
 */
public class CaseCardActivity_ViewBinding implements Unbinder {
    public CaseCardActivity_ViewBinding(CaseCardActivity target, View source) {
        target.coverDrawee = a_2.b(source, R.id.fresco_cover, "field 'coverDrawee'", SimpleDraweeView.class);
        target.backButtonImage = a_2.b(source, R.id.img_back_btn, "field 'backButtonImage'", ImageView.class);
        target.backText = a_2.b(source, R.id.bottom_button_prev_case, "field 'backText'", Button.class);
        target.nextText = a_2.b(source, R.id.bottom_button_next_case, "field 'nextText'", Button.class);
        target.slidesCountText = a_2.b(source, R.id.text_counter_case, "field 'slidesCountText'", TextView.class);
        target.feedbackContainer = a_2.b(source, R.id.feedback_container, "field 'feedbackContainer'", FrameLayout.class);
        target.frameLayoutContainer = a_2.b(source, R.id.frame_layout_container, "field 'frameLayoutContainer'", FrameLayout.class);
    }

  /**
   * No target is stored, so there is nothing to clear and the seven view fields stay set on the
   * activity after unbind.
   */
  @Override
  public void unbind() {
  }
}
