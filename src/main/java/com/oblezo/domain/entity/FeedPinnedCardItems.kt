/*
 * Holds pinned feed cards together with their total count and the offset they start at.
 */
package com.oblezo.domain.entity

data class FeedPinnedCardItems(
    val totalCount: Int,
    val offset: Int,
    val feedCardItems: FeedCardItems,
)
