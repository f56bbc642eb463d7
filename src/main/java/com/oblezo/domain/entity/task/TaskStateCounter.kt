/*
 * Counts of tasks by state, each defaulting to zero.
 */
package com.oblezo.domain.entity.task

data class TaskStateCounter(
    val total: Int = 0,
    val overdue: Int = 0,
    val inProgress: Int = 0,
    val completed: Int = 0
)
