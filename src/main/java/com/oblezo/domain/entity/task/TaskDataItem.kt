/*
 * Holds one task with its timing, flags and comment counts; SearchableCard calls go to a
 * TaskCardSelector built from its type, training item and basic card.
 */
package com.oblezo.domain.entity.task

import com.oblezo.domain.entity.cards.BasicCard
import com.oblezo.domain.entity.training.TrainingItem

import app.card.SearchableCard
import app.card.TaskCardSelector

import com.google.common.base.Preconditions

import kotlin.math.min

data class TaskDataItem(
    val guid: String,
    val taskType: TaskType,
    val entityId: String,
    val isCompleted: Boolean,
    val isOverdue: Boolean,
    val createdAt: Long,
    val overdueAt: Long?,
    val completedAt: Long?,
    val updatedAt: Long?,
    val trainingItem: TrainingItem?,
    val basicCard: BasicCard?,
    val taskUserExamAttemptsCount: Int = 0,
    val userCommentsCount: Int = 0,
    val totalCommentsCount: Int = 0
) : SearchableCard by TaskCardSelector(
    taskType,
    trainingItem,
    basicCard,
) {
    fun getOverduePercent(): Float {
        overdueAt ?: return 1f      // without an overdue date the task counts as fully elapsed
        val overdue = overdueAt - createdAt
        // Throws IllegalArgumentException unless the deadline is after creation, so the division
        // below never divides by zero or a negative span.
        Preconditions.checkArgument(overdue > 0)
        // Example: created 0, due 1000, now 250 gives 0.25; any time past due is clamped to 1.
        return min((System.currentTimeMillis() - createdAt) * 1f / overdue, 1f)
    }
}
