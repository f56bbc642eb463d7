/*
 * Comment counts for one card, with optional training and task ids; the user and total counts may
 * be absent and then stay null.
 */
package com.oblezo.data.api.responses

import com.google.gson.annotations.SerializedName

data class ResponseCommentsStatisticsItem(
    @field:SerializedName("card_id") val cardId: String,
    @field:SerializedName("training_id") val trainingId: String?,
    @field:SerializedName("task_id") val taskId: String?,
    @field:SerializedName("user_comments_count") val userCommentsCount: Int?,
    @field:SerializedName("total_comments_count") val totalCommentsCount: Int?
)
