/*
 * Immutable request body carrying only whether a task was completed.
 */
package com.oblezo.data.api.requests;

public class RequestTaskResult {

    private final boolean completed;

    public RequestTaskResult(boolean completed) {
        this.completed = completed;
    }

    public boolean isCompleted() {
        return completed;
    }
}
