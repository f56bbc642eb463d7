/*
 * Holds one card as a Body plus an optional CardSpecial. The @JsonAdapter annotation makes Gson
 * hand the whole JSON element to DeserializerCardItemResponse, which decides how card and special
 * get filled.
 */
package com.oblezo.data.api.responses

import com.oblezo.data.api.cardspecials.CardSpecial
import com.oblezo.data.api.deserialize.DeserializerCardItemResponse
import com.oblezo.data.api.responses.photobank.ResponseMediaQuality

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(DeserializerCardItemResponse::class)
data class ResponseCardItem(
    val card: Body?,
    val special: CardSpecial?
) {

    /**
     * Every field is nullable, so a key missing from the JSON leaves null. Some names differ from
     * their keys: shareCount reads "referral_shares_count", shareViewCount reads
     * "referral_views_count" and shared reads "is_share".
     */
    data class Body(
        @field:SerializedName("id") val id: String?,
        @field:SerializedName("type") val type: String?,
        @field:SerializedName("name") val name: String?,
        @field:SerializedName("description") val description: String?,
        @field:SerializedName("image") val image: ResponseMediaQuality?,
        @field:SerializedName("tags") val tags: List<String>?,
        @field:SerializedName("is_shareable") val isShareable: Boolean?,
        @field:SerializedName("published_at") val publishedAt: String?,
        @field:SerializedName("favorites_count") val favoritesCount: Int?,
        @field:SerializedName("likes_count") val likesCount: Int?,
        @field:SerializedName("referral_shares_count") val shareCount: Int?,
        @field:SerializedName("referral_views_count") val shareViewCount: Int?,
        @field:SerializedName("is_share") val shared: Boolean?
    )
}
