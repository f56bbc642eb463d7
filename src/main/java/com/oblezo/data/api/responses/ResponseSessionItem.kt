/*
 * Holds one session record that Gson fills into private nullable fields, and exposes non-null
 * String properties that turn a missing value into an empty string.
 */
package com.oblezo.data.api.responses

import com.google.gson.annotations.SerializedName

data class ResponseSessionItem (
    @SerializedName("app_version") private val _appVersion: String?,
    @SerializedName("city") private val _city: String?,
    @SerializedName("country") private val _country: String?,
    @SerializedName("ip") private val _ip: String?,
    @SerializedName("name") private val _name: String?,
    @SerializedName("browser") private val _browser: String?,
    @SerializedName("browser_version") private val _browserVersion: String?,
    @SerializedName("os") private val _os: String?,
    @SerializedName("region") private val _region: String?,
    @SerializedName("type") private val _type: String?
) {
    val appVersion: String
        get() = _appVersion ?: ""

    val city: String
        get() = _city ?: ""

    val country: String
        get() = _country ?: ""

    val ip: String
        get() = _ip ?: ""

    /**
     * Browser and version win only when both are present, so "B" and "9" give "B 9". A browser
     * without a version falls back to the plain name, or to an empty string when that is null too.
     */
    val name: String
        get() = if ((_browser != null ) && (_browserVersion != null)) "$_browser $_browserVersion" else _name ?: ""

    val os: String
        get() = _os ?: ""

    val region: String
        get() = _region ?: ""

    val type: String
        get() = _type ?: ""
}
