/*
 * Holds one report event record; the JsonAdapter annotation makes Gson parse it with
 * DeserializerReportItemResponse instead of by field names. Every field is nullable, and body
 * keeps a raw JsonObject.
 */
package com.oblezo.data.api.responses

import com.oblezo.data.api.deserialize.DeserializerReportItemResponse
import com.google.gson.JsonObject as m_2

import com.google.gson.annotations.JsonAdapter as b_2

@b_2(DeserializerReportItemResponse::class)
data class ResponseReportItem(
        val version: Int?,
        val namespace: String?,
        val cardId: String?,
        val trainingId: String?,
        val taskId: String?,
        val postId: String?,
        val event: String?,
        val timestamp: Long?,
        val percentage: Int?,
        val body: m_2?,
        val completed: Int?,
        val total: Int?
)
