/*
 * Holds user and total comment counts for one composite id, both defaulting to zero.
 */
package com.oblezo.domain.entity

data class CommentStatisticItem(
        val compositeId: CompositeId,
        val userCommentsCount: Int = 0,
        val totalCommentsCount: Int = 0
)
