/*
 * Describes one media quality variant, with every field nullable and ext left untyped.
 */
package com.oblezo.data.api.responses.photobank

data class ResponseMediaQualityItem(
    val version: String?,
    val width: Int?,
    val height: Int?,
    val ext: Any?
)
