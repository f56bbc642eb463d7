package com.oblezo.data.api.responses

import yh.c_2

data class ResponseUpdatedEntityItem(
    @c_2("id") val id: String?,
    @c_2("status") val status: String?
)
