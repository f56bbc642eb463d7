package androidx.core.view;

import android.view.View;

/**
 * core-ktx's androidx.core.view.ViewKt under its shipped obfuscated name; hands on to the ViewKt stand-in beside it.
 */
public final class f0_2 {

    private f0_2() {
    }

    /** setVisible (isVisible = ...): VISIBLE when true, GONE when false */
    public static void a(View view, boolean visible) {
        ViewKt.setVisible(view, visible);
    }
}
