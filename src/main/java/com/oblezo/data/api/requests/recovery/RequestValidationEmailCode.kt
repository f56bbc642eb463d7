package com.oblezo.data.api.requests.recovery

import yh.Json

data class RequestValidationEmailCode(
    @field:Json("email") val email: String?,
    @field:Json("code") val recoveryCode: String?
)
