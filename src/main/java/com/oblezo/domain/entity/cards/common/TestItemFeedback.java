/*
 * Test item of type FEEDBACK that carries a single question string; the constructor fixes the
 * type, so callers cannot pass a different one.
 */
package com.oblezo.domain.entity.cards.common;

import com.oblezo.domain.entity.cards.deserializer.TestItemFeedbackDeserializer;

import java.util.Objects;

import com.google.gson.annotations.JsonAdapter;

@JsonAdapter(TestItemFeedbackDeserializer.class)
public class TestItemFeedback extends TestItem {
        private final String question;

        public TestItemFeedback(String id, String question) {
            super(id, TestItemType.FEEDBACK);
            this.question = question;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof TestItemFeedback)) return false;
            // Checking super first compares id and type, so a feedback item never equals a
            // question item, even with the same id.
            if (!super.equals(o)) return false;
            TestItemFeedback that = (TestItemFeedback) o;
            return Objects.equals(question, that.question);
        }

        public String getQuestion() {
            return question;
        }

        @Override
        public int hashCode() {
            // Folds the base id and type hash together with the question, matching what equals
            // compares.
            return Objects.hash(super.hashCode(), question);
        }
}
