/*
 * Timeline card holding an ordered list of timeline entries, each with a title, description, image
 * URL and date string. The card owns its list: setItems clears it and copies the entries in, and
 * getItems returns a read-only view. After that, an entry can change only through its own
 * setDescription.
 */
package com.oblezo.domain.entity.cards;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class TimelineCard extends BasicCard {
    private final List<TimelineItem> items = new ArrayList<>();

    public TimelineCard(
            String guid,
            String title,
            String imageUrl,
            String description,
            long orderIndex,
            int itemIndex,
            int itemsCount
    ) {
        super(guid, Type.TIMELINE, title, imageUrl, description, orderIndex, itemIndex, itemsCount);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TimelineCard)) return false;
        if (!super.equals(o)) return false;
        TimelineCard that = (TimelineCard) o;
        return Objects.equals(items, that.items);
    }

    public List<TimelineItem> getItems() {
        return Collections.unmodifiableList(items);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), items);
    }

    public void setItems(List<TimelineItem> sourceItems) {
        // Clearing first makes this a full replacement rather than an append. The caller's list is
        // copied, so later changes to that list do not reach the card. A null argument throws from
        // addAll after the list has already been cleared.
        items.clear();
        items.addAll(sourceItems);
    }


    /**
     * Value object for one timeline entry. Only description is mutable, and it takes part in
     * equals and hashCode, so setting it changes the entry's hash.
     */
    public static class TimelineItem implements Serializable {
        private final String title;
        private final String imageUrl;
        private final String date;
        private String description;

        /**
         * The parameter order puts description before imageUrl, unlike the field order, so callers
         * must pass arguments in this order.
         */
        public TimelineItem(String title, String description, String imageUrl, String date) {
            this.title = title;
            this.description = description;
            this.imageUrl = imageUrl;
            this.date = date;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof TimelineItem)) return false;
            TimelineItem item = (TimelineItem) o;
            // All four fields take part, and Objects.equals treats two null values as equal.
            return Objects.equals(title, item.title) &&
                    Objects.equals(description, item.description) &&
                    Objects.equals(imageUrl, item.imageUrl) &&
                    Objects.equals(date, item.date);
        }

        public String getDate() {
            return date;
        }

        public String getDescription() {
            return description;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public int hashCode() {
            return Objects.hash(description, date, imageUrl, title);
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
