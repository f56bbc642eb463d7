/*
 * Converts between the domain Notification and the NotificationObject stored in the notification
 * table. encode stores the enum type by its name and marks the row as sent, and on encode taskId
 * goes to cardId and postId to postGuid. decode turns the stored name back into the enum, falling
 * back to TYPE_CUSTOM, and copies the other fields across.
 */
package app.notification.mapper;

import app.common.DataConverter;
import app.notification.cache.NotificationObject;

import com.oblezo.domain.entity.Notification;

import xl.k_2;

public final class NotificationToObjectMapper extends DataConverter<Notification, NotificationObject> {
    @Override // app.common.DataConverter
    public NotificationObject encode(Notification notification) {
        k_2.g(notification, "notification");
        String guid = notification.getGuid();
        int unique = notification.getUnique();
        // Stored as the constant's name so decode can rebuild it with valueOf; renaming a constant
        // makes existing rows decode as TYPE_CUSTOM.
        String name = notification.getType().name();
        String title = notification.getTitle();
        String description = notification.getDescription();
        long timestamp = notification.getTimestamp();
        String image = notification.getImage();
        boolean isShown = notification.isShown();
        // isSent is written as true whatever the Notification holds, so encoded rows stay out of
        // getUnsentGuids until markShownByGuids clears the flag.
        return new NotificationObject(guid, unique, name, title, description, timestamp, image, isShown, notification.getTaskId(), notification.getPostId(), true, notification.isPublished(), notification.isAssignee());
    }

    @Override // app.common.DataConverter
    public Notification decode(NotificationObject notificationObject) {
        Notification.Type type;
        k_2.g(notificationObject, "notificationObject");
        String guid = notificationObject.getGuid();
        int unique = notificationObject.getUnique();
        String typeName = notificationObject.getType();
        if (typeName != null) {
            try {
                // valueOf throws IllegalArgumentException for a name that matches no constant,
                // such as a misspelled value, and the catch maps it to TYPE_CUSTOM.
                type = Notification.Type.valueOf(typeName);
            } catch (Exception e) {
                type = Notification.Type.TYPE_CUSTOM;
            }
            if (type == null) {
                type = Notification.Type.TYPE_CUSTOM;
            }
        } else {
            type = Notification.Type.TYPE_CUSTOM;
        }
        return new Notification(guid, unique, type, notificationObject.getTitle(), notificationObject.getDescription(), notificationObject.getTimestamp(), notificationObject.getImage(), notificationObject.isShown(), null, notificationObject.getCardId(), notificationObject.getPostGuid(), notificationObject.isSent(), notificationObject.isPublished(), notificationObject.isAssignee());
    }
}
