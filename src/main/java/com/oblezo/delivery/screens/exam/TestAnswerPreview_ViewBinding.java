/*
 * Unbinder for TestAnswerPreview with an empty unbind. Its constructor passes the source view, the
 * drawee_image id, a field description and SimpleDraweeView.class to z1.a_2.b.
 */
package com.oblezo.delivery.screens.exam;

import android.view.View;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.oblezo.bmwstart.R;

public class TestAnswerPreview_ViewBinding implements Unbinder {
  public TestAnswerPreview_ViewBinding(TestAnswerPreview target, View source) {
    SimpleDraweeView draweeImage = z1.a_2.b(source, R.id.drawee_image, "field 'draweeImage'", SimpleDraweeView.class);
    throw null;
  }

  @Override
  public void unbind() {
  }
}
