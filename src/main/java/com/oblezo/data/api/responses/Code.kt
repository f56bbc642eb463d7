package com.oblezo.data.api.responses

import yh.Json

data class Code(
    @field:Json("send_interval") val sendInterval: Int,
    @field:Json("id") val id: String,
    @field:Json("expires_in") val expiresIn: Int
)
