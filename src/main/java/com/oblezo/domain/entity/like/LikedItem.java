/*
 * Records one like action on an object: the object guid, the related task and card guids, an
 * ILikable.Type category, an add flag, a sent flag and a creation timestamp as a long. All fields
 * are final and set once in the constructor, and only getters are exposed.
 */
package com.oblezo.domain.entity.like;

import com.oblezo.domain.entity.basic.ILikable;

public class LikedItem {

    private final String objectGuid;
    private final String taskGuid;
    private final String cardGuid;
    /**
     * This is ILikable.Type, not the Type enum nested below; the two are separate types.
     */
    private final ILikable.Type type;
    private final boolean add;
    private final boolean isSent;
    private final long createdAt;

    public LikedItem(String objectGuid, String taskGuid, String cardGuid, ILikable.Type type,
                     boolean add, boolean isSent, long createdAt) {
        this.objectGuid = objectGuid;
        this.taskGuid = taskGuid;
        this.cardGuid = cardGuid;
        this.add = add;
        this.isSent = isSent;
        this.type = type;
        this.createdAt = createdAt;
    }

    public String getCardGuid() {
        return cardGuid;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getObjectGuid() {
        return objectGuid;
    }

    public String getTaskGuid() {
        return taskGuid;
    }

    public ILikable.Type getType() {
        return type;
    }

    public boolean isAdd() {
        return add;
    }

    public boolean isSent() {
        return isSent;
    }

    @Override
    public String toString() {
        // createdAt is left out of this string.
        return getClass().getName() + " objectGuid = " + objectGuid +
                " taskGuid = " + taskGuid + " cardGuid = " + cardGuid +
                " type = " + type + " isAdd = " + add + " isSent = " + isSent;
    }

    public enum Type {
        POST, TRAINING, DUEL
    }
}
