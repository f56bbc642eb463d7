/*
 * Generic Gson wrapper whose "data" key holds a JSON array, and getData returns null when that key
 * is missing.
 */
package com.oblezo.data.api.responses.likes;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public abstract class AbsListResponse<T> {

    @SerializedName("data")
    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
