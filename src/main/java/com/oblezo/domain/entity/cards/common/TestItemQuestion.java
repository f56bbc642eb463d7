/*
 * Test question of type QUESTION holding the question text, a question type and its answer
 * options. The constructor counts the correct answers once and derives the multi-select flag from
 * that count. Both values are computed only once and are not updated if the answers list changes
 * later. TestCard uses this class to count questions.
 */
package com.oblezo.domain.entity.cards.common;

import com.oblezo.domain.entity.cards.deserializer.TestItemQuestionDeserializer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.JsonAdapter;

@JsonAdapter(TestItemQuestionDeserializer.class)
public class TestItemQuestion extends TestItem {
    private final TestItemQuestionType questionType;
    private final String question;
    private final List<TestAnswer> answers;
    private final int correctAnswerCount;
    private final boolean isMultiSelect;


    public TestItemQuestion(String id, TestItemQuestionType questionType, String question, List<TestAnswer> answers) {
        super(id, TestItemType.QUESTION);
        this.questionType = questionType;
        this.question = question;
        this.answers = answers;
        this.correctAnswerCount = getCorrectAnswerCount(answers);
        // Multi-select means more than one correct answer. Answers flagged true, false, true give
        // a count of 2 and multi-select, while one correct answer, or none, gives single-select.
        isMultiSelect = correctAnswerCount > 1;
    }

    /**
     * Counts the answers that have isCorrect set by collecting them into a list. A null list
     * throws, and an empty list yields 0.
     */
    private int getCorrectAnswerCount(List<TestAnswer> answers) {
        List<TestAnswer> collectionCorectAnswer = new ArrayList<>();
        for (TestAnswer answer : answers) {
            if (answer.isCorrect()) {
                collectionCorectAnswer.add(answer);
            }
        }
        return collectionCorectAnswer.size();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TestItemQuestion)) return false;
        if (!super.equals(o)) return false;
        TestItemQuestion that = (TestItemQuestion) o;
        // Compares the base id and type, then the multi-select flag, question type, text and
        // answers. correctAnswerCount is left out because the answers determine it.
        return isMultiSelect == that.isMultiSelect &&
                questionType == that.questionType &&
                Objects.equals(question, that.question) &&
                Objects.equals(answers, that.answers);
    }

    public List<TestAnswer> getAnswers() {
        // Returns the list passed to the constructor, not a copy, so changes made through it are
        // visible here but do not update the stored counts.
        return answers;
    }

    public int getCorrectAnswerCount() {
        return correctAnswerCount;
    }

    public String getQuestion() {
        return question;
    }

    public TestItemQuestionType getQuestionType() {
        return questionType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), questionType, question, answers, isMultiSelect);
    }

    public boolean isMultiSelect() {
        return isMultiSelect;
    }

    @Override
    public String toString() {
        return "TestItemQuestion{" +
                "questionType=" + questionType +
                ", question='" + question + '\'' +
                ", answers=" + answers +
                ", isMultiSelect=" + isMultiSelect +
                ", correctAnswerCount=" + correctAnswerCount +
                '}';
    }
}
