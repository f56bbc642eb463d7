package com.oblezo.domain.entity.cards.common;

import com.oblezo.domain.entity.cards.deserializer.TestCardSpecialWrapperDeserializer;

import java.util.List;

import yh.b_2;

@b_2(TestCardSpecialWrapperDeserializer.class)
public class TestCardSpecialWrapper {
    public List<TestItem> blocks;
}
