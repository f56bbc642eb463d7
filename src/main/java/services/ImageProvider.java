package services;

import com.oblezo.domain.entity.Notification;

/** The small icon a system notification of each type is shown with. */
public interface ImageProvider {

    /** A drawable resource id. */
    int imageFor(Notification.Type type);
}
