/*
 * Wraps a list of tag strings, held by reference, for filtering by hashtags.
 */
package com.oblezo.data.api.requests;

import java.util.List;

public class RequestHashTagFilters {

    private final List<String> tags;

    public RequestHashTagFilters(List<String> tags) {
        this.tags = tags;
    }

    public List<String> getTags() {
        return tags;
    }
}
