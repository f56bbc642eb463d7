package androidx.core.view;

import android.view.View;

/**
 * Stand-in for core-ktx's androidx.core.view.ViewKt (the Kotlin view extensions), which is not on the class
 * path. Only the members callers use.
 */
public final class ViewKt {

    private ViewKt() {
    }

    /** isVisible = visible: VISIBLE when true, GONE when false. */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
