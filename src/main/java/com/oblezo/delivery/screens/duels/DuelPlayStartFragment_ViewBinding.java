/*
 * Binds the duel start screen's views into DuelPlayStartFragment's fields when it is constructed
 * with the fragment and its root view. Each field is looked up by its layout id and cast to the
 * expected widget type.
 */
package com.oblezo.delivery.screens.duels;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import ru.oblezo.bmwstart.R;

public class DuelPlayStartFragment_ViewBinding implements Unbinder {
  public DuelPlayStartFragment_ViewBinding(DuelPlayStartFragment target, View source) {
    // findRequiredViewAsType fails with the quoted field name if the id is missing from the layout
    // or the view has another type, so a layout change without a matching change here breaks when
    // the view is bound.
    target.imageViewTop = Utils.findRequiredViewAsType(source, R.id.image_view_top_bg, "field 'imageViewTop'", SimpleDraweeView.class);
    target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.image_view_back, "field 'imageViewBack'", AppCompatImageView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'textViewTitle'", TextView.class);
    target.imageViewPlayerOne = Utils.findRequiredViewAsType(source, R.id.image_view_player_one, "field 'imageViewPlayerOne'", SimpleDraweeView.class);
    target.textViewPlayerOne = Utils.findRequiredViewAsType(source, R.id.text_view_player_one, "field 'textViewPlayerOne'", TextView.class);
    target.imageViewPlayerTwo = Utils.findRequiredViewAsType(source, R.id.image_view_player_two, "field 'imageViewPlayerTwo'", SimpleDraweeView.class);
    target.textViewPlayerTwo = Utils.findRequiredViewAsType(source, R.id.text_view_player_two, "field 'textViewPlayerTwo'", TextView.class);
    target.buttonStart = Utils.findRequiredViewAsType(source, R.id.button_start, "field 'buttonStart'", Button.class);
  }

  /**
   * Unbinding does nothing, so the fields keep their views.
   */
  @Override
  public void unbind() {
  }
}
