/*
 * Enumerates the two kinds of task: a post or a training.
 */
package com.oblezo.domain.entity.task;

public enum TaskType {
    POST,
    TRAINING
}
