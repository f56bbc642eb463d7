/*
 * Assigns the four view fields of a TestImageViewHolder from the source view by id through z1.a_2
 * lookups. Each id is paired with a field description and, for three of the four, the expected
 * view class; unbind does nothing.
 */
package com.oblezo.delivery.screens.exam;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.oblezo.bmwstart.R;

public class TestImageViewHolder_ViewBinding implements Unbinder {
  public TestImageViewHolder_ViewBinding(TestImageViewHolder target, View source) {
    target.draweeImage = z1.a_2.d(source, R.id.drawee_image, "field 'draweeImage'", SimpleDraweeView.class);
    target.overlayLayout = z1.a_2.c(source, R.id.overlay, "field 'overlayLayout'");
    target.imgCheckbox = z1.a_2.d(source, R.id.img_checkbox, "field 'imgCheckbox'", ImageView.class);
    target.hintText = z1.a_2.d(source, R.id.txt_hint, "field 'hintText'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
