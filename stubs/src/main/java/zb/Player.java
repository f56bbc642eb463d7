package zb;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Tracks;

/**
 * ExoPlayer's Player as the shipped code names it (real name, obfuscated package and members;
 * ExoPlayer isn't served): the same player as {@link l2_2}.
 */
public interface Player extends l2_2 {

    /** Player.Listener with the shipped obfuscated callbacks of this naming set. */
    interface Listener extends l2_2.d_2 {

        /** onTimelineChanged(Timeline, int reason) */
        default void b1(Timeline timeline, int reason) {
        }

        /** onPlaybackParametersChanged */
        default void j(PlaybackParameters playbackParameters) {
        }

        /** onTracksChanged */
        default void H0(Tracks tracks) {
        }

        /** onRepeatModeChanged(int) */
        default void K(int repeatMode) {
        }

        /** onPositionDiscontinuity(int reason) */
        default void w(int reason) {
        }

        @Override
        default void onTimelineChanged(com.google.android.exoplayer2.Timeline timeline, int reason) {
            b1(Timeline.of(timeline), reason);
        }

        @Override
        default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            l2_2.d_2.super.onPlaybackParametersChanged(playbackParameters);
            j(playbackParameters);
        }

        @Override
        default void onTracksChanged(Tracks tracks) {
            H0(tracks);
        }

        @Override
        default void onRepeatModeChanged(int repeatMode) {
            K(repeatMode);
        }

        @Override
        default void onPositionDiscontinuity(int reason) {
            w(reason);
        }
    }
}
