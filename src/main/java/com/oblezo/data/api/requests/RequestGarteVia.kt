/*
 * Game result body with the game id, start and end times as Long values, and the list of answered
 * questions.
 */
package com.oblezo.data.api.requests

import com.google.gson.annotations.SerializedName as c_2

data class RequestGarteVia(
    @c_2("game_id") val gameId: String,
    @c_2("game_start") val gameStart: Long,
    @c_2("game_end") val gameEnd: Long,
    @c_2("questions") val questions: List<Question>
){
    /**
     * Each question holds exactly one answer, and that answer carries its own id and its own Long
     * timestamp.
     */
    data class Question(
        @c_2("id") val id: String,
        @c_2("answer") val answer: Answer,
    )

    data class Answer(
        @c_2("id") val id: String,
        @c_2("timestamp") val timestamp: Long
    )
}
