/*
 * Binds the question text and answer list of ExamSelectAnswerFragment as optional views, and keeps
 * the fragment so that unbind can clear them.
 */
package com.oblezo.delivery.screens.exam;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import ru.oblezo.bmwstart.R;

import binder.ViewFinder;

public class ExamSelectAnswerFragment_ViewBinding implements Unbinder {
    private ExamSelectAnswerFragment target;

    public ExamSelectAnswerFragment_ViewBinding(ExamSelectAnswerFragment target, View source) {
        this.target = target;
        target.questionText = ViewFinder.findOptionalViewAsType(source, R.id.txt_question, "field 'questionText'", TextView.class);
        target.answersList = ViewFinder.findOptionalViewAsType(source, R.id.list_answers, "field 'answersList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ExamSelectAnswerFragment target = this.target;
        // A second unbind call finds target already null and returns, so the fields are cleared at
        // most once.
        if (target == null) {
            return;
        }
        // The reference is dropped before the fields are cleared, so the binding no longer holds
        // the fragment.
        this.target = null;
        target.questionText = null;
        target.answersList = null;
    }
}
