/*
 * Assigns a PushNotificationHandler to the firebaseInteractor field of a
 * NotificationOneSignalService; it keeps no state of its own.
 */
package app.notification2;

import com.oblezo.delivery.onesignal.NotificationOneSignalService;

import app.engagement.PushNotificationHandler;

public final class NotificationServiceInjector {
    public static void injectService(NotificationOneSignalService notificationOneSignalService, PushNotificationHandler firebaseInteractor) {
        notificationOneSignalService.firebaseInteractor = firebaseInteractor;
    }
}
