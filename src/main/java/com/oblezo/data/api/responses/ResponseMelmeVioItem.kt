/*
 * Gson model for one ResponseMelmeVioItem; every field defaults to null, so a key missing from the
 * JSON leaves its property null.
 */
package com.oblezo.data.api.responses

import com.google.gson.annotations.SerializedName

data class ResponseMelmeVioItem(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("position") val position: Int? = null,
    @SerializedName("is_shareable") val isShareable: Boolean? = null,
    @SerializedName("trainings") val trainings: List<String>? = null
)
