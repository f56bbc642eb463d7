package com.oblezo.delivery.screens.test;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bindings.ViewFinder;

import butterknife.Unbinder;

import ru.oblezo.bmwstart.R;

public class TestSelectAnswerFragment_ViewBinding implements Unbinder {

    public TestSelectAnswerFragment_ViewBinding(TestSelectAnswerFragment target, View view) {
        target.questionText = ViewFinder.findViewAsType(view, R.id.txt_question, "field 'questionText'",
                TextView.class);
        target.answersList = ViewFinder.findViewAsType(view, R.id.list_answers, "field 'answersList'",
                RecyclerView.class);
    }
}
