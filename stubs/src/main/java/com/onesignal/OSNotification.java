package com.onesignal;

import org.json.JSONObject;

/**
 * Stand-in for the OneSignal SDK's com.onesignal.OSNotification (OneSignal isn't served): the
 * payload of one push notification.
 */
public class OSNotification {

    private final String notificationId;
    private final String title;
    private final String body;
    private final JSONObject additionalData;

    public OSNotification(String notificationId, String title, String body, JSONObject additionalData) {
        this.notificationId = notificationId;
        this.title = title;
        this.body = body;
        this.additionalData = additionalData;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public JSONObject getAdditionalData() {
        return additionalData;
    }

    public o1_2 mutableCopy() {
        return new o1_2(notificationId, title, body, additionalData);
    }

    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("notificationId", notificationId);
            json.put("title", title);
            json.put("body", body);
            json.put("additionalData", additionalData);
        } catch (org.json.JSONException ignored) {
            // put() only fails on non-finite numbers
        }
        return json;
    }
}
