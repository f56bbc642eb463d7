/*
 * WebView that, on API 21 and 22 only, is built with a context from createConfigurationContext
 * using a new empty Configuration. On every other version the given context is passed through
 * unchanged.
 */
package com.oblezo.delivery.common.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class CustomWebView extends WebView {

    @SuppressLint("NewApi")
    public CustomWebView(Context context, AttributeSet attrs) {
        super(wrapContext(context), attrs);
    }

    @SuppressLint("NewApi")
    private static Context wrapContext(Context context) {
        // Lower bound inclusive (LOLLIPOP), upper bound exclusive (M), so only the two 5.x levels
        // take the wrapped context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return context.createConfigurationContext(new Configuration());
        } else {
            return context;
        }
    }
}
