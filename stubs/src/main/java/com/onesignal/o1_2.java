package com.onesignal;

import androidx.core.app.NotificationCompat;

import org.json.JSONObject;

/**
 * Stand-in for the OneSignal SDK's OSMutableNotification under its shipped obfuscated name
 * (OneSignal isn't served): a copy of a received notification whose system notification can be
 * changed by an extender before it is shown.
 */
public class o1_2 extends p1_2 {

    private NotificationCompat.Extender extender;

    public o1_2(String notificationId, String title, String body, JSONObject additionalData) {
        super(notificationId, title, body, additionalData);
    }

    /** setExtender(NotificationCompat.Extender) */
    public void U(NotificationCompat.Extender extender) {
        this.extender = extender;
    }

    /** The extender set (not a OneSignal member; for the stand-in's callers and tests). */
    public NotificationCompat.Extender getExtender() {
        return extender;
    }
}
