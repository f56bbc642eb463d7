/*
 * Request body that names the opponent for a new duel game.
 */
package com.oblezo.data.api.requests

import com.google.gson.annotations.SerializedName as c_2

data class RequestNewDuelGame(
    @c_2("opponent") private val opponent : String
)
