/*
 * Gson task filter combining a list of tag strings with a status.
 */
package com.oblezo.data.api.requests

import com.google.gson.annotations.SerializedName

data class TaskFilterWithTags (
    @SerializedName("tags")
    val tags:List<String>,
    @SerializedName("status")
    val status: String,
)
