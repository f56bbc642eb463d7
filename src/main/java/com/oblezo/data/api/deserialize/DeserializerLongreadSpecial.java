/*
 * Builds a LongreadCardSpecial from its "blocks" array, parsing each element as
 * LongreadCardSpecial.BlockText or BlockImage according to its type and keeping array order.
 */
package com.oblezo.data.api.deserialize;

import com.oblezo.data.api.cardspecials.LongreadCardSpecial;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DeserializerLongreadSpecial implements JsonDeserializer<LongreadCardSpecial> {

    public LongreadCardSpecial deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        List<LongreadCardSpecial.Block> list = new ArrayList<>();
        JsonObject jsonObject = json.getAsJsonObject();
        // The "blocks" key is required; without it get returns null and this line throws.
        JsonArray blocks = jsonObject.get("blocks").getAsJsonArray();
        for (int i = 0; i < blocks.size(); i++) {
            JsonObject el = blocks.get(i).getAsJsonObject();
            String type = el.get("type").getAsString();
            Class<?> cls;
            switch (type) {
                case "text":
                    cls = LongreadCardSpecial.BlockText.class;
                    break;
                case "image":
                    cls = LongreadCardSpecial.BlockImage.class;
                    break;
                default:
                    // Any type other than text or image aborts the whole longread.
                    throw new IllegalArgumentException("wtf??");
            }
            list.add(context.deserialize(el, cls));
        }

        // Unlike the other specials, this one is built empty and then given its blocks through
        // setBlocks.
        LongreadCardSpecial specialBlock = new LongreadCardSpecial();
        specialBlock.setBlocks(list);
        return specialBlock;
    }
}
