/*
 * Looks up the indicator image by its id in the item view and stores it in the holder's field,
 * failing with the field name if the view is absent or of another type; unbind does nothing.
 */
package com.oblezo.delivery.screens.duels;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import ru.oblezo.bmwstart.R;

public class DuelQuestionIndicatorPreview_ViewBinding implements Unbinder {
  public DuelQuestionIndicatorPreview_ViewBinding(DuelQuestionIndicatorPreview target, View source) {
    target.imageViewIndicator = Utils.findRequiredViewAsType(source, R.id.image_view_indicator, "field 'imageViewIndicator'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
  }
}
