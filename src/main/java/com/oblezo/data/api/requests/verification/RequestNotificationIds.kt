package com.oblezo.data.api.requests.verification

import yh.Json

data class RequestNotificationIds(
    @field:Json("ids") val ids: List<String>
)
