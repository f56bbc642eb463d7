package com.oblezo.data.api.responses

import com.google.gson.annotations.SerializedName

/** Answer of POST /v3/devices/push-token: the device the token was stored for. */
data class ResponseSendPushToken(
    @SerializedName("device_id")
    val deviceId: String?
)
