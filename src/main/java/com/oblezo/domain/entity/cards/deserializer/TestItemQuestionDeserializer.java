/*
 * Parses a question item. Each element of the required "answers" array goes back through the
 * context as a TestAnswer. Then the optional id, the required question text and the questionType
 * string are read, and that string is mapped to TestItemQuestionType. Answers are parsed before
 * the type is checked, so a bad answer fails first even when the type is also invalid.
 */
package com.oblezo.domain.entity.cards.deserializer;

import com.oblezo.domain.entity.cards.common.TestAnswer;
import com.oblezo.domain.entity.cards.common.TestItemQuestion;
import com.oblezo.domain.entity.cards.common.TestItemQuestionType;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TestItemQuestionDeserializer implements JsonDeserializer<TestItemQuestion> {

    @Override
    public TestItemQuestion deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context){
        JsonObject jsonObject = json.getAsJsonObject();
        JsonArray jsonArray = jsonObject.getAsJsonArray("answers");
        List<TestAnswer> testAnswers = new ArrayList<>();
        // Answers keep the array's order, and an empty array yields a question with no answers.
        for(JsonElement element : jsonArray){
            TestAnswer testAnswer = context.deserialize(element, TestAnswer.class);
            testAnswers.add(testAnswer);
        }
        String guid = null;
        if(jsonObject.has("id") && !jsonObject.isEmpty()){
            guid = jsonObject.get("id").getAsString();
        }
        String text = jsonObject.get("question").getAsString();
        String typeName = jsonObject.get("questionType").getAsString();

        TestItemQuestionType questionType;
        // Only the exact strings TEXT and IMAGE are accepted. Any other value, including lowercase
        // forms, raises a JsonParseException.
        switch (typeName) {
            case "TEXT":
                questionType = TestItemQuestionType.TEXT;
                break;
            case "IMAGE":
                questionType = TestItemQuestionType.IMAGE;
                break;
            default:
                throw new JsonParseException("The type " + typeName + " isn't implemented!");
        }
        return new TestItemQuestion(guid, questionType, text, testAnswers);
    }
}
