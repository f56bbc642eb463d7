/*
 * Predicate true only for TestItemResultV2 instances; null and other types give false.
 */
package com.oblezo.delivery.screens.exam

import com.oblezo.domain.entity.cards.common.TestItemResultV2

object TestItemResultFilter: (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean = value is TestItemResultV2
}
