/*
 * Binds the question text and answer list of a TestSelectAnswerFragment by resource id, and keeps
 * the fragment so that unbind can clear them later.
 */
package com.oblezo.delivery.screens.test;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bindings.ViewFinder;

import butterknife.Unbinder;

import ru.oblezo.bmwstart.R;

public class TestSelectAnswerFragment_ViewBinding implements Unbinder {

    private TestSelectAnswerFragment target;

    public TestSelectAnswerFragment_ViewBinding(TestSelectAnswerFragment target, View view) {
        this.target = target;
        target.questionText = ViewFinder.findViewAsType(view, R.id.txt_question, "field 'questionText'",
                TextView.class);
        target.answersList = ViewFinder.findViewAsType(view, R.id.list_answers, "field 'answersList'",
                RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Drops its own target reference and nulls both view fields, so the fragment no longer
        // holds the views after unbinding.
        TestSelectAnswerFragment target = this.target;
        this.target = null;
        target.questionText = null;
        target.answersList = null;
    }
}
