/*
 * Immutable answer option for a test question, holding an id, text, image, hint and a correctness
 * flag. Gson builds it through TestAnswerDeserializer, and TestItemQuestion counts the answers
 * whose flag is set to decide whether a question is multi-select.
 */
package com.oblezo.domain.entity.cards.common;

import com.oblezo.domain.entity.cards.deserializer.TestAnswerDeserializer;

import java.io.Serializable;
import java.util.Objects;

import com.google.gson.annotations.JsonAdapter;

/**
 * The annotation makes Gson use TestAnswerDeserializer for this type wherever it appears, instead
 * of reflective field mapping.
 */
@JsonAdapter(TestAnswerDeserializer.class)
public class TestAnswer implements Serializable {
    private final String id;
    private final String text;
    private final String image;
    private final String hint;
    private final boolean isCorrect;

    public TestAnswer(String id, String text, String image, String hint, boolean isCorrect) {
        this.id = id;
        this.text = text;
        this.image = image;
        this.hint = hint;
        this.isCorrect = isCorrect;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TestAnswer)) return false;
        TestAnswer that = (TestAnswer) o;
        // All five fields take part, so two answers with the same id but different text are not
        // equal; Objects.equals treats two null fields as equal.
        return isCorrect == that.isCorrect &&
                Objects.equals(id, that.id) &&
                Objects.equals(text, that.text) &&
                Objects.equals(image, that.image) &&
                Objects.equals(hint, that.hint);
    }

    public String getHint() {
        return hint;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getText() {
        return text;
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, keeping the two consistent.
        return Objects.hash(id, text, image, hint, isCorrect);
    }

    public boolean isCorrect() {
        return isCorrect;
    }

    @Override
    public String toString() {
        // Prints every field, including the correctness flag, with string fields shown in quotes.
        return "TestAnswer{" +
                "id='" + id + '\'' +
                ", text='" + text + '\'' +
                ", image='" + image + '\'' +
                ", hint='" + hint + '\'' +
                ", isCorrect=" + isCorrect +
                '}';
    }
}
