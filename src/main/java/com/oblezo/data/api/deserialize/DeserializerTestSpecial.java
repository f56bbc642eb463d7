/*
 * Builds a TestCardSpecial from its "blocks" array, turning image and text entries into
 * QuestionBlock and feedback entries into FeedbackBlock, in array order.
 */
package com.oblezo.data.api.deserialize;

import com.oblezo.data.api.cardspecials.Block;
import com.oblezo.data.api.cardspecials.FeedbackBlock;
import com.oblezo.data.api.cardspecials.QuestionBlock;
import com.oblezo.data.api.cardspecials.TestCardSpecial;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DeserializerTestSpecial implements JsonDeserializer<TestCardSpecial> {

    public TestCardSpecial deserialize(JsonElement json,
                                       Type typeOfT,
                                       JsonDeserializationContext context) {
        List<Block> list = new ArrayList<>();
        JsonObject jsonObject = json.getAsJsonObject();
        // The "blocks" key is required; without it get returns null and this line throws, while an
        // empty array yields a test with no blocks.
        JsonArray blocks = jsonObject.get("blocks").getAsJsonArray();
        for (int i = 0; i < blocks.size(); i++) {
            JsonObject el = blocks.get(i).getAsJsonObject();
            String type = el.get("type").getAsString();
            Class<?> cls;
            switch (type) {
                case "image":
                // Image and text share one class; the block's own type field, kept by
                // QuestionBlock, still records which it was.
                case "text":
                    cls = QuestionBlock.class;
                    break;

                case "feedback":
                    cls = FeedbackBlock.class;
                    break;

                default:
                    // Any other type aborts parsing of the whole test.
                    throw new IllegalArgumentException("wtf??");
            }
            list.add(context.deserialize(el, cls));
        }
        return new TestCardSpecial(list);
    }
}
