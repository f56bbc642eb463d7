package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer's Timeline (ExoPlayer isn't served): the stand-in player has at most one
 * window, the prepared media, with its duration when known.
 */
public class Timeline {

    public static final Timeline EMPTY = new Timeline(0, Long.MIN_VALUE + 1);

    private final int windowCount;
    private final long windowDurationMs;

    public Timeline(int windowCount, long windowDurationMs) {
        this.windowCount = windowCount;
        this.windowDurationMs = windowDurationMs;
    }

    public final boolean isEmpty() {
        return windowCount == 0;
    }

    public int getWindowCount() {
        return windowCount;
    }

    /** The window's duration in ms, or C.TIME_UNSET (not an ExoPlayer member; the stand-in has one window). */
    public long getWindowDurationMs() {
        return windowDurationMs;
    }
}
