/*
 * Open-question card flags read by Gson from is_deleted and with_comments; a key missing from the
 * JSON leaves its flag false.
 */
package com.oblezo.data.api.cardspecials;

import com.google.gson.annotations.SerializedName;

public class OpenQuestionCardSpecialResponse implements CardSpecial {

    @SerializedName("is_deleted")
    private boolean isDeleted;

    @SerializedName("with_comments")
    private boolean isWithComments;

    public boolean isDeleted() {
        return isDeleted;
    }

    public boolean isWithComments() {
        return isWithComments;
    }
}
