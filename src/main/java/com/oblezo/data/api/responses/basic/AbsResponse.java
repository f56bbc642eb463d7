/*
 * Generic Gson response wrapper whose single payload comes from the JSON "data" key.
 */
package com.oblezo.data.api.responses.basic;

import com.google.gson.annotations.SerializedName;

public abstract class AbsResponse<T> {

    @SerializedName("data")
    private T data;

    public T getData() {
        return data;
    }
}
