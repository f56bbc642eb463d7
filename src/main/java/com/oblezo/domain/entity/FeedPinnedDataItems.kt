/*
 * Wraps a paged list of pinned feed items with a total count and a more-pages flag.
 */
package com.oblezo.domain.entity

import androidx.paging.PagedList as g_2

data class FeedPinnedDataItems(
    val totalItems: Int,
    val hasMore: Boolean,
    val items: g_2<FeedDataItem>,
)
