/*
 * Immutable record of a counter change for a duel, training or post item, carrying the item id,
 * card id, favorites and likes counts, and whether the change adds or removes. The constructor is
 * private, so instances come only from createAdd and createRemove, which differ only in the isAdd
 * flag.
 */
package com.oblezo.domain.entity;

public class CounterUpdater {

    public enum Type {
        DUEL,
        TRAINING,
        POST
    }

    private final Type type;
    private final String id;
    private final String cardId;
    private final int favoritesCount;
    private final int likesCount;
    private final boolean isAdd;

    private CounterUpdater(Type type, String id, String cardId, int favoritesCount, int likesCount, boolean isAdd) {
        this.type = type;
        this.id = id;
        this.cardId = cardId;
        this.favoritesCount = favoritesCount;
        this.likesCount = likesCount;
        this.isAdd = isAdd;
    }

    public String getCardId() {
        return cardId;
    }

    public int getFavoritesCount() {
        return favoritesCount;
    }

    public String getId() {
        return id;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public Type getType() {
        return type;
    }

    /**
     * Builds an update with isAdd true; all other fields are stored as given.
     */
    public static CounterUpdater createAdd(Type type, String id, String cardId, int favoritesCount, int likesCount) {
        return new CounterUpdater(type, id, cardId, favoritesCount, likesCount, true);
    }

    /**
     * Builds an update with isAdd false; the counts are stored as given and not negated.
     */
    public static CounterUpdater createRemove(Type type, String id, String cardId, int favoritesCount, int likesCount) {
        return new CounterUpdater(type, id, cardId, favoritesCount, likesCount, false);
    }

    public boolean isAdd() {
        return isAdd;
    }

    /**
     * Lists type, ids and both counts.
     */
    @Override
    public String toString() {
        return "CounterUpdater{" +
                "type=" + type +
                ", id='" + id + '\'' +
                ", cardId='" + cardId + '\'' +
                ", favoritesCount=" + favoritesCount +
                ", likesCount=" + likesCount +
                '}';
    }
}
