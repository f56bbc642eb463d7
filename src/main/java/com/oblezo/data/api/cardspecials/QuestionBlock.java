/*
 * Block holding an id, a type, a question and a read-only list of answers, each of the top-level
 * Answer class with its id, image and correctness flag.
 */
package com.oblezo.data.api.cardspecials;

import java.util.Collections;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class QuestionBlock implements Block {

    @SerializedName("id")
    private final String id;

    /**
     * Kept because both "image" and "text" blocks in test and exam payloads map to this class;
     * this field is what still tells them apart.
     */
    private final String type;
    private final String question;
    private final List<Answer> answers;

    public QuestionBlock(String id,
                         String type,
                         String question,
                         List<Answer> answers) {
        this.id = id;
        this.type = type;
        this.question = question;
        this.answers = Collections.unmodifiableList(answers);
    }

    public List<Answer> getAnswers() {
        return answers;
    }

    @Override
    public String getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getType() {
        return type;
    }
}
