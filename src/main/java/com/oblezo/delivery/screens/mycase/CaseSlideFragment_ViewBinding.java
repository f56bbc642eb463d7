/*
 * Looks up the intro image and intro text views of a CaseSlideFragment in the given root view,
 * using a_2.b with each view's id and expected class.
 */
package com.oblezo.delivery.screens.mycase;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.oblezo.bmwstart.R;

import y1.a_2;

public class CaseSlideFragment_ViewBinding implements Unbinder {
    public CaseSlideFragment_ViewBinding(CaseSlideFragment target, View source) {
        SimpleDraweeView introDrawee = a_2.b(source, R.id.drawee_image, "field 'introDrawee'", SimpleDraweeView.class);
        TextView introText = a_2.b(source, R.id.txt_intro, "field 'introText'", TextView.class);
    }

  /**
   * Holds no state, so unbind has nothing to release.
   */
  @Override
  public void unbind() {
  }
}
