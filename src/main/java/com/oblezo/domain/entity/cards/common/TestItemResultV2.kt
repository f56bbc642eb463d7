/*
 * Links a question id to answer ids held as a Set.
 */
package com.oblezo.domain.entity.cards.common

data class TestItemResultV2(
    val questionId: String,
    val answersIds: Set<String>
) : TestItemResult()
