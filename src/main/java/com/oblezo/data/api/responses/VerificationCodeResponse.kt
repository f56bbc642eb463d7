/*
 * Gson target pairing a verification response's "endpoints" and "code" JSON fields.
 */
package com.oblezo.data.api.responses

import com.google.gson.annotations.SerializedName as c_2

data class VerificationCodeResponse(
        @c_2("endpoints") val endpoints: Endpoints,
        @c_2("code") val code: Code
)
