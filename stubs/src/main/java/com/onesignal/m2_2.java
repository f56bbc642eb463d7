package com.onesignal;

/**
 * Stand-in for the OneSignal SDK's OSSubscriptionObserver under its shipped obfuscated name
 * (OneSignal isn't served). The stand-in never subscribes a device, so observers are never told.
 */
public interface m2_2 {

    /** onOSSubscriptionChanged(OSSubscriptionStateChanges); the app's observer doesn't override it */
    default void onOSSubscriptionChanged(Object stateChanges) {
    }
}
