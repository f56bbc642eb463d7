package com.oblezo.data.api.requests

import yh.c_2

data class RequestFavoriteItem(
    @c_2("entity_id") val entity_id: String
)
