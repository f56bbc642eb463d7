package com.oblezo.data.api.responses

import json.SerializedName

data class ResponseMelmeVio(
    @SerializedName("data") val category: ResponseMelmeVioItem
)
