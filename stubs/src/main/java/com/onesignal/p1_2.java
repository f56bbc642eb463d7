package com.onesignal;

import org.json.JSONObject;

/**
 * Stand-in for the OneSignal SDK's OSNotification under its shipped obfuscated name (OneSignal
 * isn't served); see {@link OSNotification}.
 */
public class p1_2 extends OSNotification {

    public p1_2(String notificationId, String title, String body, JSONObject additionalData) {
        super(notificationId, title, body, additionalData);
    }

    /** getAdditionalData */
    public JSONObject d() {
        return getAdditionalData();
    }

    /** getBody */
    public String f() {
        return getBody();
    }

    /** mutableCopy */
    public o1_2 p() {
        return mutableCopy();
    }

    /** toJSONObject */
    public JSONObject T() {
        return toJSONObject();
    }
}
