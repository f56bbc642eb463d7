package com.github.vkay94.dtpv.youtube;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

/**
 * Stand-in for DoubleTapPlayerView's YouTubeOverlay (the library isn't served): the overlay that
 * would animate a double-tap seek over the player. It keeps its player and listener; the stand-in
 * never animates, so the listener is not called.
 */
public class YouTubeOverlay extends FrameLayout {

    private Player player;
    private PerformListener performListener;

    public YouTubeOverlay(Context context) {
        super(context);
    }

    public YouTubeOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Told when a seek animation starts and ends. */
    public interface PerformListener {
        void onAnimationStart();

        void onAnimationEnd();
    }

    public YouTubeOverlay performListener(PerformListener listener) {
        this.performListener = listener;
        return this;
    }

    public YouTubeOverlay player(Player player) {
        this.player = player;
        return this;
    }

    public Player getPlayer() {
        return player;
    }
}
