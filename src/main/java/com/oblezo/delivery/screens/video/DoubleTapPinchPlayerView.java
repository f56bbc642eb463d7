/*
 * Adds pinch detection to a player view: each touch event goes first to a ScaleGestureDetector and
 * then to the inherited handling. The nested listener keeps the scale factor from the detector's
 * latest callback. When the pinch ends, it sets the player's resize mode from whether that factor
 * was above 1.
 */
package com.oblezo.delivery.screens.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.google.android.exoplayer2.ui.PlayerView;

import gb.b_2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import xl.Intrinsics;

public final class DoubleTapPinchPlayerView extends b_2 {
    /**
     * Field initializers run after the super constructor returns, so this listener already exists
     * when the constructor body hands it to the detector. Passing this compiles because the
     * superclass is a PlayerView.
     */
    private final PinchZoomListener pinchListener = new PinchZoomListener(this);
    private final ScaleGestureDetector scaleDetector;

    /** Switches the player between fit and zoomed resize mode after a pinch gesture. */
    private static final class PinchZoomListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        /**
         * This holds the factor from the latest onScaleBegin or onScale call and starts at 1.
         * ScaleGestureDetector reports the change since its previous event, so this is the last
         * step of the pinch, not its total.
         */
        private float scaleFactor;
        private final PlayerView playerView;

        public PinchZoomListener(PlayerView playerView) {
            this.playerView = playerView;
            this.scaleFactor = 1.0f;
        }

        @Override // android.view.ScaleGestureDetector.SimpleOnScaleGestureListener, android.view.ScaleGestureDetector.OnScaleGestureListener
        public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
            this.scaleFactor = scaleGestureDetector != null ? scaleGestureDetector.getScaleFactor() : 1.0f;
            return true;
        }

        @Override // android.view.ScaleGestureDetector.SimpleOnScaleGestureListener, android.view.ScaleGestureDetector.OnScaleGestureListener
        public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
            this.scaleFactor = scaleGestureDetector != null ? scaleGestureDetector.getScaleFactor() : 1.0f;
            return true;
        }

        @Override // android.view.ScaleGestureDetector.SimpleOnScaleGestureListener, android.view.ScaleGestureDetector.OnScaleGestureListener
        public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
            // Example: a pinch whose last step reports 1.03 sets mode 1. One whose last step
            // reports 0.97, or exactly 1, sets mode 0.
            this.playerView.setResizeMode(this.scaleFactor > 1.0f ? 1 : 0);
        }
    }

    public DoubleTapPinchPlayerView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.scaleDetector = new ScaleGestureDetector(context, this.pinchListener);
    }

    public DoubleTapPinchPlayerView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // Default-argument mask: bit 2 replaces the attributes with null and bit 4 replaces the
        // style with 0. So mask 4, as passed below, keeps the attributes and uses style 0.
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public DoubleTapPinchPlayerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    @SuppressLint({"ClickableViewAccessibility"})
    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent motionEvent) {
        Intrinsics.g(motionEvent, "ev");
        this.scaleDetector.onTouchEvent(motionEvent);
        // The detector only observes the event. The inherited handling still runs and its result
        // decides whether the event is consumed.
        return super.onTouchEvent(motionEvent);
    }
}
