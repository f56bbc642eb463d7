/*
 * Gson response pairing a question flag with an Answers object; each defaults to null.
 */
package com.oblezo.data.api.responses

import com.google.gson.annotations.SerializedName as Json

data class AnswersData(
    @field:Json("question") val question: Boolean? = null,
    @field:Json("answers") val answers: Answers? = null
)
