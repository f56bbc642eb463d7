/*
 * Pairs one case answer with a mutable display status that starts at NONE; only code in this
 * package can create one, and the status changes only through setStatus.
 */
package com.oblezo.delivery.screens.mycase;

import com.oblezo.domain.entity.cards.CaseCard;

public class CaseAnswerState {

    public enum AnswerStatus {
        NONE,
        SELECTED,
        CORRECT,
        INCORRECT
    }

    private final CaseCard.CaseAnswer answer;
    private AnswerStatus status = AnswerStatus.NONE;

    CaseAnswerState(CaseCard.CaseAnswer answer) {
        this.answer = answer;
    }

    public CaseCard.CaseAnswer getAnswer() {
        return answer;
    }

    public AnswerStatus getStatus() {
        return status;
    }

    public void setStatus(AnswerStatus status) {
        this.status = status;
    }

}
