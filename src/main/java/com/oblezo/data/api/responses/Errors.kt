/*
 * Gson error response with a message and send_interval, defaulting to empty and zero.
 */
package com.oblezo.data.api.responses

import com.google.gson.annotations.SerializedName as Json

data class Errors(
    @field:Json("send_interval") val sendInterval: Int = 0,
    @field:Json("error") val error: String = ""
)
