/*
 * Binds the text row's answer text, overlay, checkbox and hint views by id onto
 * TestTextViewHolder. It fails with the quoted field name when a required id is missing, and
 * unbind leaves the fields in place.
 */
package com.oblezo.delivery.screens.test;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.oblezo.bmwstart.R;

public class TestTextViewHolder_ViewBinding implements Unbinder {
  public TestTextViewHolder_ViewBinding(TestTextViewHolder target, View source) {
    target.textAnswer = Utils.findRequiredViewAsType(source, R.id.txt_answer, "field 'textAnswer'", TextView.class);
    target.overlayLayout = Utils.findRequiredView(source, R.id.overlay, "field 'overlayLayout'");
    target.imgCheckbox = Utils.findRequiredViewAsType(source, R.id.img_checkbox, "field 'imgCheckbox'", ImageView.class);
    target.hintText = Utils.findRequiredViewAsType(source, R.id.txt_hint, "field 'hintText'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
