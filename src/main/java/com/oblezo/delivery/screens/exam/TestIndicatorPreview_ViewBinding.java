/*
 * Unbinder for TestIndicatorPreview with an empty unbind. Its constructor passes the source view,
 * the image_view_indicator id, a field description and AppCompatImageView.class to z1.a_2.d.
 */
package com.oblezo.delivery.screens.exam;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import ru.oblezo.bmwstart.R;

public class TestIndicatorPreview_ViewBinding implements Unbinder {
  public TestIndicatorPreview_ViewBinding(TestIndicatorPreview target, View source) {
    AppCompatImageView imageViewIndicator = z1.a_2.d(source, R.id.image_view_indicator, "field 'imageViewIndicator'", AppCompatImageView.class);
    throw null;
  }

  @Override
  public void unbind() {
  }
}
