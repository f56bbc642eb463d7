/*
 * Response wrapper that holds a list of ResponseUpdateCardItem entries, set once in the
 * constructor and exposed read-only.
 */
package com.oblezo.data.api.responses;

import java.util.List;

public class ResponseUpdateCard {
    private final List<ResponseUpdateCardItem> data;

    public ResponseUpdateCard(List<ResponseUpdateCardItem> data) {
        this.data = data;
    }

    public List<ResponseUpdateCardItem> getData() {
        return data;
    }
}
