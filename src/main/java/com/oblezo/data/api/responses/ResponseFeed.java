/*
 * Holds a list of ResponseFeedItem by reference without copying it, and getData() returns that
 * same list.
 */
package com.oblezo.data.api.responses;

import java.util.List;

public class ResponseFeed {
    private final List<ResponseFeedItem> data;

    public ResponseFeed(List<ResponseFeedItem> data) {
        this.data = data;
    }

    public List<ResponseFeedItem> getData() {
        return this.data;
    }
}
