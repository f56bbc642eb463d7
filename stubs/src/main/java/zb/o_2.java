package zb;

import android.content.Context;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

/**
 * Stand-in for ExoPlayer's ExoPlayer interface under its shipped obfuscated name (ExoPlayer isn't
 * served): a Player that takes a media source. Built by {@link b_2}; the implementation is the
 * stand-in {@link SimpleExoPlayer}, which keeps position, duration, speed and play/pause state and
 * tells its listeners, but decodes nothing.
 */
public interface o_2 extends Player {

    void setMediaSource(bd.s_2 mediaSource, boolean resetPosition);

    /** setMediaSource(MediaSource, boolean resetPosition) */
    default void i0(bd.s_2 mediaSource, boolean resetPosition) {
        setMediaSource(mediaSource, resetPosition);
    }

    /** ExoPlayer.Builder */
    class b_2 {
        private final Context context;
        private DefaultTrackSelector trackSelector;
        private long seekBackIncrementMs = 5_000L;
        private long seekForwardIncrementMs = 15_000L;

        public b_2(Context context) {
            this.context = context;
        }

        /** setTrackSelector */
        public b_2 n(DefaultTrackSelector trackSelector) {
            this.trackSelector = trackSelector;
            return this;
        }

        /** setSeekBackIncrementMs */
        public b_2 l(long incrementMs) {
            this.seekBackIncrementMs = incrementMs;
            return this;
        }

        /** setSeekForwardIncrementMs */
        public b_2 m(long incrementMs) {
            this.seekForwardIncrementMs = incrementMs;
            return this;
        }

        /** build */
        public o_2 f() {
            return new SimpleExoPlayer(context, seekBackIncrementMs, seekForwardIncrementMs);
        }
    }
}
