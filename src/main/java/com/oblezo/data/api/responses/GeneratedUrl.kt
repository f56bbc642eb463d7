/*
 * Gson response wrapping a single url string under the url key.
 */
package com.oblezo.data.api.responses

import com.google.gson.annotations.SerializedName as Json

data class GeneratedUrl(
    @field:Json("url") val url: String
)
