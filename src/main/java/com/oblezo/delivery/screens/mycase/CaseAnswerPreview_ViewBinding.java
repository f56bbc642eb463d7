/*
 * Assigns the answer item's five views to the holder's fields by id. Every lookup is optional, so
 * a layout that lacks one of these ids leaves that field null instead of throwing. The divider is
 * read with a plain findViewById into a View field, without a type check.
 */
package com.oblezo.delivery.screens.mycase;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import ru.oblezo.bmwstart.R;

import butterknife.internal.Utils;

public class CaseAnswerPreview_ViewBinding implements Unbinder {
    public CaseAnswerPreview_ViewBinding(CaseAnswerPreview target, View source) {

        target.cardView = Utils.findOptionalViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
        target.textAnswer = Utils.findOptionalViewAsType(source, R.id.txt_answer, "field 'textAnswer'", TextView.class);
        target.divider = source.findViewById(R.id.divider_favourites);
        target.textViewResult = Utils.findOptionalViewAsType(source, R.id.text_view_result, "field 'textViewResult'", TextView.class);
        target.hintText = Utils.findOptionalViewAsType(source, R.id.txt_hint, "field 'hintText'", TextView.class);
    }

  @Override
  public void unbind() {
  }
}
