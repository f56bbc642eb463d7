/*
 * Gson model of one team, where the JSON key auth_host is read into the property named host.
 */
package com.oblezo.data.api.responses

import com.google.gson.annotations.SerializedName

data class ResponseTeamItem(
    @SerializedName("name") val name: String?,
    @SerializedName("domain") val domain: String?,
    @SerializedName("namespace") val namespace: String?,
    @SerializedName("auth_host") val host: String?
)
