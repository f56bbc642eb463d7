/*
 * Opponent of a duel game: a wrapper around one object holding id, first and last name and image.
 */
package com.oblezo.data.api.responses

import com.oblezo.data.api.responses.photobank.ResponseMediaQuality
import com.google.gson.annotations.SerializedName

/** Answer of GET /v3/duels/{duel_id}/games/opponent. */
data class ResponseDuelOpponent(
    @SerializedName("opponent")
    val opponent: Opponent
) {
    /**
     * All four fields default to null, so any key the server leaves out reads back as null.
     */
    data class Opponent(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("firstname")
        val firstName: String? = null,
        @SerializedName("lastname")
        val lastName: String? = null,
        @SerializedName("image")
        val image: ResponseMediaQuality? = null
    )
}
