package com.oblezo.data.api.responses.scorm

import com.google.gson.JsonElement as j_2
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * The backend returns an object shaped like:
 * {
 *   "id": "string",
 *   "card_id": "string",
 *   "post_id": "string"?,
 *   "training_id": "string"?,
 *   "task_id": "string"?,
 *   "status": "string",
 *   "cmi_values": { ... }
 * }
 */
data class ResponseScormAttemptItem(
    @JsonKey("id") val id: String = "",
    @JsonKey("card_id") val cardId: String = "",
    @JsonKey("post_id") val postId: String? = null,
    @JsonKey("training_id") val trainingId: String? = null,
    @JsonKey("task_id") val taskId: String? = null,
    @JsonKey("status") val status: String = "",
    @JsonKey("cmi_values") val cmiValues: j_2? = null
)
