/*
 * Shared task filter whose status value is "completed", returned by
 * TaskFilter.Companion.completed().
 */
package com.oblezo.data.api.requests;

final class CompletedTaskFilter extends TaskFilter {

    public static final CompletedTaskFilter INSTANCE = new CompletedTaskFilter();

    private CompletedTaskFilter() {
        super("completed");
    }
}
