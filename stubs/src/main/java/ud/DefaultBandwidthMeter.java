package ud;

import android.content.Context;

/**
 * ExoPlayer's DefaultBandwidthMeter as the shipped code names it (real name, obfuscated package
 * and members; ExoPlayer isn't served); see {@link com.google.android.exoplayer2.upstream.DefaultBandwidthMeter}.
 */
public class DefaultBandwidthMeter extends com.google.android.exoplayer2.upstream.DefaultBandwidthMeter {

    protected DefaultBandwidthMeter() {
    }

    /** DefaultBandwidthMeter.Builder */
    public static class Builder extends com.google.android.exoplayer2.upstream.DefaultBandwidthMeter.Builder {
        public Builder(Context context) {
            super(context);
        }

        /** build */
        public DefaultBandwidthMeter a() {
            return new DefaultBandwidthMeter();
        }
    }
}
