/*
 * Turns one notification item from an API response into a domain Notification. The type is parsed
 * leniently: a failure is passed to reportError and replaced by TYPE_CUSTOM. id, title,
 * description and sendAt are required, and a missing one throws IllegalArgumentException to the
 * caller. The optional flags default to false.
 */
package app.notification.mapper;

import app.common.DataConverter;
import app.errors.ErrorCallback;

import com.oblezo.data.api.responses.ResponseNotificationItem;
import com.oblezo.domain.entity.Notification;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import xl.k_2;

public final class ResponseItemToNotificationMapper extends DataConverter<ResponseNotificationItem, Notification> {
    public ResponseItemToNotificationMapper(ErrorCallback reporter) {
        super(reporter);
    }

    @Override // app.common.DataConverter
    public Notification encode(ResponseNotificationItem response) {
        Notification.Type type;
        k_2.g(response, "response");
        try {
            String typeName = response.getType();
            if (typeName != null) {
                // Uppercasing with the default locale lets a lowercase value such as "type_custom"
                // match the constant TYPE_CUSTOM.
                String upperCase = typeName.toUpperCase(Locale.getDefault());
                k_2.f(upperCase, "this as java.lang.String).toUpperCase(locale)");
                type = Notification.Type.valueOf(upperCase);
            } else {
                throw new IllegalArgumentException("Required value was null.".toString());
            }
        } catch (IllegalArgumentException e) {
            reportError(e);
            type = Notification.Type.TYPE_CUSTOM;
        }
        // The type is parsed before these checks, so an item with a bad type and a null id first
        // reports the type error and then throws.
        String id = response.getId();
        if (id != null) {
            String title = response.getTitle();
            if (title != null) {
                String description = response.getDescription();
                if (description != null) {
                    Number sendAt = response.getSendAt();
                    if (sendAt != null) {
                        // sendAt is in seconds, so 90 becomes 90000 milliseconds.
                        long millis = TimeUnit.SECONDS.toMillis(sendAt.longValue());
                        Boolean isSeen = response.isSeen();
                        boolean seen = isSeen != null ? isSeen.booleanValue() : false;
                        String entityId = response.getEntityId();
                        String postId = response.getPostId();
                        Boolean isPublished = response.isPublished();
                        boolean published = isPublished != null ? isPublished.booleanValue() : false;
                        Boolean isAssignee = response.isAssignee();
                        boolean assignee = isAssignee != null ? isAssignee.booleanValue() : false;
                        // unique is 0, image is null and isSent is true for every item built here;
                        // entityId is passed in the tenth position, after an explicit null.
                        return new Notification(id, 0, type, title, description, millis, null, seen, null, entityId, postId, true, published, assignee);
                    }
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
                throw new IllegalArgumentException("Required value was null.".toString());
            }
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        throw new IllegalArgumentException("Required value was null.".toString());
    }

    @Override // app.common.DataConverter
    public ResponseNotificationItem decode(Notification notification) {
        k_2.g(notification, "notification");
        throw new RuntimeException("Not implemented!");
    }
}
