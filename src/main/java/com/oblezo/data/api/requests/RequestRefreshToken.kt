package com.oblezo.data.api.requests

import com.google.gson.annotations.SerializedName

/** Body of POST oauth/token with the refresh_token grant. */
data class RequestRefreshToken(
    @SerializedName("grant_type")
    val grantType: String,
    @SerializedName("refresh_token")
    val refreshToken: String?,
    @SerializedName("client_id")
    val clientId: String
)
