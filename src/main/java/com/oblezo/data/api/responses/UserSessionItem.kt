/*
 * Gson-parsed user session: creation time, device id, session id and a nested ResponseSessionItem
 * description.
 */
package com.oblezo.data.api.responses

import com.google.gson.annotations.SerializedName as c_2

data class UserSessionItem(
    @c_2("created_at") val createdAt: String,
    @c_2("description") val description: ResponseSessionItem,
    @c_2("device_id") val deviceId: String,
    @c_2("id") val sessionId: String,
)
