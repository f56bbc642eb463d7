/*
 * Wraps a list of test items. Gson builds it through TestItemsWrapperDeserializer instead of
 * matching fields by name.
 */
package com.oblezo.domain.entity.cards.common

import com.oblezo.domain.entity.cards.deserializer.TestItemsWrapperDeserializer
import com.google.gson.annotations.JsonAdapter as DeserializeWith

@DeserializeWith(TestItemsWrapperDeserializer::class)
data class TestItemsWrapper(val blocks: List<TestItem>)
