/*
 * Gson body pairing a phone number with a recovery code; both may be null.
 */
package com.oblezo.data.api.requests.recovery

import com.google.gson.annotations.SerializedName as Json

data class RequestValidationPhoneCode(
    @field:Json("phone") val phone: String?,
    @field:Json("code") val recoveryCode: String?
)
