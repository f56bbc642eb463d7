package com.oblezo.data.api.requests

import yh.c_2

data class RequestNewDuelGame(
    @c_2("opponent") private val opponent : String
)
