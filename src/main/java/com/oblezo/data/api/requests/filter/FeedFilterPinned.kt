/*
 * Gson-serialized body with an is_pinned flag, true by default, and optional types.
 */
package com.oblezo.data.api.requests.filter

import com.google.gson.annotations.SerializedName as c_2

data class FeedFilterPinned(
    @c_2("is_pinned")
    val isPinned: Boolean = true,
    @c_2("types")
    val types: List<String>? = null
)
