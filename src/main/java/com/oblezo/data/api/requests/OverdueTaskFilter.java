/*
 * Shared task filter whose status value is "overdue", returned by TaskFilter.Companion.overdue().
 */
package com.oblezo.data.api.requests;

final class OverdueTaskFilter extends TaskFilter {

    public static final OverdueTaskFilter INSTANCE = new OverdueTaskFilter();

    private OverdueTaskFilter() {
        super("overdue");
    }

}
