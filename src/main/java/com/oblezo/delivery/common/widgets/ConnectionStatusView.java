/*
 * Card banner that slides up out of sight or back down to its resting position, each in 500 ms,
 * using the view property animator. The shown flag makes repeated show or hide calls do nothing.
 * It starts false, and no translation or visibility is set at construction, so the first hide does
 * nothing and the first show animates to a translation the view already has.
 */
package com.oblezo.delivery.common.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.cardview.widget.CardView;

public class ConnectionStatusView extends CardView {
    /**
     * Target state of the last started animation, not whether the animation has finished.
     */
    private boolean shown = false;

    public ConnectionStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void hide() {
        if (shown) {
            // Slides up by its own height, e.g. a 120 px card goes to -120, just above its
            // laid-out top.
            animate()
                    .translationY(0 - getHeight())
                    .setDuration(500)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // End and cancel both snap to the hidden position and make the view
                            // invisible, so an interrupted hide still leaves it hidden.
                            setTranslationY(0 - getHeight());
                            setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            setTranslationY(0 - getHeight());
                            setVisibility(View.INVISIBLE);
                        }
                    })
                    .start();
            // Flipped as soon as the animation starts, so a show() called mid-slide is accepted
            // and starts the opposite animation.
            shown = false;
        }
    }

    public void show() {
        if (!shown) {
            animate().translationY(0)
                    .setDuration(500)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            // Made visible at the start so the slide-in itself can be seen.
                            setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Cancel also snaps to 0, so an interrupted show still ends fully
                            // shown.
                            setTranslationY(0);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            setTranslationY(0);
                        }
                    }).start();
            shown = true;
        }
    }
}
