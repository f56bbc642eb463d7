/*
 * Extracts the answer carried by an ExamAnswerSelectedEvent, as a reusable function object.
 */
package com.oblezo.delivery.screens.exam

import com.oblezo.domain.entity.cards.common.TestAnswer

internal object TestAnswerSelectorFirst : (ExamAnswerSelectedEvent) -> TestAnswer {
    override fun invoke(event: ExamAnswerSelectedEvent): TestAnswer = event.answer
}
