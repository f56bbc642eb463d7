package com.oblezo.data.api.responses

import yh.Json

data class GeneratedUrl(
    @field:Json("url") val url: String
)
