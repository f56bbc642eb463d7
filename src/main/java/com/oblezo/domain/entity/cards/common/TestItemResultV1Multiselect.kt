/*
 * Several answers in a Set of Int, so duplicates count once.
 */
package com.oblezo.domain.entity.cards.common

data class TestItemResultV1Multiselect(val answers: Set<Int>) : TestItemResult()
