/*
 * Comment request body holding text, which defaults to empty, plus optional task, training or post
 * ids.
 */
package com.oblezo.data.api.requests

import com.google.gson.annotations.SerializedName as c_2

data class RequestCardCommentItem(
    @c_2("text") private val text: String = "",
    @c_2("task_id") private val taskId: String? = null,
    @c_2("training_id") private val trainingId: String? = null,
    @c_2("post_id") private val postId: String? = null
)
