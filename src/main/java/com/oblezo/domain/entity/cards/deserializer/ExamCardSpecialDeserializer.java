/*
 * Builds an exam card's settings from a JSON object. The "blocks" value is handed back to Gson's
 * context as a TestItemsWrapper, so whatever adapter that Gson instance has for the type parses
 * the items. attempts, hasTimer and timerSeconds are read directly, and each falls back to a
 * default when its key is absent.
 */
package com.oblezo.domain.entity.cards.deserializer;

import com.oblezo.domain.entity.cards.common.ExamCardSpecialWrapper;
import com.oblezo.domain.entity.cards.common.TestItem;
import com.oblezo.domain.entity.cards.common.TestItemsWrapper;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.List;

public final class ExamCardSpecialDeserializer implements JsonDeserializer<ExamCardSpecialWrapper> {
    @Override
    public ExamCardSpecialWrapper deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject jsonObject = json.getAsJsonObject();
        TestItemsWrapper blocksWrapper = context.deserialize(jsonObject.get("blocks"), com.oblezo.domain.entity.cards.common.TestItemsWrapper.class);
        List<TestItem> blocks = blocksWrapper.getBlocks();
        // A missing "attempts" key leaves 0. The same default-when-absent pattern gives false for
        // hasTimer and 0 for timerSeconds below.
        int attempts = 0;
        JsonElement attemptsJSON = jsonObject.get("attempts");
        if (attemptsJSON != null) {
            attempts = attemptsJSON.getAsInt();
        }
        boolean hasTimer = false;
        JsonElement hasTimerJSON = jsonObject.get("hasTimer");
        if (hasTimerJSON != null) {
            hasTimer = hasTimerJSON.getAsBoolean();
        }
        // Read as a long, so values beyond int range are kept.
        long timerSeconds = 0;
        JsonElement timerSecondsJSON = jsonObject.get("timerSeconds");
        if (timerSecondsJSON != null) {
            timerSeconds = timerSecondsJSON.getAsLong();
        }

        return new ExamCardSpecialWrapper(attempts, hasTimer, timerSeconds, blocks);
    }
}
