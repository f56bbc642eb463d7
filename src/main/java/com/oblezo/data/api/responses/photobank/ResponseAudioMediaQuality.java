/*
 * Audio media quality entry that adds a duration, read from JSON "duration", to the shared fields.
 */
package com.oblezo.data.api.responses.photobank;

import com.google.gson.annotations.SerializedName;

/**
 * Media quality item in photobank
 */
public final class ResponseAudioMediaQuality extends ResponseMediaQuality {

    @SerializedName("duration")
    private Double duration;

    public final Double getDuration() {
        return duration;
    }
}
