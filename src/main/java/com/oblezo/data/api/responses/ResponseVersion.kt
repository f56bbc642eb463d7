package com.oblezo.data.api.responses

import com.google.gson.annotations.SerializedName

/** One entry of GET /v1/versions: the latest app version per OS. */
data class ResponseVersion(
    @SerializedName("os")
    val os: String?,
    @SerializedName("version")
    val version: String?
)
