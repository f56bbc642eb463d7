/*
 * Hides or shows the soft keyboard through the system InputMethodManager, doing nothing when the
 * manager is missing.
 */
package com.oblezo.delivery.common.android;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardUtils {

    public static void hideKeyboard(Activity activity) {
        // Uses the window token of the activity's content view, so no focused view is needed; with
        // no content view the call does nothing.
        View view = activity.findViewById(android.R.id.content);
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public static void showKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flags are 0; the view normally needs focus for the keyboard to appear.
            imm.showSoftInput(view, 0);
        }
    }

}
