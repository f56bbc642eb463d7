/*
 * Wraps a list of task ids, held by reference rather than copied.
 */
package com.oblezo.data.api.requests;

import java.util.List;

public class RequestTasksFilter {

    private final List<String> id;

    public RequestTasksFilter(List<String> id) {
        this.id = id;
    }

    public List<String> getId() {
        return id;
    }
}
