/*
 * Gson-mapped report event for the API, made of a version, namespace, event name, timestamp and an
 * optional JSON body.
 */
package com.oblezo.data.api.requests

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class RequestReportItem(
    @SerializedName("version")
    val version: Int,
    @SerializedName("namespace")
    val namespace: String,
    @SerializedName("card_id")
    val cardId: String? = null,
    @SerializedName("training_id")
    val trainingId: String? = null,
    @SerializedName("duel_id")
    val duelId: String? = null,
    @SerializedName("task_id")
    val taskId: String? = null,
    @SerializedName("post_id")
    val postId: String? = null,
    @SerializedName("event")
    val event: String,
    @SerializedName("timestamp")
    val timestamp: Long,
    @SerializedName("body")
    val body: JsonObject?
)
