/*
 * Gson-parsed access token whose expiry comes as two strings, expires_in and expires_on.
 */
package com.oblezo.data.api.responses

import com.google.gson.annotations.SerializedName as c_2

data class TemporaryTokenResponse(
    @c_2("access_token") val accessToken: String,
    @c_2("expires_in") val expiresIn: String,
    @c_2("expires_on") val expiresOn: String,
)
