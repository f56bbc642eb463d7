package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Stand-in for RecyclerView's androidx.recyclerview.widget.LinearSmoothScroller under its shipped
 * obfuscated name (callers hand it to LayoutManager.startSmoothScroll); a LinearSmoothScroller
 * with the obfuscated names.
 */
public class o_2 extends LinearSmoothScroller {

    public o_2(Context context) {
        super(context);
    }

    /** setTargetPosition */
    public void p(int targetPosition) {
        setTargetPosition(targetPosition);
    }

    /** getVerticalSnapPreference */
    protected int B() {
        return super.getVerticalSnapPreference();
    }

    @Override
    protected int getVerticalSnapPreference() {
        return B();
    }
}
