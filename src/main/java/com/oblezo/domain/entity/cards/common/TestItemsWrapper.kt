package com.oblezo.domain.entity.cards.common

import com.oblezo.domain.entity.cards.deserializer.TestItemsWrapperDeserializer
import serialization.DeserializeWith

@DeserializeWith(TestItemsWrapperDeserializer::class)
data class TestItemsWrapper(val blocks: List<TestItem>)
