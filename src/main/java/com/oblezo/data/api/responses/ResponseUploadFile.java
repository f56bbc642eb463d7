/*
 * Immutable holder for a single link string that is set at construction and returned unchanged by
 * getLink().
 */
package com.oblezo.data.api.responses;

public class ResponseUploadFile {
    private final String link;

    public ResponseUploadFile(String link) {
        this.link = link;
    }

    public String getLink() {
        return this.link;
    }
}
