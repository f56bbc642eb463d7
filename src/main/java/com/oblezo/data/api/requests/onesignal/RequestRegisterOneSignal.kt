/*
 * Gson body with nullable player and device ids under snake_case keys.
 */
package com.oblezo.data.api.requests.onesignal

import com.google.gson.annotations.SerializedName as c_2

data class RequestRegisterOneSignal(
    @c_2("player_id")
    val playerId: String?,
    @c_2("device_id")
    val deviceId: String?
)
