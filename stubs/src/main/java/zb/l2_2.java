package zb;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;

/**
 * Stand-in for ExoPlayer's Player under its shipped obfuscated name (ExoPlayer isn't served): the
 * obfuscated member names hand on to {@link com.google.android.exoplayer2.Player}'s.
 */
public interface l2_2 extends com.google.android.exoplayer2.Player {

    /** addListener */
    default void u(com.google.android.exoplayer2.Player.Listener listener) {
        addListener(listener);
    }

    /** removeListener */
    default void e0(com.google.android.exoplayer2.Player.Listener listener) {
        removeListener(listener);
    }

    /** prepare */
    default void l() {
        prepare();
    }

    /** play */
    default void k() {
        play();
    }

    /** pause */
    default void h() {
        pause();
    }

    /** setPlayWhenReady */
    default void G(boolean playWhenReady) {
        setPlayWhenReady(playWhenReady);
    }

    /** getPlayWhenReady */
    default boolean O() {
        return getPlayWhenReady();
    }

    /** isPlaying */
    default boolean n() {
        return isPlaying();
    }

    /** getPlaybackState */
    default int i() {
        return getPlaybackState();
    }

    /** seekTo(long) */
    default void o(long positionMs) {
        seekTo(positionMs);
    }

    /** getCurrentPosition */
    default long h0() {
        return getCurrentPosition();
    }

    /** getDuration */
    default long W() {
        return getDuration();
    }

    /** setPlaybackParameters */
    default void c(PlaybackParameters playbackParameters) {
        setPlaybackParameters(playbackParameters);
    }

    /** getPlaybackParameters */
    default k2_2 e() {
        return k2_2.of(getPlaybackParameters());
    }

    /** setVolume */
    default void f(float volume) {
        setVolume(volume);
    }

    /** release */
    default void a() {
        release();
    }

    /** clearMediaItems */
    default void p() {
        clearMediaItems();
    }

    /** clearVideoSurface */
    default void D() {
        clearVideoSurface();
    }

    /**
     * Player.Listener under its shipped obfuscated name: each obfuscated callback is called from
     * the real-named one it stands for.
     */
    interface d_2 extends com.google.android.exoplayer2.Player.Listener {

        /** onPlayerStateChanged(boolean playWhenReady, int playbackState) */
        default void E0(boolean playWhenReady, int playbackState) {
        }

        /** onIsPlayingChanged(boolean) */
        default void o1(boolean isPlaying) {
        }

        /** onPlayWhenReadyChanged(boolean, int reason) */
        default void W0(boolean playWhenReady, int reason) {
        }

        /** onPlaybackParametersChanged */
        default void j(k2_2 playbackParameters) {
        }

        /** onPlayerError */
        default void O(i2_2 error) {
        }

        @Override
        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            E0(playWhenReady, playbackState);
        }

        @Override
        default void onIsPlayingChanged(boolean isPlaying) {
            o1(isPlaying);
        }

        @Override
        default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            W0(playWhenReady, reason);
        }

        @Override
        default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            j(k2_2.of(playbackParameters));
        }

        @Override
        default void onPlayerError(PlaybackException error) {
            // ExoPlayer hands its own error object to this callback, so instanceof checks on
            // subclasses such as ExoPlaybackException can succeed; here the callback may get an
            // i2_2 copy, where they fail.
            O(i2_2.of(error));
        }
    }
}
