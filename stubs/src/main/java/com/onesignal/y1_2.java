package com.onesignal;

/**
 * Stand-in for the OneSignal SDK's OSNotificationOpenedResult under its shipped obfuscated name
 * (OneSignal isn't served): the notification a user tapped.
 */
public class y1_2 {

    private final OSNotification notification;

    public y1_2(OSNotification notification) {
        this.notification = notification;
    }

    /** getNotification */
    public OSNotification d() {
        return notification;
    }
}
