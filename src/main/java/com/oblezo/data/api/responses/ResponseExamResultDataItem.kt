/*
 * Holds completed and total counts for one exam result entry, filled by Gson from the matching
 * JSON keys.
 */
package com.oblezo.data.api.responses

import com.oblezo.data.api.responses.basic.AbsResponse
import com.google.gson.annotations.SerializedName as JsonKey

data class ResponseExamResultDataItem(
    @field:JsonKey("completed")
    val completed: Int,
    @field:JsonKey("total")
    val total: Int
) : AbsResponse<List<ResponseExamResultDataItem>>()
