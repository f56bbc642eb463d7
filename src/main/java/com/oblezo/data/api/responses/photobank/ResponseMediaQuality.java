/*
 * Gson model of one media quality entry with an id, type, url, a has_versions flag and a list of
 * versions, and it is the base class for the audio and video variants.
 */
package com.oblezo.data.api.responses.photobank;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Media quality item in photobank
 */
public class ResponseMediaQuality {

    @SerializedName("id")
    private String id;

    @SerializedName("has_versions")
    private Boolean hasVersions;

    /**
     * The list is built empty here, so when the JSON has no "versions" key, getVersions returns an
     * empty list rather than null.
     */
    @SerializedName("versions")
    private final List<ResponseMediaQualityItem> versions = new ArrayList<>();

    @SerializedName("url")
    private String url;

    @SerializedName("type")
    private String type;

    public final Boolean getHasVersions() {
        return hasVersions;
    }

    public final String getId() {
        return id;
    }

    public final String getType() {
        return type;
    }

    public final String getUrl() {
        return url;
    }

    /**
     * Returns the stored list itself, so changes made by a caller alter this response.
     */
    public final List<ResponseMediaQualityItem> getVersions() {
        return versions;
    }
}
