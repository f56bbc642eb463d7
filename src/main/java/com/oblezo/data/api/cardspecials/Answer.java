/*
 * Holds one answer option as read from JSON: an id, display text, an optional image, a hint and
 * whether the option is correct, each field bound to its JSON key by @SerializedName and read back
 * through getters.
 */
package com.oblezo.data.api.cardspecials;

import com.oblezo.data.api.responses.photobank.ResponseMediaQuality;

import com.google.gson.annotations.SerializedName;

public class Answer {

    @SerializedName("id")
    private final String id;

    @SerializedName("text")
    private final String text;

    @SerializedName("image")
    private final ResponseMediaQuality image;

    @SerializedName("hint")
    private final String hint;

    /**
     * Boxed Boolean, so an absent key leaves null here rather than false; callers must check
     * before unboxing.
     */
    @SerializedName("is_correct")
    private final Boolean isCorrect;

    public Answer(String id,
                  String text,
                  ResponseMediaQuality image,
                  String hint,
                  Boolean isCorrect) {
        this.id = id;
        this.text = text;
        this.image = image;
        this.hint = hint;
        this.isCorrect = isCorrect;
    }

    public String getHint() {
        return hint;
    }

    public String getId() {
        return id;
    }

    public Boolean isCorrect() {
        return isCorrect;
    }

    public ResponseMediaQuality getImage() {
        return image;
    }

    public String getText() {
        return text;
    }

}
