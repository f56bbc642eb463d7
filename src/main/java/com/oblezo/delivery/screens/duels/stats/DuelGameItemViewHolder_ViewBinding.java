/*
 * Fills each of the seven view fields of a DuelGameItemViewHolder. For each field it passes the
 * row view, the field's id, a field label and the expected class to a_2.d, then stores what that
 * call returns.
 */
package com.oblezo.delivery.screens.duels.stats;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.oblezo.bmwstart.R;

import z1.a_2;

public final class DuelGameItemViewHolder_ViewBinding implements Unbinder {
  public DuelGameItemViewHolder_ViewBinding(DuelGameItemViewHolder target, View source) {
    target.tvDuelTitle = a_2.d(source, R.id.tvDuelTitle, "field 'tvDuelTitle'", TextView.class);
    target.ivPicture = a_2.d(source, R.id.ivPicture, "field 'ivPicture'", SimpleDraweeView.class);
    target.tvTitle = a_2.d(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDate = a_2.d(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvResult = a_2.d(source, R.id.tvResult, "field 'tvResult'", TextView.class);
    target.ivResult = a_2.d(source, R.id.ivResult, "field 'ivResult'", AppCompatImageView.class);
    target.tvResultScore = a_2.d(source, R.id.tvResultScore, "field 'tvResultScore'", TextView.class);
  }


  /**
   * Empty, so unbinding clears none of the fields and they keep their views.
   */
  @Override
  public void unbind() {
  }
}
