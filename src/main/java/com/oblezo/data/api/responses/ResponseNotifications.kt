/*
 * Gson model of a notification page, with items under data and paging counts under a private meta
 * object.
 */
package com.oblezo.data.api.responses

import com.google.gson.annotations.SerializedName as JsonKey

data class ResponseNotifications(
    @field:JsonKey("meta")
    private val meta: NotificationMeta = NotificationMeta(),
    @field:JsonKey("data")
    val data: List<ResponseNotificationItem>? = null
) {
    /**
     * These getters read meta on each access, and a missing meta key leaves the default
     * NotificationMeta, so each returns 0.
     */
    val offset get() = meta.offset
    val totalCount get() = meta.totalCount
    val unseenCount get() = meta.unseenCount

    data class NotificationMeta(
        @field:JsonKey("count")
        val totalCount: Int = 0,
        @field:JsonKey("offset")
        val offset: Int = 0,
        @field:JsonKey("unseen")
        val unseenCount: Int = 0
    )
}
