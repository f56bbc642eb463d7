/*
 * Builds an ExamCardSpecialDTO from three members: the "blocks" array, parsed block by block into
 * top-level QuestionBlock or FeedbackBlock objects in order, a required "attempts" integer, and an
 * optional "timer". A missing timer is replaced by a freshly built TimerSpecial, so the DTO is
 * always given a timer object.
 */
package com.oblezo.data.api.deserialize;

import com.oblezo.data.api.cardspecials.Block;
import com.oblezo.data.api.cardspecials.ExamCardSpecialDTO;
import com.oblezo.data.api.cardspecials.FeedbackBlock;
import com.oblezo.data.api.cardspecials.QuestionBlock;
import com.oblezo.data.api.cardspecials.TimerSpecial;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import collections.CollectionUtils;

public final class DeserializerExamSpecialDTO implements JsonDeserializer<ExamCardSpecialDTO> {

    @Override
    public ExamCardSpecialDTO deserialize(
            final JsonElement json,
            final Type typeOfT,
            final JsonDeserializationContext context
    ) {
        JsonObject jsonObject = json.getAsJsonObject();

        Iterable blockElements = (Iterable) jsonObject.getAsJsonArray("blocks");
        // Starting capacity comes from CollectionUtils.sizeOrDefault with 10 passed in; capacity
        // affects only growth, not how many blocks are kept.
        Collection destination = (Collection) (new ArrayList(CollectionUtils.sizeOrDefault(blockElements, 10)));
        Iterator iterator = blockElements.iterator();

        while (iterator.hasNext()) {
            Object item = iterator.next();
            JsonObject el = ((JsonElement) item).getAsJsonObject();
            String type = el.get("type").getAsString();
            Class subCls;
            if (type != null) {
                // The switch on the hash code only narrows the choice; each case confirms with
                // equals, so a different string sharing a hash falls through to the throw below.
                switch (type.hashCode()) {
                    case -191501435:
                        if (type.equals("feedback")) {
                            subCls = FeedbackBlock.class;
                            destination.add((Block) context.deserialize(el, subCls));
                            continue;
                        }
                        break;
                    // Both "image" and "text" blocks become QuestionBlock, as in the test
                    // deserializer; QuestionBlock keeps its type field to tell them apart.
                    case 100313435:
                        if (type.equals("image")) {
                            subCls = QuestionBlock.class;
                            destination.add((Block) context.deserialize(el, subCls));
                            continue;
                        }
                        break;
                    case 3556653:
                        if (type.equals("text")) {
                            subCls = QuestionBlock.class;
                            destination.add((Block) context.deserialize(el, subCls));
                            continue;
                        }
                }
            }

            // Reached only when no case added the block and continued, so any unknown type aborts
            // the whole exam.
            throw new IllegalArgumentException("wtf??");
        }

        List blocks = (List) destination;
        // attempts is required; a missing key makes get return null and this call throw.
        int attempts = jsonObject.get("attempts").getAsInt();
        TimerSpecial parsedTimer = jsonObject.get("timer") != null
                ? (TimerSpecial) context.deserialize(jsonObject.get("timer"), TimerSpecial.class)
                : null;

        // without a timer in the payload, a timer with all default values is used
        TimerSpecial timer = parsedTimer != null ? parsedTimer : new TimerSpecial(null, null, null, 7, null);

        return new ExamCardSpecialDTO(blocks, attempts, timer);
    }
}
