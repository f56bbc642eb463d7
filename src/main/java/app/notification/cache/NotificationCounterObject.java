/*
 * Immutable pair of a row id and an unseen count, matching the two columns the counter DAO writes;
 * equality and hashing both use the two values.
 */
package app.notification.cache;

public final class NotificationCounterObject {
    private final int count;
    private final int id;

    public NotificationCounterObject(int id, int count) {
        this.id = id;
        this.count = count;
    }

    public final int getCount() {
        return this.count;
    }

    public final int getId() {
        return this.id;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationCounterObject)) {
            return false;
        }
        NotificationCounterObject notificationCounterObject = (NotificationCounterObject) obj;
        if (this.id != notificationCounterObject.id) {
            return false;
        }
        return this.count == notificationCounterObject.count;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so id 1 and count 5 hash to 1 * 31 + 5 = 36,
        // while id 5 and count 1 give 5 * 31 + 1 = 156.
        return (Integer.hashCode(this.id) * 31) + Integer.hashCode(this.count);
    }

    @Override
    public String toString() {
        return "NotificationCounterObject(id=" + this.id + ", count=" + this.count + ")";
    }
}
