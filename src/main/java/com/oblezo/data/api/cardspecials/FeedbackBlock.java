/*
 * Block that carries only an id and a question, used for feedback entries in test and exam
 * payloads.
 */
package com.oblezo.data.api.cardspecials;

import com.google.gson.annotations.SerializedName;

public class FeedbackBlock implements Block {

    @SerializedName("id")
    private final String id;
    private final String question;

    public FeedbackBlock(String id, String question) {
        this.id = id;
        this.question = question;
    }

    @Override
    public String getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }
}
