/*
 * Contract for showing a domain Notification with a PendingIntent attached.
 */
package notification;

import android.app.PendingIntent;

import com.oblezo.domain.entity.Notification;

public interface Notifier {
    void showNotification(Notification notification, PendingIntent pendingIntent);
}
