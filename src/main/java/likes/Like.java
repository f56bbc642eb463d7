/*
 * Holds one row of the `likes` table as an immutable value: the constructor sets all seven fields
 * once, and equality, hash code and text form are built from all seven of them.
 */
package likes;

/**
 * A like or unlike the user made on a duel or a feed post, kept in the `likes` table until it
 * reaches the server (the entity the schema names {@code com.oblezo.data.persistent.like.LikeObject}).
 */
public class Like {

    private final String objectGuid;
    private final String taskGuid;
    private final String cardGuid;
    /**
     * The ordinal of ILikable.Type, which LikedItemMapper writes and reads back through values().
     */
    private final int type;
    /**
     * True for a like, false for an unlike; toggleLike sets it to the opposite of the item's
     * current liked flag.
     */
    private final boolean isAdd;
    /**
     * LikeDao_Impl.getNotSentLikes returns only rows where this is stored as 0.
     */
    private final boolean isSent;
    private final long createdAt;

    public Like(String objectGuid, String taskGuid, String cardGuid, int type, boolean isAdd, boolean isSent, long createdAt) {
        this.objectGuid = objectGuid;
        this.taskGuid = taskGuid;
        this.cardGuid = cardGuid;
        this.type = type;
        this.isAdd = isAdd;
        this.isSent = isSent;
        this.createdAt = createdAt;
    }

    public String getObjectGuid() {
        return objectGuid;
    }

    public String getTaskGuid() {
        return taskGuid;
    }

    public String getCardGuid() {
        return cardGuid;
    }

    public int getType() {
        return type;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public boolean isSent() {
        return isSent;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Like)) {
            return false;
        }
        Like other = (Like) o;
        // Two rows are equal only when all seven fields match; the guids go through
        // Objects.equals, so two null guids count as equal.
        return type == other.type && isAdd == other.isAdd && isSent == other.isSent && createdAt == other.createdAt
                && java.util.Objects.equals(objectGuid, other.objectGuid)
                && java.util.Objects.equals(taskGuid, other.taskGuid)
                && java.util.Objects.equals(cardGuid, other.cardGuid);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(objectGuid, taskGuid, cardGuid, type, isAdd, isSent, createdAt);
    }

    @Override
    public String toString() {
        // The text names the value LikeObject, the entity name the schema uses, rather than this
        // class's own name.
        return "LikeObject(objectGuid=" + objectGuid + ", taskGuid=" + taskGuid + ", cardGuid=" + cardGuid
                + ", type=" + type + ", isAdd=" + isAdd + ", isSent=" + isSent + ", createdAt=" + createdAt + ")";
    }
}
