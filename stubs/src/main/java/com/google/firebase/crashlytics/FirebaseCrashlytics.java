package com.google.firebase.crashlytics;

import android.util.Log;

/**
 * Stand-in for Firebase Crashlytics' FirebaseCrashlytics (Firebase isn't served): logs and
 * exceptions are written to the device log only; nothing is sent anywhere.
 */
public class FirebaseCrashlytics {

    private static final String TAG = "Crashlytics";

    protected FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return a_2.a();
    }

    public void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public void recordException(Throwable throwable) {
        Log.w(TAG, "recorded exception", throwable);
    }
}
