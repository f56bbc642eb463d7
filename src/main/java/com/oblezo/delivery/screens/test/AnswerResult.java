/*
 * Wraps one AnswerOutcome value, which says whether an answer was correct, incorrect or not given.
 */
package com.oblezo.delivery.screens.test;

public class AnswerResult {
    private final AnswerOutcome outcome;

    public AnswerResult(AnswerOutcome outcome) {
        this.outcome = outcome;
    }

    public AnswerOutcome getOutcome() {
        return outcome;
    }

    public enum AnswerOutcome {
        CORRECT,
        INCORRECT,
        NOT_ANSWERED
    }
}
