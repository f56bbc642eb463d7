/*
 * Gson body submitting a code for checking; codeId is serialized under the id key.
 */
package com.oblezo.data.api.requests.verification

import com.google.gson.annotations.SerializedName as Json

data class RequestCheckCode(
    @field:Json("id") val codeId: String,
    @field:Json("code") val code: String,
    @field:Json("client_id") val clientId: String
)
