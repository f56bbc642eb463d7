/*
 * Binds each DuelPlayResultFragment view field, including the score, result and finish views, to
 * the view of the matching id inside the given root view.
 */
package com.oblezo.delivery.screens.duels;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.oblezo.bmwstart.R;

public class DuelPlayResultFragment_ViewBinding implements Unbinder {
  /**
   * Utils.findRequiredViewAsType looks up each id under source and throws if the view is absent or
   * of another class, naming the quoted field in the message. So the layout must contain all
   * thirteen ids with these view types before the fragment's initViews can run.
   */
  public DuelPlayResultFragment_ViewBinding(DuelPlayResultFragment target, View source) {
    target.imageViewTop = Utils.findRequiredViewAsType(source, R.id.image_view_top_bg, "field 'imageViewTop'", SimpleDraweeView.class);
    target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.image_view_back, "field 'imageViewBack'", AppCompatImageView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'textViewTitle'", TextView.class);
    target.imageViewPlayerOne = Utils.findRequiredViewAsType(source, R.id.image_view_player_one, "field 'imageViewPlayerOne'", SimpleDraweeView.class);
    target.textViewPlayerOne = Utils.findRequiredViewAsType(source, R.id.text_view_player_one, "field 'textViewPlayerOne'", TextView.class);
    target.imageViewPlayerTwo = Utils.findRequiredViewAsType(source, R.id.image_view_player_two, "field 'imageViewPlayerTwo'", SimpleDraweeView.class);
    target.textViewPlayerTwo = Utils.findRequiredViewAsType(source, R.id.text_view_player_two, "field 'textViewPlayerTwo'", TextView.class);
    target.textViewScore = Utils.findRequiredViewAsType(source, R.id.text_view_score, "field 'textViewScore'", TextView.class);
    target.recyclerViewQuestionIndicator = Utils.findRequiredViewAsType(source, R.id.recycler_view_question_indicator, "field 'recyclerViewQuestionIndicator'", RecyclerView.class);
    target.imageViewResult = Utils.findRequiredViewAsType(source, R.id.image_view_result, "field 'imageViewResult'", AppCompatImageView.class);
    target.textViewResult = Utils.findRequiredViewAsType(source, R.id.text_view_result, "field 'textViewResult'", TextView.class);
    target.textViewResultSub = Utils.findRequiredViewAsType(source, R.id.text_view_result_sub, "field 'textViewResultSub'", TextView.class);
    target.buttonFinish = Utils.findRequiredViewAsType(source, R.id.button_finish, "field 'buttonFinish'", Button.class);
  }

  /**
   * Nothing is released; the fragment's view fields keep the references set in the constructor.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
