package com.oblezo.data.api.requests.recovery

import yh.Json

data class RequestPasswordRecovery(
    @field:Json("email") private val email: String,
    @field:Json("code") val code: String,
    @field:Json("password") val password: String
) {
    @field:Json("is_crypted")
    private val crypted = true
}
