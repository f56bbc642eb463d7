package com.oblezo.domain.entity.basic;

public interface IShareable {
    /**
     * User's shared state
     *
     * @return true if user shared this and false otherwise
     */
    boolean isShared();

    /**
     * In BasicCard this is a plain flag, independent of which owner ids are set.
     */
    boolean isShareable();

    /**
     * Get count of shared
     *
     * @return count of shares
     */
    int getSharedCount();

    /**
     * Returns type of shared. Training, duel, post, training category or disabled
     *
     * @return shared type
     */
    Type getShareableType();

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

    int getSharedViewCount();

    /**
     * TRAINING_CATEGORY exists only here, not in the like or favorite types.
     */
    enum Type {
        TRAINING, DUEL, POST, TRAINING_CATEGORY, DISABLED
    }
}
