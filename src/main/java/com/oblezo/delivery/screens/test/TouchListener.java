/*
 * Feeds every touch on an image answer cell into a GestureDetector, whose GestureListener reads
 * this holder and state back to report taps.
 */
package com.oblezo.delivery.screens.test;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class TouchListener implements View.OnTouchListener {
    final TestImageViewHolder holder;
    final TestAnswerState state;
    private GestureDetector detector;
    TouchListener(TestImageViewHolder holder, TestAnswerState state) {
        this.holder = holder;
        this.state = state;
        detector = new GestureDetector(holder.itemView.getContext(), new GestureListener(this));
    }
    @Override
    public boolean onTouch(View v, MotionEvent e) {
        detector.onTouchEvent(e);
        // Returning true consumes the gesture, so the detector receives the follow-up events it
        // needs to recognize taps.
        return true;
    }
}
