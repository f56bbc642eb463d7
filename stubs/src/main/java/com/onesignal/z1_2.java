package com.onesignal;

/**
 * Stand-in for the OneSignal SDK's OSNotificationReceivedEvent under its shipped obfuscated name
 * (OneSignal isn't served): a received notification waiting for the app's extension to complete it.
 */
public class z1_2 {

    private final p1_2 notification;
    private p1_2 completed;
    private boolean isComplete;

    public z1_2(p1_2 notification) {
        this.notification = notification;
    }

    /** getNotification */
    public p1_2 c() {
        return notification;
    }

    /** complete(OSNotification): the notification to show, or null to show none */
    public synchronized void b(p1_2 notificationToShow) {
        completed = notificationToShow;
        isComplete = true;
    }

    /** The notification completed with (not a OneSignal member; for tests). */
    public synchronized p1_2 getCompleted() {
        return completed;
    }

    public synchronized boolean isComplete() {
        return isComplete;
    }
}
