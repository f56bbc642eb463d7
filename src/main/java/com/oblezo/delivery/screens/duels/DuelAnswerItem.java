/*
 * Holds one answer option of a duel question. Whether the option is correct and which answer it is
 * are fixed at construction, while its selection state can be changed by the caller at any time.
 */
package com.oblezo.delivery.screens.duels;

import com.oblezo.domain.entity.cards.DuelCard;

public class DuelAnswerItem {

    public enum SelectionState { NONE,
                            SELECTED,
                            ANSWERED }

    private final boolean correct;

    private final DuelCard.DuelAnswer answer;

    /**
     * Starts at NONE, and the setter allows any state to follow any other.
     */
    private SelectionState selectionState = SelectionState.NONE;

    DuelAnswerItem(boolean correct, DuelCard.DuelAnswer answer) {
        this.correct = correct;
        this.answer = answer;
    }

    public DuelCard.DuelAnswer getAnswer() {
        return answer;
    }

    public SelectionState getSelectionState() {
        return selectionState;
    }

    public boolean isCorrect() {
        return correct;
    }

    public void setSelectionState(SelectionState selectionState) {
        this.selectionState = selectionState;
    }
}
