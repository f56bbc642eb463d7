package com.oblezo.domain.entity.basic;

public interface ILikable {
    /**
     * When false, BasicCard reports DISABLED from getLikableType.
     */
    boolean isLikable();

    /**
     * User's like state
     *
     * @return true if user liked this item and false otherwise
     */
    boolean isLiked();

    /**
     * Get count of likes
     *
     * @return count of likes
     */
    int getLikesCount();

    /**
     * Returns type of like. Duel, post or disabled
     *
     * @return like type
     */
    Type getLikableType();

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
     * There is no TRAINING value, so trainings cannot be given a like type.
     */
    enum Type {
        DUEL, POST, DISABLED
    }
}
