/*
 * Stores an integer progress value for a training, optionally for one of its tasks.
 */
package com.oblezo.domain.entity.progress

data class TrainingProgress constructor(
	val trainingId: String,
	val taskId: String?,
	val progress: Int
)
