/*
 * Holds the question list of an exam card, which may be null; Gson builds it through
 * ExamCardSpecialDeserializer.
 */
package com.oblezo.domain.entity.cards.exam

import com.oblezo.domain.entity.cards.common.TestItem
import com.oblezo.domain.entity.cards.deserializer.ExamCardSpecialDeserializer
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Gson hands parsing of this type to the named adapter.
 */
@JsonAdapter(ExamCardSpecialDeserializer::class)
data class ExamCardQuestionsEntityHolder(
	@SerializedName("questions") val questions: List<TestItem>?
)
