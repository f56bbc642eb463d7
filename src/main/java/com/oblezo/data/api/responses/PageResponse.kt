/*
 * Abstract base for paged API replies: Gson fills the "meta" block into _page and the "data" block
 * into _data, and subclasses fix the payload type T.
 */
package com.oblezo.data.api.responses

import com.google.gson.annotations.SerializedName

abstract class PageResponse<T> {

    @field:SerializedName("meta")
    private var _page: Page? = null
    /**
     * requireNotNull throws IllegalArgumentException when the reply lacked "meta"; data behaves
     * the same for "data".
     */
    val page get() = requireNotNull(_page)
    val count get() = page.count
    val offset get() = page.offset

    @field:SerializedName("data")
    private var _data: T? = null
    val data get() = requireNotNull(_data)

    data class Page(
        @field:SerializedName("count") val count: Int = 0,
        @field:SerializedName("offset") val offset: Int = 0
    )
}
