/*
 * Extends the Material AppBarLayout behavior so that fling-driven scrolling stops once the app bar
 * sits at an end of its range. Each nested-scroll callback first lets the base behavior move the
 * bar, then hands a vertical delta to fixAppBarScroll. That method compares the delta with the
 * bar's current offset and ends the target's non-touch nested scroll when the delta pushes further
 * past the limit.
 */
package com.oblezo.delivery.screens.longread;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {

    public FixAppBarLayoutBehavior() {
        super();
    }

    public FixAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Срабатывает при нетач-скролле (type == 1), когда аппбар уже упёрся в крайнее положение
     */
    private void fixAppBarScroll(int dyConsumed, AppBarLayout child, View target, int type) {
        if (type == 1) {
            final int topAndBottomOffset = getTopAndBottomOffset();
            // An offset of 0 is fully expanded and -getTotalScrollRange() is fully collapsed. For
            // example, with a range of 200 px, an offset of -200 and a positive delta stop the
            // scroll.
            if ((dyConsumed < 0 && topAndBottomOffset == 0) || (dyConsumed > 0 && topAndBottomOffset == -child.getTotalScrollRange())) {
                ViewCompat.stopNestedScroll(target, 1);
            }
        }
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        fixAppBarScroll(dy, child, target, type);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        // Passes the unconsumed delta, so the check sees only what the target could not scroll
        // itself.
        fixAppBarScroll(dyUnconsumed, child, target, type);
    }

}
