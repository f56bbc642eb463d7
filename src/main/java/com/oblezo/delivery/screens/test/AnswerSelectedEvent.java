/*
 * Immutable value that pairs a selected test answer with an int variant; equals, hashCode and
 * toString all use both fields, so two events with equal answer and variant compare equal.
 */
package com.oblezo.delivery.screens.test;

import com.oblezo.domain.entity.cards.common.TestAnswer;

import kotlin.jvm.internal.Intrinsics;

public final class AnswerSelectedEvent {
    private final TestAnswer answer;

    private final int variant;

    public AnswerSelectedEvent(TestAnswer answer, int variant) {
        this.answer = answer;
        this.variant = variant;
    }

    public final TestAnswer getAnswer() {
        return answer;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof AnswerSelectedEvent)) return false;
        AnswerSelectedEvent that = (AnswerSelectedEvent) object;
        // areEqual accepts a null answer, but hashCode below calls answer.hashCode() directly, so
        // answer must be non-null before hashing.
        if (!Intrinsics.areEqual(answer, that.answer))
            return false;
        return variant == that.variant;
    }

    @Override
    public int hashCode() {
        int result = answer.hashCode();
        // This is the usual 31-multiplier combine: an answer hash of 10 and a variant of 2 give
        // 31*10+2 = 312.
        result = 31 * result + variant;
        return result;
    }

    @Override
    public String toString() {
        return "AnswerSelectedEvent(answer=" + answer + ", variant=" + variant + ')';
    }
}
