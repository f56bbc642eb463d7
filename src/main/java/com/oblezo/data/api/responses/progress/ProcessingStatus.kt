/*
 * Gson maps the estimated_time, progress and status keys of a processing state onto these fields.
 */
package com.oblezo.data.api.responses.progress

import com.google.gson.annotations.SerializedName as JsonKey

data class ProcessingStatus(
    @JsonKey("estimated_time") val estimatedTime: Int,
    @JsonKey("progress")       val progress: Int,
    @JsonKey("status")         val status: String
)
