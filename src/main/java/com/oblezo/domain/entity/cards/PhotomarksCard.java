/*
 * Holds a photo-marks card: an image, a question and a congratulations text, plus marks placed on
 * the image, each a coloured circle with a description. The card keeps its own mark list, refilled
 * by setItems and exposed read-only by getItems. equals and hashCode add these fields to the
 * BasicCard comparison, and the marks compare by value.
 */
package com.oblezo.domain.entity.cards;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class PhotomarksCard extends BasicCard {

    private final List<PhotoTagsItem> items = new ArrayList<>();

    /**
     * Separate from the image passed to the constructor, which goes to BasicCard; this field stays
     * null until setImage runs.
     */
    private String image;
    private String question;
    private String congratulations;

    public PhotomarksCard(String guid, String label, String image, String description,
        long timestamp, int favoritesCount, int likesCount)
    {
        super(guid, Type.PHOTOMARK, label, image, description, timestamp, favoritesCount, likesCount);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (!(o instanceof PhotomarksCard)) { return false; }
        if (!super.equals(o)) { return false; }

        PhotomarksCard photomarksCard = (PhotomarksCard) o;

        return Objects.equals(image,            photomarksCard.image)
            && Objects.equals(question,         photomarksCard.question)
            && Objects.equals(congratulations,  photomarksCard.congratulations)
            && Objects.equals(items, photomarksCard.items);
    }

    public String getCongratulations() { return congratulations; }

    public String getImage() { return image; }

    public List<PhotoTagsItem> getItems() { return Collections.unmodifiableList(items); }

    public String getQuestion() { return question; }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), image, question, congratulations, items);
    }

    public void setCongratulations(String congratulations) { this.congratulations = congratulations; }

    public void setImage(String image) { this.image = image; }

    /**
     * Clears and then copies, so later edits to the caller's list do not reach the card, and
     * earlier getItems views show the new marks.
     */
    public void setItems(List<PhotoTagsItem> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    public void setQuestion(String question) { this.question = question; }

    /**
     * Immutable mark: a circle centred at x, y with the given radius, a colour type and a
     * description.
     */
    public static class PhotoTagsItem implements Serializable {

        private final Type      type;
        private final float     x;
        private final float     y;
        private final float     radius;
        private final String    description;

        public PhotoTagsItem(Type type, float x, float y, float radius, String description) {
            this.type        = type;
            this.x           = x;
            this.y           = y;
            this.radius      = radius;
            this.description = description;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) { return true; }
            // The getClass test keeps a subclass instance from ever equalling a plain mark.
            if (o == null || getClass() != o.getClass()) { return false; }
            PhotoTagsItem item = (PhotoTagsItem) o;
            // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which
            // matches the boxed Float hashing in hashCode.
            return Float.compare(item.getX(),           this.getX())        == 0
                    && Float.compare(item.getY(),       this.getY())        == 0
                    && Float.compare(item.getRadius(),  this.getRadius())   == 0
                    && getType()        == item.getType()
                    && Objects.equals(getDescription(), item.getDescription());
        }

        public String getDescription() { return description; }

        public float getRadius() { return radius; }

        public Type getType() { return type; }

        public float getX() { return x; }

        public float getY() { return y; }

        @Override
        public int hashCode() {
            return Objects.hash(getType(), getX(), getY(), getRadius(), getDescription());
        }

        public enum Type {

            RED, GREEN, BLUE, ORANGE

        }

    }
}
