/*
 * Gson request body wrapping a single string under the url key.
 */
package com.oblezo.data.api.requests

import com.google.gson.annotations.SerializedName

data class RequestUrl (
    @SerializedName("url")
    val url:String
)
