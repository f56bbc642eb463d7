/*
 * Wraps the outcome of a single duel question: not answered, correct, or incorrect.
 */
package com.oblezo.delivery.screens.duels;

public class DuelQuestionResult {

    public enum AnswerResult {
        NOT_ANSWERED,
        CORRECT,
        INCORRECT
    }

    private final AnswerResult result;

    public DuelQuestionResult(AnswerResult result) {
        this.result = result;
    }

    public AnswerResult getResult() {
        return result;
    }

}
