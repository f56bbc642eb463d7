/*
 * Holds a question's result state as PROCESSING, INCORRECT or CORRECT; of the constructor's
 * arguments, only the state is stored.
 */
package com.oblezo.delivery.screens.test;

import com.oblezo.domain.entity.cards.common.TestItemQuestion;

import java.util.HashSet;

public final class TestQuestionState {
    private ResultState state;

    public TestQuestionState(ResultState state, TestItemQuestion question, int page) {
        this.state = state;
        new HashSet();
    }

    public final ResultState getState() {
        return state;
    }

    public enum ResultState {
        PROCESSING,
        INCORRECT,
        CORRECT
    }
}
