package fj;

/** Stand-in for android-youtube-player's PlayerConstants.PlayerError under its shipped obfuscated name (the library isn't served). */
public enum c_2 {
    UNKNOWN, INVALID_PARAMETER_IN_REQUEST, HTML_5_PLAYER, VIDEO_NOT_FOUND, VIDEO_NOT_PLAYABLE_IN_EMBEDDED_PLAYER
}
