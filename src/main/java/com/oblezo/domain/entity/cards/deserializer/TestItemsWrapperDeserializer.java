/*
 * Reads a bare JSON array of items into a TestItemsWrapper. For each element it picks
 * TestItemQuestion or TestItemFeedback from the element's "type" and lets Gson's context parse
 * that element, so the list keeps the array's order. It follows the same steps as
 * TestCardSpecialWrapperDeserializer but takes the array itself instead of an object holding
 * "blocks".
 */
package com.oblezo.domain.entity.cards.deserializer;

import com.oblezo.domain.entity.cards.common.TestItem;
import com.oblezo.domain.entity.cards.common.TestItemFeedback;
import com.oblezo.domain.entity.cards.common.TestItemQuestion;
import com.oblezo.domain.entity.cards.common.TestItemsWrapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TestItemsWrapperDeserializer implements JsonDeserializer<TestItemsWrapper> {
    @Override
    public TestItemsWrapper deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        List<TestItem> items;
        JsonArray jsonArray;
        // Only a null json reaches the empty-list branch. A non-array value makes getAsJsonArray
        // throw instead.
        if (json != null && (jsonArray = json.getAsJsonArray()) != null) {
            items = new ArrayList<>();
            for (JsonElement element : jsonArray) {
                JsonObject jsonObject = element.getAsJsonObject();
                String typeName = jsonObject.getAsJsonPrimitive("type").getAsString();
                Class<?> clazz;
                if ("QUESTION".equals(typeName)) {
                    clazz = TestItemQuestion.class;
                } else {
                    if (!"FEEDBACK".equals(typeName)) {
                        // An unknown type stops the whole array, so no wrapper is built from the
                        // items parsed so far.
                        throw new JsonParseException("Unknown type --> " + typeName);
                    }

                    clazz = TestItemFeedback.class;
                }

                TestItem testItem = context.deserialize(jsonObject, clazz);
                items.add(testItem);
            }
        } else {
            // Collections.emptyList is immutable, unlike the ArrayList built in the other branch.
            items = Collections.emptyList();
        }

        return new TestItemsWrapper(items);
    }
}
