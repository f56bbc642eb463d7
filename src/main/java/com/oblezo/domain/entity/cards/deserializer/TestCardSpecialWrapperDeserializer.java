/*
 * Turns a card JSON object into a TestCardSpecialWrapper by walking its "blocks" array and
 * choosing a concrete TestItem class for each element from its "type" string. Each element is then
 * handed back to Gson's context, so the adapters for TestItemQuestion and TestItemFeedback do the
 * field-level parsing. The resulting list keeps the array's order.
 */
package com.oblezo.domain.entity.cards.deserializer;

import com.oblezo.domain.entity.cards.common.TestCardSpecialWrapper;
import com.oblezo.domain.entity.cards.common.TestItem;
import com.oblezo.domain.entity.cards.common.TestItemFeedback;
import com.oblezo.domain.entity.cards.common.TestItemQuestion;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TestCardSpecialWrapperDeserializer implements JsonDeserializer<TestCardSpecialWrapper> {
    public static final String TAG = TestCardSpecialWrapperDeserializer.class.getName();
    @Override
    public TestCardSpecialWrapper deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context){
        JsonObject jsonObject = json.getAsJsonObject();
        JsonArray jsonArray = jsonObject.getAsJsonArray("blocks");
        List<TestItem> testItems = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            JsonObject test = jsonArray.get(i).getAsJsonObject();
            // "type" must be a JSON primitive. The comparison is exact and case-sensitive, so
            // "question" falls through to the exception.
            String typeName = test.getAsJsonPrimitive("type").getAsString();
            Class<?> clazz;
            if(typeName.equals("QUESTION")){
                clazz = TestItemQuestion.class;
            } else if(typeName.equals("FEEDBACK")){
                clazz = TestItemFeedback.class;
            } else {
                // One unknown type aborts the whole card, and no partial list is returned.
                throw new JsonParseException("Unknown type --> " + typeName);
            }
            TestItem testItem = context.deserialize(test, clazz);
            testItems.add(testItem);
        }
        TestCardSpecialWrapper testCardSpecialWrapper = new TestCardSpecialWrapper();
        // The list is assigned straight to the wrapper's field, not passed through a constructor.
        testCardSpecialWrapper.blocks = testItems;
        return testCardSpecialWrapper;
    }
}
