/*
 * Holds whether content can be shared, its share count and the isShare flag.
 */
package com.oblezo.domain.entity

data class ShareState(
    val isShareable: Boolean,
    val shareCount: Int,
    val isShare: Boolean,
)
