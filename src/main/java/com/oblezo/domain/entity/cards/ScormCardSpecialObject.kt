package com.oblezo.domain.entity.cards

import serialization.JsonKey

data class ScormCardSpecialObject(
    @field:JsonKey("link") val link: String?,
    @field:JsonKey("version") val version: String?
)
