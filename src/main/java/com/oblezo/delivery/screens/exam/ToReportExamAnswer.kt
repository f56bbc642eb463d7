/*
 * Turns a TestItemResultV2 into a ReportExamAnswer, keeping its question id and copying its answer
 * ids into a new list.
 */
package com.oblezo.delivery.screens.exam

import com.oblezo.domain.entity.cards.common.TestItemResultV2
import com.oblezo.domain.entity.reports.ReportExamAnswer

internal object ToReportExamAnswer : (TestItemResultV2) -> ReportExamAnswer {
    override fun invoke(it: TestItemResultV2): ReportExamAnswer =
        ReportExamAnswer(it.questionId, it.answersIds.toList())
}
