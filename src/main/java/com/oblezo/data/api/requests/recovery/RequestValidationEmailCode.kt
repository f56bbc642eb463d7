/*
 * Gson body pairing an email with a recovery code; both may be null.
 */
package com.oblezo.data.api.requests.recovery

import com.google.gson.annotations.SerializedName as Json

data class RequestValidationEmailCode(
    @field:Json("email") val email: String?,
    @field:Json("code") val recoveryCode: String?
)
