/*
 * Gson response for an issued code: its id plus the expires_in and send_interval integers.
 */
package com.oblezo.data.api.responses

import com.google.gson.annotations.SerializedName as Json

data class Code(
    @field:Json("send_interval") val sendInterval: Int,
    @field:Json("id") val id: String,
    @field:Json("expires_in") val expiresIn: Int
)
