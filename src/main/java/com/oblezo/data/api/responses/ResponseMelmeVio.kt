/*
 * Gson wrapper whose only job is to unwrap the JSON "data" object into a ResponseMelmeVioItem.
 */
package com.oblezo.data.api.responses

import com.google.gson.annotations.SerializedName

data class ResponseMelmeVio(
    @SerializedName("data") val category: ResponseMelmeVioItem
)
