/*
 * One SCORM attempt: its card, optional post, training or task links, a status and raw CMI values
 * as JSON.
 */
package com.oblezo.domain.entity.scorm

import com.google.gson.JsonObject

import java.io.Serializable

data class ScormAttemptItem(
    val id: String = "",
    val cardId: String = "",
    val postId: String? = null,
    val trainingId: String? = null,
    val taskId: String? = null,
    val status: String = "",
    val cmiValuesRaw: JsonObject? = JsonObject()
) : Serializable
