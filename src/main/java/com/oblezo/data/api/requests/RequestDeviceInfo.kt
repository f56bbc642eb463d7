/*
 * Describes the device in a request: app version, device name, a fixed type, and an OS string.
 */
package com.oblezo.data.api.requests

import com.google.gson.annotations.SerializedName as c_2

data class RequestDeviceInfo(
    @Transient private val apiVersion: String,
    @c_2("app_version") private val appVersion: String,
    @c_2("name") private val manufactureDeviceName: String?,
) {
    @c_2("type")
    private val type: String = "mobile"

    @c_2("os")
    private val osVersion: String = "Android $apiVersion"
}
