/*
 * Gson reads the link and version, both nullable, from the same-named JSON keys.
 */
package com.oblezo.domain.entity.cards

import com.google.gson.annotations.SerializedName as JsonKey

data class ScormCardSpecialObject(
    @field:JsonKey("link") val link: String?,
    @field:JsonKey("version") val version: String?
)
