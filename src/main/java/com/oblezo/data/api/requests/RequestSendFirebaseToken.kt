/*
 * Gson request body pairing a push token with a nullable device id.
 */
package com.oblezo.data.api.requests

import com.google.gson.annotations.SerializedName

data class RequestSendFirebaseToken (
    @SerializedName("push_token")
    val pushToken: String,
    @SerializedName("device_id")
    val deviceId: String?
)
