package com.oblezo.data.api.requests.verification

import yh.Json

data class RequestCheckCode(
    @field:Json("id") val codeId: String,
    @field:Json("code") val code: String,
    @field:Json("client_id") val clientId: String
)
