/*
 * Checks at runtime whether the calling thread is Android's main thread, by comparing the current
 * looper with the main looper. Each assert throws a RuntimeException when it fails.
 */
package com.oblezo.delivery.common.android;

import android.os.Looper;

public class ThreadGuard {
    private static boolean isOnMainThread() {
        // A thread with no looper gets null here, so it counts as not being the main thread.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void assertMainThread() {
        if(!isOnMainThread()) {
            throw new RuntimeException("Operation not on the main thread!");
        }
    }

    public static void assertNotMainThread() {
        if(isOnMainThread()) {
            throw new RuntimeException("Operation on the main thread!");
        }
    }
}
