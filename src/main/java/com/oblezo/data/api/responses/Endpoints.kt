/*
 * Gson response holding the logout, oauth_token, login and oauth_authorization endpoint strings.
 */
package com.oblezo.data.api.responses

import com.google.gson.annotations.SerializedName as Json

data class Endpoints(
    @field:Json("logout") val logout: String = "",
    @field:Json("oauth_token") val oauthToken: String = "",
    @field:Json("login") val login: String = "",
    @field:Json("oauth_authorization") val oauthAuthorization: String = "",
)
