/*
 * Groups one feed's card items with the reports, exam attempts and comment statistics loaded
 * alongside them.
 */
package com.oblezo.domain.entity

import com.oblezo.domain.entity.exam.UserExamAttemptItem
import com.oblezo.domain.entity.reports.BasicReport

data class FeedInnerData(
    val feedCardItems: FeedCardItems,
    val basicReports: List<BasicReport>,
    val userExamAttemptItems: List<UserExamAttemptItem>,
    val commentStatistics: List<CommentStatisticItem>,
)
