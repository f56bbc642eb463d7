/*
 * Binds each DuelPlayGameFragment view field to the view of the matching id inside the given root
 * view.
 */
package com.oblezo.delivery.screens.duels;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.oblezo.bmwstart.R;

public class DuelPlayGameFragment_ViewBinding implements Unbinder {
  /**
   * Utils.findRequiredViewAsType looks up each id under source and fails with an exception if the
   * view is absent or not of the given class; the quoted field name is used in that error message.
   * Every field the fragment reads is filled here, before initViews uses them.
   */
  public DuelPlayGameFragment_ViewBinding(DuelPlayGameFragment target, View source) {
    target.imageViewTop = Utils.findRequiredViewAsType(source, R.id.image_view_top_bg, "field 'imageViewTop'", SimpleDraweeView.class);
    target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.image_view_back, "field 'imageViewBack'", AppCompatImageView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'textViewTitle'", TextView.class);
    target.imageViewPlayerOne = Utils.findRequiredViewAsType(source, R.id.image_view_player_one, "field 'imageViewPlayerOne'", SimpleDraweeView.class);
    target.textViewPlayerOne = Utils.findRequiredViewAsType(source, R.id.text_view_player_one, "field 'textViewPlayerOne'", TextView.class);
    target.imageViewPlayerTwo = Utils.findRequiredViewAsType(source, R.id.image_view_player_two, "field 'imageViewPlayerTwo'", SimpleDraweeView.class);
    target.textViewPlayerTwo = Utils.findRequiredViewAsType(source, R.id.text_view_player_two, "field 'textViewPlayerTwo'", TextView.class);
    target.textViewTimer = Utils.findRequiredViewAsType(source, R.id.text_view_timer, "field 'textViewTimer'", TextView.class);
    target.textViewQuestion = Utils.findRequiredViewAsType(source, R.id.text_view_question, "field 'textViewQuestion'", TextView.class);
    target.recyclerViewQuestionIndicator = Utils.findRequiredViewAsType(source, R.id.recycler_view_question_indicator, "field 'recyclerViewQuestionIndicator'", RecyclerView.class);
    target.recyclerViewAnswers = Utils.findRequiredViewAsType(source, R.id.recycler_view_answers, "field 'recyclerViewAnswers'", RecyclerView.class);
  }

  /**
   * No field is reset here, so the fragment keeps the view references that the constructor
   * assigned.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
