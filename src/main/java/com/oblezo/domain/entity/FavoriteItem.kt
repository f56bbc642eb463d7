/*
 * Describes one favorite entry: its ids, favoritable type, add and sent flags, and creation time.
 */
package com.oblezo.domain.entity

import com.oblezo.domain.entity.basic.IFavoritable

data class FavoriteItem (
        val taskGuid: String?,
        val entityGuid: String,
        val isAdd: Boolean,
        val type: IFavoritable.Type,
        val isSent: Boolean,
        val cardGuid: String?,
        val createdAt: Long
)
