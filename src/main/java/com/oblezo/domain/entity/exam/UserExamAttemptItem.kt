/*
 * Counts exam attempts on one card, optionally linked to a post, training or task.
 */
package com.oblezo.domain.entity.exam

    data class UserExamAttemptItem(
        val cardId: String,
        val postId: String? = null,
        val trainingId: String? = null,
        val taskId: String? = null,
        val attemptsCount: Int
    )
