/*
 * Builds a feedback item from a JSON object. Its text comes from the "question" key, which must be
 * present, and its id from "id", which becomes null when absent.
 */
package com.oblezo.domain.entity.cards.deserializer;

import com.oblezo.domain.entity.cards.common.TestItemFeedback;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public class TestItemFeedbackDeserializer implements JsonDeserializer<TestItemFeedback> {
    @Override
    public TestItemFeedback deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context){
        JsonObject jsonObject = json.getAsJsonObject();
        // Feedback uses the same "question" key as question items, so both item kinds carry their
        // text under that name.
        String text = jsonObject.get("question").getAsString();
        String guid = jsonObject.has("id") ? jsonObject.get("id").getAsString() : null;
        return new TestItemFeedback(guid, text);
    }
}
