package com.google.android.exoplayer2.upstream;

import android.content.Context;

/** Stand-in for ExoPlayer's DefaultBandwidthMeter (ExoPlayer isn't served): nothing is transferred, so nothing is measured. */
public class DefaultBandwidthMeter {

    protected DefaultBandwidthMeter() {
    }

    /** The bandwidth estimate; the stand-in has made no transfer to estimate from. */
    public long getBitrateEstimate() {
        return 0L;
    }

    /** DefaultBandwidthMeter.Builder */
    public static class Builder {
        protected final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public DefaultBandwidthMeter build() {
            return new DefaultBandwidthMeter();
        }
    }
}
