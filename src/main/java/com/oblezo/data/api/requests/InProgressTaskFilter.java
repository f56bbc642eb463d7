/*
 * Shared task filter whose status value is "in_progress", returned by
 * TaskFilter.Companion.inProgress().
 */
package com.oblezo.data.api.requests;

final class InProgressTaskFilter extends TaskFilter {

    public static final InProgressTaskFilter INSTANCE = new InProgressTaskFilter();

    private InProgressTaskFilter() {
        super("in_progress");
    }
}
