/*
 * Per-answer view state: it wraps a TestAnswer with a display state that starts at NONE, plus
 * whether the question allows several choices. Through Checkable, "checked" means SELECTED. The
 * fragment toggles it on taps and later overwrites it with CORRECT or INCORRECT to show results.
 */
package com.oblezo.delivery.screens.test;

import android.widget.Checkable;

import com.oblezo.domain.entity.cards.common.TestAnswer;

class TestAnswerState implements Checkable {

    private final boolean isMultiChoose;
    private final TestAnswer answer;
    private AnswerState state;
    private final boolean isText;

    TestAnswerState(boolean isText, TestAnswer answer, boolean isMultiChoose) {
        this.state = AnswerState.NONE;
        this.isText = isText;
        this.answer = answer;
        this.isMultiChoose = isMultiChoose;
    }

    public TestAnswer getAnswer() {
        return answer;
    }

    public AnswerState getState() {
        return state;
    }

    public boolean isMultiChoose() {
        return isMultiChoose;
    }

    public void setState(AnswerState state) {
        this.state = state;
    }

    @Override
    public boolean isChecked() {
        return state.equals(AnswerState.SELECTED);
    }

    @Override
    public void setChecked(boolean checked) {
        // Returns early when the state already matches the request. So setChecked(false) keeps
        // CORRECT or INCORRECT, while setChecked(true) replaces them with SELECTED.
        if (checked == getState().equals(AnswerState.SELECTED))
            return;
        setState(!checked ? AnswerState.NONE : AnswerState.SELECTED);
    }

    @Override
    public String toString() {
        return "TestAnswerState{" +
                "isText=" + isText +
                ", answer=" + answer +
                ", state=" + state +
                ", isMultiChoose=" + isMultiChoose +
                '}';
    }

    @Override
    public void toggle() {
        // Any state other than SELECTED, including CORRECT and INCORRECT, toggles to SELECTED.
        setState(getState().equals(AnswerState.SELECTED) ? AnswerState.NONE : AnswerState.SELECTED);
    }

    public enum AnswerState {
        NONE,
        SELECTED,
        CORRECT,
        INCORRECT
    }
}
