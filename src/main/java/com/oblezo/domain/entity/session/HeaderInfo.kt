/*
 * Wraps a single integer id for a session header.
 */
package com.oblezo.domain.entity.session

data class HeaderInfo(
    val id: Int,
)
