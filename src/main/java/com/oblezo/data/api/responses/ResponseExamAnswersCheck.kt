/*
 * Gson model of an exam answer-check reply, with nullable data and an untyped meta list.
 */
package com.oblezo.data.api.responses

import com.google.gson.annotations.SerializedName as JsonKey

data class ResponseExamAnswersCheck(
    @field:JsonKey("data")
    val data: AnswersData? = null,

    @field:JsonKey("meta")
    val meta: List<Any>? = null)
