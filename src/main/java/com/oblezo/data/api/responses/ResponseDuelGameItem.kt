/*
 * Models one duel game decoded from JSON by Gson, each field bound to the key in its JsonKey
 * annotation; a game nests its duel, initiator, optional winner and players, and every Player
 * nests a User.
 */
package com.oblezo.data.api.responses

import com.oblezo.data.api.responses.photobank.ResponseMediaQuality
import com.google.gson.annotations.SerializedName as JsonKey

data class ResponseDuelGameItem(
    @JsonKey("id")
    val id: String?,

    @JsonKey("state")
    val state: String?,

    @JsonKey("duel")
    val duel: DuelId,

    @JsonKey("initiator")
    val initiator: User = User(),

    @JsonKey("winner")
    val winner: Player? = null,

    @JsonKey("players")
    val players: List<Player>? = null,

    @JsonKey("created_at")
    val createdAt: String?,

    @JsonKey("expired_at")
    val expiredAt: String?,
) {
    /**
     * Every parameter has a default, so Kotlin adds a no-argument constructor and Gson leaves keys
     * missing from the JSON at these defaults.
     */
    data class DuelId(
        @JsonKey("id")
        val id: String? = null,

        @JsonKey("name")
        val name: String = "",

        @JsonKey("is_published")
        val isPublished: Boolean? = null,

        @JsonKey("is_deleted")
        val isDeleted: Boolean? = null,
    )

    /**
     * The same type serves as the game's initiator and as the user inside each Player.
     */
    data class User(
        @JsonKey("id")
        val id: String? = null,

        @JsonKey("image")
        val image: ResponseMediaQuality? = null,

        @JsonKey("firstname")
        val firstName: String? = null,

        @JsonKey("lastname")
        val lastName: String? = null,

        @JsonKey("middlename")
        val middleName: String? = null,
    )

    /**
     * game_start and game_end are read as Long numbers; the winner uses this same type as each
     * entry in players.
     */
    data class Player(
        @JsonKey("id")
        val id: String? = null,

        @JsonKey("user")
        val user: User = User(),

        @JsonKey("score")
        val score: Int? = null,

        @JsonKey("game_start")
        val timeGameStart: Long? = null,

        @JsonKey("game_end")
        val timeGameEnd: Long? = null,

        @JsonKey("has_results")
        val hasResult: Boolean? = null,
    )
}
