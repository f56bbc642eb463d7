/*
 * Models a longread card as a BasicCard of type LONGREAD plus an ordered list of blocks. Each
 * block is either a text block or an image with a caption. The card owns its list: setItems copies
 * the given elements into it, and getItems hands out a read-only view. Equality and hash codes
 * combine the BasicCard fields with the blocks, which are compared in order by their own values.
 */
package com.oblezo.domain.entity.cards;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/** A longread card: a column of text blocks and images with captions. */
public class LongreadCard extends BasicCard {
    /**
     * Never null; setItems replaces its contents in place.
     */
    private final List<LongreadItem> items = new ArrayList<>();

    public LongreadCard(
            String guid,
            String label,
            String imageUrl,
            String description,
            long timestamp,
            int favoritesCount,
            int likesCount
    ) {
        super(guid, Type.LONGREAD, label, imageUrl, description, timestamp, favoritesCount, likesCount);
    }

    public List<LongreadItem> getItems() {
        // A read-only view of the live list, so later setItems calls show through it.
        return Collections.unmodifiableList(items);
    }

    public void setItems(List<? extends LongreadItem> sourceItems) {
        // Clears first, so a null argument leaves the card with no items.
        items.clear();
        if (sourceItems != null) {
            items.addAll(sourceItems);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LongreadCard)) return false;
        // The base card fields must match as well.
        if (!super.equals(o)) return false;
        LongreadCard that = (LongreadCard) o;
        // List equality: the same blocks in a different order are not equal.
        return Objects.equals(items, that.items);
    }

    @Override
    public int hashCode() {
        // Includes the base hash so that equal cards hash alike.
        return Objects.hash(super.hashCode(), items);
    }

    /** One block of a longread. */
    public abstract static class LongreadItem implements Serializable {
    }

    /** A block of (HTML) text. */
    public static class LongreadText extends LongreadItem {
        private final String text;

        public LongreadText(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof LongreadText)) return false;
            // Compares the text only; two null texts are equal.
            return Objects.equals(text, ((LongreadText) o).text);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(text);
        }
    }

    /** An image with its caption. */
    public static class LongreadImage extends LongreadItem {
        private final String imageUrl;
        private final String description;

        public LongreadImage(String imageUrl, String description) {
            this.imageUrl = imageUrl;
            this.description = description;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getDescription() {
            return description;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof LongreadImage)) return false;
            LongreadImage that = (LongreadImage) o;
            // Both the URL and the caption must match; nulls count as equal.
            return Objects.equals(imageUrl, that.imageUrl) && Objects.equals(description, that.description);
        }

        @Override
        public int hashCode() {
            return Objects.hash(imageUrl, description);
        }
    }
}
