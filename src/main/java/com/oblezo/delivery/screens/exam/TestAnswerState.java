/*
 * Per-answer view state for a question list. It wraps a TestAnswer with text and multi-choice
 * flags plus a mutable AnswerState. The Checkable methods treat only SELECTED as checked, so
 * CORRECT and INCORRECT read as unchecked, and toggle moves either of them to SELECTED.
 */
package com.oblezo.delivery.screens.exam;

import android.widget.Checkable;

import com.oblezo.domain.entity.cards.common.TestAnswer;

import java.util.Objects;

public class TestAnswerState implements Checkable {
    public enum AnswerState {
        NONE,
        SELECTED,
        CORRECT,
        INCORRECT
    }

    private final boolean isText;
    private final TestAnswer answer;
    private final boolean isMultiChoose;
    private AnswerState state = AnswerState.NONE;

    TestAnswerState(boolean isText, TestAnswer answer, boolean isMultiChoose) {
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
    public boolean equals(Object o) {
        if (this == o) return true;
        // State takes part in equals and hashCode, so an instance's hash changes with its state;
        // do not mutate one while it sits in a hash-based collection.
        if (o == null || getClass() != o.getClass()) return false;
        TestAnswerState that = (TestAnswerState) o;
        if (isText != that.isText
                || isMultiChoose != that.isMultiChoose
                || !answer.equals(that.answer)
                || state != that.state
        ) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Objects.hash(isText, answer, isMultiChoose, state);
    }

    @Override
    public boolean isChecked() {
        return state.equals(AnswerState.SELECTED);
    }

    @Override
    public void setChecked(boolean checked) {
        // Returns early when the request already matches. Unchecking a CORRECT or INCORRECT answer
        // therefore leaves it unchanged, while checking one makes it SELECTED.
        if (checked == getState().equals(AnswerState.SELECTED)) return;
        setState(checked ? AnswerState.SELECTED : AnswerState.NONE);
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
        setState(getState().equals(AnswerState.SELECTED) ? AnswerState.NONE : AnswerState.SELECTED);
    }
}
