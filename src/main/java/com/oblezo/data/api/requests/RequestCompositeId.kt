/*
 * Card reference body with a required card_id, optionally narrowed by a post, training or task id.
 */
package com.oblezo.data.api.requests

import com.google.gson.annotations.SerializedName as c_2

data class RequestCompositeId(
    @c_2("card_id") val cardId: String,
    @c_2("post_id") val postId: String? = null,
    @c_2("training_id") val trainingId: String? = null,
    @c_2("task_id") val taskId: String? = null
)
