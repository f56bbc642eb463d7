/*
 * Binds the question text, answer list and header image onto a CaseSelectAnswerFragment through
 * a_2.b with each view's id and expected class.
 */
package com.oblezo.delivery.screens.mycase;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.oblezo.bmwstart.R;

import y1.a_2;

public class CaseSelectAnswerFragment_ViewBinding implements Unbinder {
    public CaseSelectAnswerFragment_ViewBinding(CaseSelectAnswerFragment target, View source) {
        target.questionText = a_2.b(source, R.id.txt_question, "field 'questionText'", TextView.class);
        target.answersList = a_2.b(source, R.id.list_answers, "field 'answersList'", RecyclerView.class);
        target.imageViewTop = a_2.b(source, R.id.drawee_image, "field 'imageViewTop'", SimpleDraweeView.class);
    }

    /**
     * No target is stored, so unbind clears nothing and the fragment keeps its views.
     */
    @Override
    public void unbind() {
    }
}
