/*
 * Enumerates three task states: overdue, in progress and completed.
 */
package com.oblezo.domain.entity.task;

public enum TaskState {
    OVERDUE,
    IN_PROGRESS,
    COMPLETED
}
