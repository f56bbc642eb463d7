/*
 * Gson target for one liked entry; every field defaults to null, so a missing JSON key leaves its
 * property null.
 */
package com.oblezo.data.api.responses.likes

import com.google.gson.annotations.SerializedName as c_2

/**
 * Counts are Long here, while ResponseUpdateLiked holds them as Int.
 */
data class ResponseLikedItem(
    @c_2("type") val type: String? = null,
    @c_2("entity_id")val entityId: String? = null,
    @c_2("created_at") val createdAt: String? = null,
    @c_2("likes_count") val likesCount: Long? = null,
    @c_2("favorites_count") val favoritesCount: Long? = null,
    @c_2("card_id") val cardId: String? = null
)
