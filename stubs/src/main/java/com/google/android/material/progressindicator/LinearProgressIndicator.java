package com.google.android.material.progressindicator;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Stand-in for Material's com.google.android.material.progressindicator.LinearProgressIndicator,
 * which came with Material 1.3; the build has Material 1.2.1 (the newest aapt here accepts).
 * A horizontal ProgressBar whose indicator color can be set.
 */
public class LinearProgressIndicator extends ProgressBar {

    public LinearProgressIndicator(Context context) {
        this(context, null);
    }

    public LinearProgressIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public LinearProgressIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(false);
    }

    /** setIndicatorColor */
    public void setIndicatorColor(int... indicatorColors) {
        if (indicatorColors != null && indicatorColors.length > 0) {
            setProgressTintList(ColorStateList.valueOf(indicatorColors[0]));
        }
    }
}
