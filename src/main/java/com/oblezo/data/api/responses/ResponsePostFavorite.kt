/*
 * Maps JSON keys entity_id, created_at, favorites_count and likes_count onto nullable fields that
 * default to null.
 */
package com.oblezo.data.api.responses

import com.google.gson.annotations.SerializedName as c_2

data class ResponsePostFavorite(
        @c_2("entity_id") val id: String? = null,
        @c_2("created_at") val createdAt: String? = null,
        @c_2("favorites_count") val favoritesCount: Int? = null,
        @c_2("likes_count") val likesCount: Int? = null
)
