/*
 * Gson maps snake_case training progress JSON onto these fields; only taskId may be null, and
 * percentage is read as sent, not derived from completed and total.
 */
package com.oblezo.data.api.responses.progress

import com.google.gson.annotations.SerializedName as JsonKey

data class ResponseTrainingProgressItem(
    @JsonKey("training_id") val trainingId: String,
    @JsonKey("task_id")     val taskId: String?,
    @JsonKey("completed")   val completed: Int,
    @JsonKey("total")       val total: Int,
    @JsonKey("percentage")  val percentage: Int
)
