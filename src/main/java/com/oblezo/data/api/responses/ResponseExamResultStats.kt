/*
 * Wraps the list of exam result entries found under the data key.
 */
package com.oblezo.data.api.responses

import com.google.gson.annotations.SerializedName as JsonKey

data class ResponseExamResultStats(
    @field:JsonKey("data")
    val data: List<ResponseExamResultDataItem>
)
