package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners;

import fj.c_2;
import fj.d_2;
import fj.e_2;

/**
 * Stand-in for android-youtube-player's YouTubePlayerListener (the library isn't served); the
 * player, state and error types are the stand-ins under their shipped obfuscated names.
 */
public interface YouTubePlayerListener {

    /**
     * The real listener also declares onVideoId.
     */
    void onReady(e_2 youTubePlayer);

    void onStateChange(e_2 youTubePlayer, d_2 state);

    void onCurrentSecond(e_2 youTubePlayer, float second);

    void onVideoDuration(e_2 youTubePlayer, float duration);

    void onError(e_2 youTubePlayer, c_2 error);
}
