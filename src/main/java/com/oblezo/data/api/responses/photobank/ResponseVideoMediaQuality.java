/*
 * Video media quality entry that adds an external id, read from JSON "external_id", to the shared
 * fields.
 */
package com.oblezo.data.api.responses.photobank;

import com.google.gson.annotations.SerializedName;

/**
 * Media quality item in photobank
 */
public final class ResponseVideoMediaQuality extends ResponseMediaQuality {

    @SerializedName("external_id")
    private String externalId;

    public final String getExternalId() {
        return externalId;
    }
}
