/*
 * Maps a JSON answer object to a TestAnswer, passing Java null for each of id, text, image and
 * hint that is absent.
 */
package com.oblezo.domain.entity.cards.deserializer;

import com.oblezo.domain.entity.cards.common.TestAnswer;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public class TestAnswerDeserializer implements JsonDeserializer<TestAnswer> {
    @Override
    public TestAnswer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context){
        JsonObject jsonObject = json.getAsJsonObject();
        String guid = jsonObject.has("id") ? jsonObject.get("id").getAsString() : null;
        String text = jsonObject.has("text") ? jsonObject.get("text").getAsString() : null;
        String img = jsonObject.has("image") ? jsonObject.get("image").getAsString() : null;
        String hint = jsonObject.has("hint") ? jsonObject.get("hint").getAsString() : null;
        // isCorrect has no fallback. If the key is missing, get returns null and this call throws,
        // so every answer must carry it.
        boolean isCorrect = jsonObject.get("isCorrect").getAsBoolean();

        return new TestAnswer(guid, text, img, hint, isCorrect);
    }
}
