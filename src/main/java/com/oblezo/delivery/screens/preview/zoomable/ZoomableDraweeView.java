/*
 * Shows an image that the user can pinch to zoom, drag to pan while zoomed, and double tap to zoom
 * in or back out. Two matrices are kept apart: baseMatrix fits the drawable, centred, into the
 * padded view area, and zoomMatrix holds only the user's changes in view coordinates. applyMatrix
 * joins them into drawMatrix and sets that as the image matrix. Each touch event goes first to the
 * scale detector, then to the gesture detector. Both detectors update zoomMatrix and the scale
 * factor, so the two always describe the same zoom. A new drawable resets the zoom, and a size
 * change refits the image.
 */
package com.oblezo.delivery.screens.preview.zoomable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * An image view the user can zoom: pinch to scale (1x to {@link #MAX_SCALE}x), drag to pan while zoomed,
 * double tap to switch between fitted and {@link #DOUBLE_TAP_SCALE}x.
 */
public class ZoomableDraweeView extends SimpleDraweeView {

    public static final float MAX_SCALE = 4f;
    public static final float DOUBLE_TAP_SCALE = 2f;

    /**
     * Rebuilt from scratch in every applyMatrix call, so it always matches the current drawable
     * and view size.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * Holds only what the user did, so resetting it brings back the fitted view.
     */
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF bounds = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    /**
     * Zoom relative to the fitted image, kept between 1 and MAX_SCALE by zoomBy. It is tracked
     * here because the matrix value is never read back.
     */
    private float scale = 1f;

    public ZoomableDraweeView(Context context) {
        this(context, null);
    }

    public ZoomableDraweeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomableDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // setImageMatrix only takes effect in MATRIX scale type, so without this the zoom would
        // not show.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is the change since the last scale event, so each call multiplies the
                // zoom by a little.
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true for the down event lets onTouchEvent report the gesture as
                // handled, so the view keeps receiving the gesture's later events.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // At fitted size, panning is not handled and the event can fall through to the
                // superclass.
                if (scale <= 1f) {
                    return false;
                }
                // The distances are the previous position minus the current one, so negating them
                // moves the image with the finger.
                zoomMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (scale > 1f) {
                    resetZoom();
                } else {
                    zoomBy(DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                return true;
            }
        });
    }

    /** The current zoom factor (1 = fitted). */
    public float getZoomScale() {
        return scale;
    }

    /** Back to the fitted image. */
    public void resetZoom() {
        scale = 1f;
        zoomMatrix.reset();
        applyMatrix();
    }

    /** Zooms by {@code factor} around the point ({@code focusX}, {@code focusY}), within 1x..MAX_SCALE. */
    public void zoomBy(float factor, float focusX, float focusY) {
        // Worked case: at scale 3 with factor 2, target = min(4, 6) = 4 and applied = 4/3, so the
        // matrix grows only to 4x. At scale 2 with factor 0.2, target = max(1, 0.4) = 1 and
        // applied = 0.5.
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        float applied = target / scale;
        scale = target;
        zoomMatrix.postScale(applied, applied, focusX, focusY);
        // The clamp returns the literal 1f, so this exact check holds. Resetting also drops any
        // translation left over from panning, which re-centres the image.
        if (scale == 1f) {
            zoomMatrix.reset();
        }
        applyMatrix();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event. The gesture detector call sits on the left of the OR, so
        // it runs even when the scale detector has already handled the event.
        boolean handled = scaleDetector.onTouchEvent(event);
        handled = gestureDetector.onTouchEvent(event) || handled;
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // When this runs during the superclass constructor, the final field is still null, so the
        // reset is skipped.
        if (scaleDetector != null) {
            resetZoom();
        }
    }

    private void applyMatrix() {
        Drawable drawable = getDrawable();
        // The fit uses only the area inside the padding.
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        baseMatrix.reset();
        // An unknown intrinsic size (zero or negative) or an unmeasured view leaves the base as
        // identity. The image is then drawn unfitted until a later size change or a new drawable.
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
                && viewWidth > 0 && viewHeight > 0) {
            bounds.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // Example: a 200x100 drawable in a 400x400 area scales by 2 to 400x200 and moves down
            // by 100 to be centred.
            baseMatrix.setRectToRect(bounds, new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
        }
        drawMatrix.set(baseMatrix);
        // postConcat applies the zoom after the fit, so focus points and pan distances stay in
        // view pixels.
        drawMatrix.postConcat(zoomMatrix);
        setImageMatrix(drawMatrix);
    }
}
