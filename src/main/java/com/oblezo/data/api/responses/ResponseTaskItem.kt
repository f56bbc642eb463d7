/*
 * Gson model of one task, with a required id and completion flag, optional card and training
 * references, and due, completion and creation dates kept as raw strings.
 */
package com.oblezo.data.api.responses

import com.google.gson.annotations.SerializedName

data class ResponseTaskItem(
    @SerializedName("id") val id: String,
    @SerializedName("card") val card: String?,
    @SerializedName("training") val training: String?,
    @SerializedName("is_completed") val isCompleted: Boolean,
    @SerializedName("due_date") val dueDate: String?,
    @SerializedName("completed_at") val completedAt: String?,
    @SerializedName("created_at") val createdAt: String?
)
