package com.oblezo.data.api.requests.like

import yh.c_2

data class RequestLikedItem(
    @c_2("entity_id")
    val entityId:String
)
