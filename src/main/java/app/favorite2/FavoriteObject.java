/*
 * Immutable record of one favorite entry: the guids of the object, task and card, an int type, the
 * isAdd and isSent flags and a long timestamp. All of them are set once in the constructor and
 * read through getters. Equals and hashCode are not overridden, so two instances compare equal
 * only when they are the same object.
 */
package app.favorite2;

public class FavoriteObject {

    private final String objectGuid;
    private final String taskGuid;
    private final int type;
    private final boolean isAdd;
    private final boolean isSent;
    private final String cardGuid;
    private final long timestamp;

    public FavoriteObject(String objectGuid, String taskGuid, int type, boolean isAdd, boolean isSent, String cardGuid, long timestamp) {
        this.objectGuid = objectGuid;
        this.taskGuid = taskGuid;
        this.type = type;
        this.isAdd = isAdd;
        this.isSent = isSent;
        this.cardGuid = cardGuid;
        this.timestamp = timestamp;
    }

    public String getCardGuid() {
        return cardGuid;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getObjectGuid() {
        return objectGuid;
    }

    public String getTaskGuid() {
        return taskGuid;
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

    @Override
    public String toString() {
        // The timestamp field is left out of this text, so two records that differ only in
        // timestamp print the same.
        return "FavoriteObject{" +
                "objectGuid='" + objectGuid + '\'' +
                ", taskGuid='" + taskGuid + '\'' +
                ", type=" + type +
                ", isAdd=" + isAdd +
                ", isSent=" + isSent +
                ", cardGuid='" + cardGuid + '\'' +
                '}';
    }
}
