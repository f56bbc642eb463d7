/*
 * One answer kept as an Int, a kind of TestItemResult.
 */
package com.oblezo.domain.entity.cards.common

data class TestItemResultV1(val answer: Int) : TestItemResult()
