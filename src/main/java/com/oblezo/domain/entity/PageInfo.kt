/*
 * Records a total item count and the offset at which a page starts.
 */
package com.oblezo.domain.entity

data class PageInfo(
    val totalCount: Int,
    val offset: Int
)
