package com.oblezo.data.api.responses

import com.oblezo.data.api.responses.basic.AbsResponse
import json.JsonKey

data class ResponseExamResultDataItem(
    @field:JsonKey("completed")
    val completed: Int,
    @field:JsonKey("total")
    val total: Int
) : AbsResponse<List<ResponseExamResultDataItem>>()
