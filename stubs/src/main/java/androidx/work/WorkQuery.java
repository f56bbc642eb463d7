package androidx.work;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for work-runtime 2.4's WorkQuery (the served work-runtime is 2.3.4, which lacks it): which work
 * to look up by tag, state and unique name. {@code m1.n_2.h} answers it with the 2.3 API.
 */
public final class WorkQuery {

    private final List<String> tags;
    private final List<WorkInfo.State> states;
    private final List<String> uniqueWorkNames;

    WorkQuery(Builder builder) {
        tags = Collections.unmodifiableList(new ArrayList<>(builder.tags));
        states = Collections.unmodifiableList(new ArrayList<>(builder.states));
        uniqueWorkNames = Collections.unmodifiableList(new ArrayList<>(builder.uniqueWorkNames));
    }

    public List<String> getTags() {
        return tags;
    }

    public List<WorkInfo.State> getStates() {
        return states;
    }

    public List<String> getUniqueWorkNames() {
        return uniqueWorkNames;
    }

    public static final class Builder {

        private final List<String> tags = new ArrayList<>();
        private final List<WorkInfo.State> states = new ArrayList<>();
        private final List<String> uniqueWorkNames = new ArrayList<>();

        private Builder() {
        }

        public static Builder fromTags(List<String> tags) {
            Builder builder = new Builder();
            builder.tags.addAll(tags);
            return builder;
        }

        public static Builder fromStates(List<WorkInfo.State> states) {
            Builder builder = new Builder();
            builder.states.addAll(states);
            return builder;
        }

        public static Builder fromUniqueWorkNames(List<String> names) {
            Builder builder = new Builder();
            builder.uniqueWorkNames.addAll(names);
            return builder;
        }

        public Builder addTags(List<String> tags) {
            this.tags.addAll(tags);
            return this;
        }

        public Builder addStates(List<WorkInfo.State> states) {
            this.states.addAll(states);
            return this;
        }

        public Builder addUniqueWorkNames(List<String> names) {
            uniqueWorkNames.addAll(names);
            return this;
        }

        public WorkQuery build() {
            if (tags.isEmpty() && states.isEmpty() && uniqueWorkNames.isEmpty()) {
                throw new IllegalArgumentException("Must specify ids, uniqueNames, tags or states when building a WorkQuery");
            }
            return new WorkQuery(this);
        }
    }
}
