package fj;

/** Stand-in for android-youtube-player's PlayerConstants.PlayerState under its shipped obfuscated name (the library isn't served). */
public enum d_2 {
    UNKNOWN, UNSTARTED, ENDED, PLAYING, PAUSED, BUFFERING, VIDEO_CUED
}
