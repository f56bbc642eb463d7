package com.oblezo.data.api.responses

import yh.Json

data class AnswersData(
    @field:Json("question") val question: Boolean? = null,
    @field:Json("answers") val answers: Answers? = null
)
