package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleObserver;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for android-youtube-player's YouTubePlayerView (not on the build's class path): the
 * FrameLayout that would host the player's WebView. It plays nothing.
 */
public class YouTubePlayerView extends FrameLayout implements LifecycleObserver {

    private final List<gj.c_2> fullScreenListeners = new ArrayList<>();
    private boolean enableAutomaticInitialization = true;
    private boolean fullScreen;
    private StandInPlayer player;

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Here the flag is only stored and initialize never reads it. The library's initialize throws
     * while automatic initialization is still enabled.
     */
    public void setEnableAutomaticInitialization(boolean enable) {
        enableAutomaticInitialization = enable;
    }

    /** Starts the player; the listener gets it in onReady (posted, as the WebView would). */
    public void initialize(YouTubePlayerListener listener) {
        if (player != null) {
            throw new IllegalStateException("This YouTubePlayerView has already been initialized.");
        }
        player = new StandInPlayer(listener);
        post(() -> listener.onReady(player));
    }

    public boolean addFullScreenListener(gj.c_2 listener) {
        return fullScreenListeners.add(listener);
    }

    public void enterFullScreen() {
        if (fullScreen) {
            return;
        }
        fullScreen = true;
        for (gj.c_2 listener : new ArrayList<>(fullScreenListeners)) {
            listener.l();
        }
    }

    public void exitFullScreen() {
        if (!fullScreen) {
            return;
        }
        fullScreen = false;
        for (gj.c_2 listener : new ArrayList<>(fullScreenListeners)) {
            listener.i();
        }
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /** The stand-in player: keeps the video id and position and reports state; nothing is played. */
    private static final class StandInPlayer implements fj.e_2 {
        private final YouTubePlayerListener listener;
        private String videoId;
        private float second;

        StandInPlayer(YouTubePlayerListener listener) {
            this.listener = listener;
        }

        @Override
        public void c(String videoId, float startSeconds) {
            this.videoId = videoId;
            this.second = startSeconds;
            listener.onStateChange(this, fj.d_2.VIDEO_CUED);
        }

        @Override
        public void h() {
            if (videoId != null) {
                listener.onStateChange(this, fj.d_2.PAUSED);
            }
        }

        @Override
        public void a(float seconds) {
            second = seconds;
            listener.onCurrentSecond(this, seconds);
        }
    }
}
