/*
 * Tracks a "filled" flag for one view and supplies the matching custom drawable state. The host
 * view calls reserveStates and extraStates from onCreateDrawableState, and setFilled triggers that
 * rebuild.
 */
package com.oblezo.delivery.common.widgets;

import android.view.View;

import ru.oblezo.bmwstart.R;

public class DrawableStateHelper {
    private static final int[] FILLED_STATE = {R.attr.state_filled};

    private boolean filled = false;

    private View view;

    public DrawableStateHelper(View view) {
        this.view = view;
    }

    int[] extraStates() {
        if (filled) return FILLED_STATE;
        // Null when not filled, so the caller merges nothing extra.
        return null;
    }

    int reserveStates(int count) {
        // Always reserves room for the filled state, even when it is off, so the array size does
        // not depend on the flag.
        return count + FILLED_STATE.length;
    }

    public void setFilled(boolean filled) {
        this.filled = filled;
        view.refreshDrawableState();
    }
}
