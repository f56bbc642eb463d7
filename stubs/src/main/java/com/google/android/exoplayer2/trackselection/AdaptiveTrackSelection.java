package com.google.android.exoplayer2.trackselection;

/** Stand-in for ExoPlayer's AdaptiveTrackSelection (ExoPlayer isn't served): only its factory's settings. */
public class AdaptiveTrackSelection {

    private AdaptiveTrackSelection() {
    }

    /** The factory with the adaptive selection's buffer settings. */
    public static class Factory {
        public final int minDurationForQualityIncreaseMs;
        public final int maxDurationForQualityDecreaseMs;
        public final int minDurationToRetainAfterDiscardMs;
        public final float bandwidthFraction;

        public Factory() {
            this(10_000, 25_000, 25_000, 0.7f);
        }

        public Factory(int minDurationForQualityIncreaseMs, int maxDurationForQualityDecreaseMs,
                int minDurationToRetainAfterDiscardMs, float bandwidthFraction) {
            this.minDurationForQualityIncreaseMs = minDurationForQualityIncreaseMs;
            this.maxDurationForQualityDecreaseMs = maxDurationForQualityDecreaseMs;
            this.minDurationToRetainAfterDiscardMs = minDurationToRetainAfterDiscardMs;
            this.bandwidthFraction = bandwidthFraction;
        }
    }
}
