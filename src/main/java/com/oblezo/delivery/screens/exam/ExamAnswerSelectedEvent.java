/*
 * Carries one chosen answer and an int variant as a value object. TestItemSelectionState keeps
 * these in a HashSet, so equals and hashCode decide whether picking the same answer again toggles
 * it off.
 */
package com.oblezo.delivery.screens.exam;

import com.oblezo.domain.entity.cards.common.TestAnswer;

import kotlin.jvm.internal.Intrinsics;

public final class ExamAnswerSelectedEvent {
    private final TestAnswer answer;
    private final int variant;

    public ExamAnswerSelectedEvent(TestAnswer answer, int variant) {
        this.answer = answer;
        this.variant = variant;
    }

    public final TestAnswer getAnswer() {
        return this.answer;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof ExamAnswerSelectedEvent))
            return false;
        ExamAnswerSelectedEvent examAnswerSelectedEvent = (ExamAnswerSelectedEvent)other;
        // Two events match only when both the answer (compared null-aware) and the variant agree,
        // so the same answer sent with another variant counts as a separate selection.
        return Intrinsics.areEqual(this.answer, examAnswerSelectedEvent.answer) ? ((this.variant == examAnswerSelectedEvent.variant)) : false;
    }

    @Override
    public int hashCode() {
        return this.answer.hashCode() * 31 + this.variant;
    }

    @Override
    public String toString() {
        return "ExamAnswerSelectedEvent(answer=" + this.answer + ", variant=" + this.variant + ")";
    }
}
