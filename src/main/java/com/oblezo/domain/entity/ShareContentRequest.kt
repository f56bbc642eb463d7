/*
 * Carries the id, shareable type and name of one piece of content to share.
 */
package com.oblezo.domain.entity

import com.oblezo.domain.entity.basic.IShareable

data class ShareContentRequest(
    val id: String,
    val type: IShareable.Type,
    val name: String,
)
