package com.onesignal;

import android.content.Context;

/**
 * Stand-in for the OneSignal push SDK's com.onesignal.OneSignal (OneSignal isn't served): it keeps
 * what the app configures (context, app id, handlers, observers) and never registers a device,
 * receives or delivers a push.
 */
public class OneSignal {

    private static Context appContext;
    private static String appId;
    private static OSNotificationOpenedHandler notificationOpenedHandler;
    private static final java.util.List<m2_2> subscriptionObservers = new java.util.ArrayList<>();

    protected OneSignal() {
    }

    /** Handler of a tapped notification (OneSignal.OSNotificationOpenedHandler). */
    public interface OSNotificationOpenedHandler {
        void notificationOpened(y1_2 result);
    }

    public static synchronized void initWithContext(Context context) {
        // Only stores the application context; the real initWithContext also starts the SDK's
        // setup, which never happens here.
        appContext = context != null ? context.getApplicationContext() : null;
    }

    public static synchronized void setAppId(String newAppId) {
        appId = newAppId;
    }

    public static synchronized void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) {
        notificationOpenedHandler = handler;
    }

    public static synchronized void addSubscriptionObserver(m2_2 observer) {
        if (observer != null && !subscriptionObservers.contains(observer)) {
            subscriptionObservers.add(observer);
        }
    }

    /** The device's push subscription; the stand-in never subscribes a device, so there is none. */
    public static OSDeviceState getDeviceState() {
        return null;
    }

    /** A device's push subscription (OSDeviceState). */
    public static final class OSDeviceState {
        private final String userId;
        private final String pushToken;

        public OSDeviceState(String userId, String pushToken) {
            this.userId = userId;
            this.pushToken = pushToken;
        }

        public String getUserId() {
            return userId;
        }

        public String getPushToken() {
            return pushToken;
        }
    }

    /** The app id set (not a OneSignal member; for tests). */
    public static synchronized String getAppId() {
        return appId;
    }

    /** The opened-handler set (not a OneSignal member; for tests). */
    public static synchronized OSNotificationOpenedHandler getNotificationOpenedHandler() {
        return notificationOpenedHandler;
    }
}
