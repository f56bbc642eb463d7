/*
 * Gson model of one favorite entry: its type, entity and card ids, its creation time kept as a
 * string, and like and favorite counters.
 */
package com.oblezo.data.api.responses

import com.google.gson.annotations.SerializedName as JsonKey

data class ResponseFavoriteItem(
    @field:JsonKey("type")
    val favoriteType: String?,
    @field:JsonKey("entity_id")
    val id: String?,
    @field:JsonKey("created_at")
    val createdAt: String?,
    @field:JsonKey("likes_count")
    val likesCount: Int = 0,
    @field:JsonKey("favorites_count")
    val favoritesCount: Int = 0,
    @field:JsonKey("card_id")
    val card: String?
)
