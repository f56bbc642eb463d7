package com.oblezo.data.api.requests.filter

import yh.c_2

data class RequestPostFilter(
    @c_2("posts")
    val postIdList: List<String>
)
