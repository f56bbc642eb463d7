package com.oblezo.data.api.responses

import json.JsonKey

data class ResponseExamAnswersCheck(
    @field:JsonKey("data")
    val data: AnswersData? = null,

    @field:JsonKey("meta")
    val meta: List<Any>? = null)
