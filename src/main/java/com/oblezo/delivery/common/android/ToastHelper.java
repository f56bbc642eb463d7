package com.oblezo.delivery.common.android;

import android.content.Context;
import android.widget.Toast;

/** Short messages at the bottom of the screen. */
public final class ToastHelper {

    private ToastHelper() {
    }

    public static void show(Context context, String message) {
        if (context != null && message != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
