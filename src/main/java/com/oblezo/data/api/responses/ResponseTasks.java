/*
 * Holds a list of ResponseTaskItem by reference without copying it, and getData() returns that
 * same list.
 */
package com.oblezo.data.api.responses;

import java.util.List;

public class ResponseTasks {
    private final List<ResponseTaskItem> data;

    public ResponseTasks(List<ResponseTaskItem> data) {
        this.data = data;
    }

    public List<ResponseTaskItem> getData() {
        return this.data;
    }
}
