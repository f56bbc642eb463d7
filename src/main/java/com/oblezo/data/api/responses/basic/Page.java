/*
 * Gson model of paging fields; each stays null when its key is absent from JSON.
 */
package com.oblezo.data.api.responses.basic;

import com.google.gson.annotations.SerializedName;

public class Page {

    @SerializedName("count")
    public Integer count;
    @SerializedName("offset")
    public Integer offset;
}
