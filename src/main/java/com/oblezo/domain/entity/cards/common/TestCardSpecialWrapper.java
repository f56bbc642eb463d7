/*
 * Gson target whose public blocks field receives the parsed test items through
 * TestCardSpecialWrapperDeserializer.
 */
package com.oblezo.domain.entity.cards.common;

import com.oblezo.domain.entity.cards.deserializer.TestCardSpecialWrapperDeserializer;

import java.util.List;

import com.google.gson.annotations.JsonAdapter;

@JsonAdapter(TestCardSpecialWrapperDeserializer.class)
public class TestCardSpecialWrapper {
    public List<TestItem> blocks;
}
