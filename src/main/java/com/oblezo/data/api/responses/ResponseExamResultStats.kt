package com.oblezo.data.api.responses

import json.JsonKey

data class ResponseExamResultStats(
    @field:JsonKey("data")
    val data: List<ResponseExamResultDataItem>
)
