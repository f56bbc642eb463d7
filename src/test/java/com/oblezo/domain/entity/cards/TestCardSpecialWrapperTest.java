package com.oblezo.domain.entity.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.oblezo.domain.entity.cards.common.TestAnswer;
import com.oblezo.domain.entity.cards.common.TestCardSpecialWrapper;
import com.oblezo.domain.entity.cards.common.TestItem;
import com.oblezo.domain.entity.cards.common.TestItemFeedback;
import com.oblezo.domain.entity.cards.common.TestItemQuestion;
import com.oblezo.domain.entity.cards.common.TestItemQuestionType;

import org.junit.Test;

import java.util.Arrays;

/** A test card's questions kept as JSON in the card cache and read back, as the card mapper does. */
public class TestCardSpecialWrapperTest {

    /**
     * No adapters are registered here, so the subtypes come back only through what the card types
     * declare to Gson.
     */
    private final Gson gson = new GsonBuilder().create();

    @Test
    public void questionsAndFeedbackSurviveTheCache() {
        TestCardSpecialWrapper stored = new TestCardSpecialWrapper();
        // The explicit type argument lets questions and feedback share one List<TestItem>.
        stored.blocks = Arrays.<TestItem>asList(
                new TestItemQuestion("q1", TestItemQuestionType.IMAGE, "Pick the logos", Arrays.asList(
                        new TestAnswer("a1", "BMW", "https://img/1", "Blue and white", true),
                        new TestAnswer("a2", "Mini", null, null, true),
                        new TestAnswer("a3", "Other", null, null, false))),
                new TestItemFeedback("f1", "What was hard?"));

        // Written to JSON and read back, as the card cache stores and restores it.
        TestCardSpecialWrapper read = gson.fromJson(gson.toJson(stored), TestCardSpecialWrapper.class);

        // This comparison relies on equals of the items and their answers.
        assertEquals(stored.blocks, read.blocks);
        TestItemQuestion question = (TestItemQuestion) read.blocks.get(0);
        assertEquals(TestItemQuestionType.IMAGE, question.getQuestionType());
        // a1 and a2 are marked correct, so the count is 2 and the question takes more than one
        // answer.
        assertEquals(2, question.getCorrectAnswerCount());
        assertTrue(question.isMultiSelect());
        assertEquals("Blue and white", question.getAnswers().get(0).getHint());
        assertFalse(question.getAnswers().get(2).isCorrect());
        assertEquals("What was hard?", ((TestItemFeedback) read.blocks.get(1)).getQuestion());
    }

    @Test
    public void unknownBlocksAreRefused() {
        // A block of an unknown type is refused rather than skipped.
        assertThrows(JsonParseException.class, () -> gson.fromJson(
                "{\"blocks\":[{\"type\":\"POLL\"}]}", TestCardSpecialWrapper.class));
        // A known block type is refused too when its questionType is unknown.
        assertThrows(JsonParseException.class, () -> gson.fromJson(
                "{\"blocks\":[{\"type\":\"QUESTION\",\"question\":\"?\",\"questionType\":\"VIDEO\",\"answers\":[]}]}",
                TestCardSpecialWrapper.class));
    }
}
