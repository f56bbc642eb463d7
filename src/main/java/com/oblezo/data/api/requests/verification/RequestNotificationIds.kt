/*
 * Gson body wrapping a list of string ids under the ids key.
 */
package com.oblezo.data.api.requests.verification

import com.google.gson.annotations.SerializedName as Json

data class RequestNotificationIds(
    @field:Json("ids") val ids: List<String>
)
