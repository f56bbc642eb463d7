/*
 * Holds an access and refresh token pair with its expiry. It formats the access token as a Bearer
 * header value, and parses it by Base64-decoding the whole token into JSON that Gson reads.
 */
package com.oblezo.domain.entity.auth

import android.util.Base64
import com.oblezo.data.api.responses.DecodedAuthorizationToken
import com.google.gson.Gson
import java.nio.charset.StandardCharsets

data class AuthorizationToken(
    val accessToken: String,
    val refreshToken: String,
    val expires: Long
) {

    /**
     * Declared outside the primary constructor, so equals, hashCode, toString and copy ignore it.
     */
    var deviceId: String? = null

    constructor(accessToken: String, refreshToken: String, expires: Long, deviceId: String?) :
        this(accessToken, refreshToken, expires) {
        this.deviceId = deviceId
    }

    fun compileBearer(): String {
        return "Bearer $accessToken"
    }

    fun decode(gson: Gson): DecodedAuthorizationToken {
        val jsonData = String(Base64.decode(accessToken, 0), StandardCharsets.UTF_8)

        return gson.fromJson(jsonData, DecodedAuthorizationToken::class.java)
    }

    fun hasRefreshToken(): Boolean = refreshToken.isNotEmpty()

}
