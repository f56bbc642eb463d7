/*
 * Gson model of one feed entry. It pairs a nested card reference with like, favorite, pin and
 * share flags, like, favorite and referral counters, and publish and pin timestamps kept as
 * strings.
 */
package com.oblezo.data.api.responses

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and Gson leaves absent
 * keys at these defaults; for example, a missing card stays an empty Card and a missing count
 * stays 0.
 */
data class ResponseFeedItem (
    @field:JsonKey("card")
    val card: Card = Card(),
    @field:JsonKey("favorites_count")
    val favoritesCount: Int = 0,
    @field:JsonKey("id")
    val id: String? = null,
    @field:JsonKey("is_favorite")
    val isFavorite: Boolean = false,
    @field:JsonKey("is_liked")
    val isLiked : Boolean = false,
    @field:JsonKey("is_pinned")
    val isPinned: Boolean = false,
    @field:JsonKey("is_share")
    val isShare: Boolean = false,
    @field:JsonKey("is_shareable")
    val isShareable: Boolean = false,
    @field:JsonKey("likes_count")
    val likesCount: Int = 0,
    @field:JsonKey("pinned_at")
    val pinnedAt: String? = null,
    @field:JsonKey("published_at")
    val publishedAt: String? = null,
    @field:JsonKey("referral_shares_count")
    val referralSharesCount: Int = 0,
    @field:JsonKey("referral_views_count")
    val referralViewsCount: Int = 0)
{
    /**
     * All fields default to null, so a card object with missing keys yields null id, name or type.
     */
    data class Card(
    @field:JsonKey("id")
    val id: String? = null,
    @field:JsonKey("name")
    val name: String? = null,
    @field:JsonKey("type")
    val type: String? = null)
}
