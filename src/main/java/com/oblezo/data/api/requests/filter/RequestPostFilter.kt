/*
 * Gson body carrying a required post id list under key posts.
 */
package com.oblezo.data.api.requests.filter

import com.google.gson.annotations.SerializedName as c_2

data class RequestPostFilter(
    @c_2("posts")
    val postIdList: List<String>
)
