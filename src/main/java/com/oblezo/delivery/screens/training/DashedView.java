/*
 * Draws one vertical dashed line down the horizontal centre of the view. Stroke width, dash sizes
 * and colour come from XML attributes. The Paint and the Path are built once in the constructor,
 * and the path is filled again on each draw.
 */
package com.oblezo.delivery.screens.training;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import attrs.Styleables;

public class DashedView extends View {

    private final Paint paint;

    private final Path path;

    public DashedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        float strokeWidth = 0;
        float dashGap = 0;
        float dashWidth = 0;

        int color = Color.BLACK;

        // Without attributes every size stays 0 and the colour stays black; indices 0 to 3 follow
        // the order of the Styleables.DashedView array.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.DashedView);
            strokeWidth = typedArray.getDimension(3, 0);
            dashGap = typedArray.getDimension(2, 0);
            dashWidth = typedArray.getDimension(1, 0);
            color = typedArray.getColor(0, Color.BLACK);
            typedArray.recycle();
        }

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        // The two values are passed as dash intervals in the order gap, then width, with phase 0.
        paint.setPathEffect(new DashPathEffect(new float[] {dashGap, dashWidth}, 0));
        paint.setColor(color);
        path = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // getWidth() / 2 is integer division, so a view 5 px wide draws its line at x = 2.
        path.moveTo(getWidth() / 2, 0);
        path.lineTo(getWidth() / 2, getHeight());
        canvas.drawPath(path, paint);
        // Cleared after drawing so the next onDraw does not add a second line on top of the old
        // one.
        path.reset();
    }
}
