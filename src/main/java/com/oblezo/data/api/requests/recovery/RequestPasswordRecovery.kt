/*
 * Gson body for password recovery: email, code and new password.
 */
package com.oblezo.data.api.requests.recovery

import com.google.gson.annotations.SerializedName as Json

data class RequestPasswordRecovery(
    @field:Json("email") private val email: String,
    @field:Json("code") val code: String,
    @field:Json("password") val password: String
) {
    /**
     * Fixed in the class, so every body sends is_crypted true.
     */
    @field:Json("is_crypted")
    private val crypted = true
}
