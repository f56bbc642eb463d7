/*
 * Turns gestures on an image answer into selection callbacks to the holder's listener: a double
 * tap reports the answer image as an AnswerLabel, and a single tap reports the state and row
 * position as an AnswerSelection.
 */
package com.oblezo.delivery.screens.test;

import android.view.GestureDetector;
import android.view.MotionEvent;

class GestureListener extends GestureDetector.SimpleOnGestureListener {

    final TouchListener touchListener;

    GestureListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }
    @Override
    public boolean onDoubleTap(MotionEvent e) {
    touchListener.holder.getListener().onSelect(new TestAnswerPreview.AnswerLabel(touchListener.state.getAnswer().getImage()));
    return super.onDoubleTap(e);
}

    /**
     * Android calls this only after it has ruled out a double tap, so one gesture never produces
     * both events.
     */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        touchListener.holder.getListener().onSelect(new TestAnswerPreview.AnswerSelection(touchListener.state, touchListener.holder.getPosition()));
        return super.onSingleTapConfirmed(e);
    }
}
