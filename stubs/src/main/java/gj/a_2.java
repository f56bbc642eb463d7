package gj;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;

import fj.c_2;
import fj.d_2;
import fj.e_2;

/**
 * Stand-in for android-youtube-player's AbstractYouTubePlayerListener under its shipped obfuscated
 * name (the library isn't served): a listener whose callbacks do nothing unless overridden.
 */
public abstract class a_2 implements YouTubePlayerListener {

    /** onReady */
    public void q(e_2 youTubePlayer) {
    }

    /** onStateChange */
    public void j(e_2 youTubePlayer, d_2 state) {
    }

    /** onCurrentSecond */
    public void f(e_2 youTubePlayer, float second) {
    }

    /** onVideoDuration */
    public void b(e_2 youTubePlayer, float duration) {
    }

    /** onError */
    public void k(e_2 youTubePlayer, c_2 error) {
    }

    @Override
    public final void onReady(e_2 youTubePlayer) {
        q(youTubePlayer);
    }

    @Override
    public final void onStateChange(e_2 youTubePlayer, d_2 state) {
        j(youTubePlayer, state);
    }

    @Override
    public final void onCurrentSecond(e_2 youTubePlayer, float second) {
        f(youTubePlayer, second);
    }

    @Override
    public final void onVideoDuration(e_2 youTubePlayer, float duration) {
        b(youTubePlayer, duration);
    }

    @Override
    public final void onError(e_2 youTubePlayer, c_2 error) {
        k(youTubePlayer, error);
    }
}
