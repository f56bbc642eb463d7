/*
 * Holds the attempt count, timer settings and test items of an exam. Gson hands parsing to
 * ExamCardSpecialDeserializer, so the field annotations alone do not decide how it is read.
 */
package com.oblezo.domain.entity.cards.common

import com.oblezo.domain.entity.cards.deserializer.ExamCardSpecialDeserializer
import com.google.gson.annotations.JsonAdapter as DeserializeWith
import com.google.gson.annotations.SerializedName as JsonKey

@DeserializeWith(ExamCardSpecialDeserializer::class)
data class ExamCardSpecialWrapper(
    @field:JsonKey("attempts") val attempts: Int,
    @field:JsonKey("hasTimer") val hasTimer: Boolean,
    @field:JsonKey("timerSeconds") val timerSeconds: Long,
    @field:JsonKey("blocks") val items: List<TestItem>
)
