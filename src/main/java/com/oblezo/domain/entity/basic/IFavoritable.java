package com.oblezo.domain.entity.basic;

public interface IFavoritable {
    /**
     * When false, BasicCard reports DISABLED from getFavoriteType.
     */
    boolean isFavoritable();

    /**
     * User's favorite state
     *
     * @return true if user added this item to favorites and false otherwise
     */
    boolean isFavorite();

    /**
     * Get count of favorites
     *
     * @return count of favorites
     */
    int getFavoritesCount();

    /**
     * Returns type of favorite. Duel, training, post or disabled
     *
     * @return favorite type
     */
    Type getFavoriteType();

    /**
     * Id of the parent entity.
     *
     * @return parent id
     */
    String getParentId();

    /**
     * Id of child to send request.
     *
     * @return child id
     */
    String getChildId();

    /**
     * DISABLED means no favorite action is offered. BasicCard only ever returns POST or DISABLED.
     */
    enum Type {
        POST, TRAINING, DUEL, DISABLED
    }
}
