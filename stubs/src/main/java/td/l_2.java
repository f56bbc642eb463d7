package td;

import android.app.Notification;

/**
 * The bodies of PlayerNotificationManager.NotificationListener's default methods under their
 * shipped obfuscated name (ExoPlayer isn't served): both do nothing.
 */
public final class l_2 {

    private l_2() {
    }

    /** NotificationListener.onNotificationCancelled default */
    public static void a(j_2.g_2 listener, int notificationId, boolean dismissedByUser) {
    }

    /** NotificationListener.onNotificationPosted default */
    public static void b(j_2.g_2 listener, int notificationId, Notification notification, boolean ongoing) {
    }
}
