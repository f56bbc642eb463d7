/*
 * Looks up each view of an image answer cell by id and assigns it to the matching
 * TestImageViewHolder field. findRequiredView fails with the quoted field name when the layout
 * lacks that id.
 */
package com.oblezo.delivery.screens.test;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.oblezo.bmwstart.R;

public class TestImageViewHolder_ViewBinding implements Unbinder {
  public TestImageViewHolder_ViewBinding(TestImageViewHolder target, View source) {
    target.draweeImage = Utils.findRequiredViewAsType(source, R.id.drawee_image, "field 'draweeImage'", SimpleDraweeView.class);
    target.overlayLayout = Utils.findRequiredView(source, R.id.overlay, "field 'overlayLayout'");
    target.imgCheckbox = Utils.findRequiredViewAsType(source, R.id.img_checkbox, "field 'imgCheckbox'", ImageView.class);
    target.hintText = Utils.findRequiredViewAsType(source, R.id.txt_hint, "field 'hintText'", TextView.class);
  }

  /**
   * Nothing is released, and the fields stay assigned.
   */
  @Override
  public void unbind() {
  }
}
