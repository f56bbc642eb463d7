/*
 * Package-private holder for a list of ResponseCommentItem that is exposed only as a read-only
 * view.
 */
package com.oblezo.data.api.responses;

import java.util.Collections;
import java.util.List;

class ResponseComments {
    private final List<ResponseCommentItem> data;

    public ResponseComments(List<ResponseCommentItem> data) {
        // unmodifiableList throws NullPointerException on a null list, and it wraps the list
        // without copying it, so later changes to the caller's list still show through getData().
        this.data = Collections.unmodifiableList(data);
    }

    public List<ResponseCommentItem> getData() {
        return this.data;
    }
}
