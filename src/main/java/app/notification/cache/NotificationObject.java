/*
 * Immutable record of one cached notification, whose thirteen fields match the columns of the
 * notification table that the notification DAO writes and reads. The flags isShown, isSent,
 * isPublished and isAssignee are plain booleans, and hashCode treats each string except guid as
 * possibly null. equals compares all thirteen fields, and hashCode folds the same fields together
 * with multiplier 31.
 */
package app.notification.cache;

import xl.k_2;

public final class NotificationObject {
    private final String cardId;
    private final String description;
    /**
     * Unlike the other strings, guid is hashed without a null check, so hashCode requires it to be
     * non-null. The DAO's update statements match rows by this value.
     */
    private final String guid;
    private final String image;
    private final boolean isAssignee;
    private final boolean isPublished;
    /**
     * Rows whose isSent is false are listed by getUnsentGuids; NotificationToObjectMapper sets it
     * to true on encode.
     */
    private final boolean isSent;
    private final boolean isShown;
    private final String postGuid;
    /**
     * Sort key for getNotifications, newest first. When the value traces back to
     * ResponseItemToNotificationMapper it is in milliseconds, converted there from seconds.
     */
    private final long timestamp;
    private final String title;
    /**
     * Holds the name of a Notification.Type constant when written by NotificationToObjectMapper;
     * decoding maps a null or unknown name to TYPE_CUSTOM.
     */
    private final String type;
    private final int unique;

    public NotificationObject(String guid, int unique, String type, String title, String description, long timestamp, String image, boolean isShown, String cardId, String postGuid, boolean isSent, boolean isPublished, boolean isAssignee) {
        k_2.g(guid, "guid");
        this.guid = guid;
        this.unique = unique;
        this.type = type;
        this.title = title;
        this.description = description;
        this.timestamp = timestamp;
        this.image = image;
        this.isShown = isShown;
        this.cardId = cardId;
        this.postGuid = postGuid;
        this.isSent = isSent;
        this.isPublished = isPublished;
        this.isAssignee = isAssignee;
    }

    public final String getCardId() {
        return this.cardId;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getGuid() {
        return this.guid;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getPostGuid() {
        return this.postGuid;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getType() {
        return this.type;
    }

    public final int getUnique() {
        return this.unique;
    }

    public final boolean isAssignee() {
        return this.isAssignee;
    }

    public final boolean isPublished() {
        return this.isPublished;
    }

    public final boolean isSent() {
        return this.isSent;
    }

    public final boolean isShown() {
        return this.isShown;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationObject)) {
            return false;
        }
        NotificationObject notificationObject = (NotificationObject) obj;
        // Fields are checked in constructor order, and the first mismatch returns false.
        if (!k_2.b(this.guid, notificationObject.guid)) {
            return false;
        }
        if (this.unique != notificationObject.unique) {
            return false;
        }
        if (!k_2.b(this.type, notificationObject.type)) {
            return false;
        }
        if (!k_2.b(this.title, notificationObject.title)) {
            return false;
        }
        if (!k_2.b(this.description, notificationObject.description)) {
            return false;
        }
        if (this.timestamp != notificationObject.timestamp) {
            return false;
        }
        if (!k_2.b(this.image, notificationObject.image)) {
            return false;
        }
        if (this.isShown != notificationObject.isShown) {
            return false;
        }
        if (!k_2.b(this.cardId, notificationObject.cardId)) {
            return false;
        }
        if (!k_2.b(this.postGuid, notificationObject.postGuid)) {
            return false;
        }
        if (this.isSent != notificationObject.isSent) {
            return false;
        }
        if (this.isPublished != notificationObject.isPublished) {
            return false;
        }
        return this.isAssignee == notificationObject.isAssignee;
    }

    @Override
    public int hashCode() {
        // For example, guid "a" has String hash 97 and unique 2, giving 97 * 31 + 2 = 3009. Each
        // later field multiplies the running value by 31 and adds its own hash, with null strings
        // adding 0 and true flags adding 1.
        int result = (this.guid.hashCode() * 31) + this.unique;
        result = (result * 31) + (this.type == null ? 0 : this.type.hashCode());
        result = (result * 31) + (this.title == null ? 0 : this.title.hashCode());
        result = (result * 31) + (this.description == null ? 0 : this.description.hashCode());
        // Long.hashCode XORs the high 32 bits into the low ones, so a timestamp of 1000
        // contributes 1000.
        result = (result * 31) + Long.hashCode(this.timestamp);
        result = (result * 31) + (this.image == null ? 0 : this.image.hashCode());
        result = (result * 31) + (this.isShown ? 1 : 0);
        result = (result * 31) + (this.cardId == null ? 0 : this.cardId.hashCode());
        result = (result * 31) + (this.postGuid == null ? 0 : this.postGuid.hashCode());
        result = (result * 31) + (this.isSent ? 1 : 0);
        result = (result * 31) + (this.isPublished ? 1 : 0);
        return (result * 31) + (this.isAssignee ? 1 : 0);
    }

    @Override
    public String toString() {
        return "NotificationObject(guid=" + this.guid + ", unique=" + this.unique + ", type=" + this.type + ", title=" + this.title + ", description=" + this.description + ", timestamp=" + this.timestamp + ", image=" + this.image + ", isShown=" + this.isShown + ", cardId=" + this.cardId + ", postGuid=" + this.postGuid + ", isSent=" + this.isSent + ", isPublished=" + this.isPublished + ", isAssignee=" + this.isAssignee + ")";
    }
}
