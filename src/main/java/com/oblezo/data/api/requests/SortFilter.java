/*
 * Builds one-key sort objects for list requests: each private subclass holds a single field whose
 * JSON key names the column and whose value is "asc" or "desc". Callers use the static shortcuts,
 * which forward to the single Companion instance, and that instance builds a new subclass object
 * on every call. For example, SortFilter.createdAtDesc() calls Companion.createdAtDesc(), which
 * returns new CreatedAt("desc"), and Gson serializing that object writes {"created_at":"desc"}.
 * The constructor and the subclasses are private, so these factory methods are the only way to
 * obtain a SortFilter.
 */
package com.oblezo.data.api.requests;

import com.google.gson.annotations.SerializedName;

public abstract class SortFilter {

    /**
     * Private, so only the nested subclasses below can extend this class; outside code can neither
     * subclass it nor create one.
     */
    private SortFilter() { }

    public static final SortFilter completedAtAsc() {
        // Companion here resolves to the static field, not the nested class, because Java prefers
        // a variable over a type of the same name, and these are instance methods.
        return Companion.completedAtAsc();
    }

    public static final SortFilter completedAtDesc() {
        return Companion.completedAtDesc();
    }

    public static final SortFilter createdAtAsc() {
        return Companion.createdAtAsc();
    }

    public static final SortFilter createdAtDesc() {
        return Companion.createdAtDesc();
    }

    public static final SortFilter overdueAtAsc() {
        return Companion.overdueAtAsc();
    }

    public static final SortFilter overdueAtDesc() {
        return Companion.overdueAtDesc();
    }

    public static final SortFilter percentageAsc() {
        return Companion.percentageAsc();
    }

    public static final SortFilter percentageDesc() {
        return Companion.percentageDesc();
    }

    public static final SortFilter publishedAtAsc() {
        return Companion.publishedAtAsc();
    }

    public static final SortFilter publishedAtDesc() {
        return Companion.publishedAtDesc();
    }

    public static final SortFilter updatedAtAsc() {
        return Companion.updatedAtAsc();
    }

    public static final SortFilter updatedAtDesc() {
        return Companion.updatedAtDesc();
    }

    /**
     * Each subclass below stores the direction string under its own serialized key and differs
     * from the others only in that key.
     */
    private static final class CompletedAt extends SortFilter {

        @SerializedName("completed_at")
        private final String completedAt;

        public CompletedAt(String completedAt) {
            this.completedAt = completedAt;
        }

        public String getCompletedAt() {
            return completedAt;
        }
    }

    private static final class CreatedAt extends SortFilter {

        @SerializedName("created_at")
        private final String createdAt;

        public CreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getCreatedAt() {
            return createdAt;
        }
    }

    private static final class UpdatedAt extends SortFilter {

        @SerializedName("updated_at")
        private final String updatedAt;

        public UpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }
    }

    private static final class PublishedAt extends SortFilter {

        @SerializedName("published_at")
        private final String publishedAt;

        public PublishedAt(String publishedAt) {
            this.publishedAt = publishedAt;
        }

        public String getPublishedAt() {
            return publishedAt;
        }
    }

    private static final class OverdueAt extends SortFilter {

        @SerializedName("overdue_at")
        private final String overdueAt;

        public OverdueAt(String overdueAt) {
            this.overdueAt = overdueAt;
        }

        public String getOverdueAt() {
            return overdueAt;
        }
    }

    private static final class Percentage extends SortFilter {

        @SerializedName("percentage")
        private final String percentage;

        public Percentage(String percentage) {
            this.percentage = percentage;
        }

        public String getPercentage() {
            return percentage;
        }
    }

    /**
     * Stateless factory whose private constructor leaves the static field at the bottom as its
     * single instance; each of its methods returns a new object rather than a shared one.
     */
    public static final class Companion {
        private Companion() { }

        /**
         * These are the only two direction values that any subclass receives through this code.
         */
        private static final String DESC = "desc";
        private static final String ASC = "asc";

        public SortFilter completedAtDesc() {
            return new CompletedAt(DESC);
        }

        public SortFilter completedAtAsc() {
            return new CompletedAt(ASC);
        }

        public SortFilter createdAtDesc() {
            return new CreatedAt(DESC);
        }

        public SortFilter createdAtAsc() {
            return new CreatedAt(ASC);
        }

        public SortFilter updatedAtDesc() {
            return new UpdatedAt(DESC);
        }

        public SortFilter updatedAtAsc() {
            return new UpdatedAt(ASC);
        }

        public SortFilter publishedAtDesc() {
            return new PublishedAt(DESC);
        }

        public SortFilter publishedAtAsc() {
            return new PublishedAt(ASC);
        }

        public SortFilter overdueAtDesc() {
            return new OverdueAt(DESC);
        }

        public SortFilter overdueAtAsc() {
            return new OverdueAt(ASC);
        }

        public SortFilter percentageDesc() {
            return new Percentage(DESC);
        }

        public SortFilter percentageAsc() {
            return new Percentage(ASC);
        }

    }

    /**
     * Initialized when SortFilter is first loaded, so it is ready before any static shortcut above
     * runs.
     */
    public static final Companion Companion = new Companion();
}
