/*
 * Carries one training parsed by Gson from JSON, with each property bound to its key through c_2
 * and nullable, so a missing key reads as null.
 */
package com.oblezo.data.api.responses

import com.oblezo.data.api.responses.photobank.ResponseMediaQuality
import com.google.gson.annotations.SerializedName as c_2

data class ResponseTrainingItem(
    @c_2("id") val id: String?,
    @c_2("name") val name: String?,
    @c_2("description") val description: String?,
    @c_2("estimation_time") val estimationTime: Long?,
    @c_2("image") val image: ResponseMediaQuality?,
    @c_2("cards") val cards: List<CardId>?,
    @c_2("tags") val tags: List<String>?,
    @c_2("favorites_count") val favoritesCount: Int?,
    @c_2("likes_count") val likesCount: Int?,
    @c_2("is_shareable") val isShareable: Boolean?,
    @c_2("is_liked") val isLiked: Boolean?,
    @c_2("is_favorite") val isFavorite: Boolean?,
    @c_2("is_share") val isShared: Boolean?,
    @c_2("referral_shares_count") val shareCount: Int?,
    @c_2("referral_views_count") val shareViewCount : Int?,
    @c_2("rating") val rating: Float?,
    @c_2("rating_count") val ratingCount: Int?
) {
    data class CardId(
        @c_2("id") val id: String?
    )

    /**
     * Skips cards with a null id and returns an empty list when cards is null; e.g. [CardId("a"),
     * CardId(null)] gives ["a"].
     */
    fun getCardIds(): List<String> {
        return cards?.mapNotNull { it.id } ?: emptyList()
    }
}
