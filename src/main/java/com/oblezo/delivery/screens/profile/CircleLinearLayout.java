/*
 * Clips this LinearLayout's children to the largest circle centred in the view. onSizeChanged
 * rebuilds the shared circlePath for each new size, and dispatchDraw clips the canvas to that path
 * only while the children draw.
 */
package com.oblezo.delivery.screens.profile;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CircleLinearLayout extends LinearLayout {

    private final Path circlePath = new Path();

    /**
     * Only the two-argument constructor is exposed for inflation, and it delegates with
     * defStyleAttr 0.
     */
    public CircleLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are clipped to the circle built in onSizeChanged.
        int checkPoint = canvas.save();
        canvas.clipPath(circlePath);
        super.dispatchDraw(canvas);
        // Restoring to the saved count removes the circular clip, so drawing done with this canvas
        // after the children is not clipped.
        canvas.restoreToCount(checkPoint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        float centerX = w / 2f;
        float centerY = h / 2f;
        // Reset first so the old circle does not stay in the path next to the new one.
        circlePath.reset();
        // The radius is the smaller half-size, so the circle always fits inside the view: at
        // 200x100 the centre is (100, 50) and the radius is 50, touching the top and bottom edges.
        circlePath.addCircle(centerX, centerY, Math.min(centerX, centerY), Path.Direction.CW);
        circlePath.close();
    }
}
