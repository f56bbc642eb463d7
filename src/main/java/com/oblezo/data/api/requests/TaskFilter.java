/*
 * Task status filter serialized as {"status": value}. It keeps one shared instance per status,
 * reached through the Companion singleton, so unlike SortFilter, repeated calls return the same
 * object.
 */
package com.oblezo.data.api.requests;

import logging.Logger;

import com.google.gson.annotations.SerializedName;

public abstract class TaskFilter {

    @SerializedName("status")
    private final String status;

    /**
     * Package-private, so only the three status subclasses in this package can extend it.
     */
    TaskFilter(String status) {
        this.status = status;
        Logger.log(": ");
    }

    public String getStatus() {
        return status;
    }

    public static final class Companion {
        private Companion() {
        }

        public TaskFilter completed() {
            return CompletedTaskFilter.INSTANCE;
        }

        public TaskFilter inProgress() {
            return InProgressTaskFilter.INSTANCE;
        }

        public TaskFilter overdue() {
            return OverdueTaskFilter.INSTANCE;
        }
    }

    public static final Companion Companion = new Companion();
}
