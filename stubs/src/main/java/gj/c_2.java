package gj;

/**
 * Stand-in for android-youtube-player's YouTubePlayerFullScreenListener under its shipped
 * obfuscated name (the library isn't served).
 */
public interface c_2 {

    /** onYouTubePlayerEnterFullScreen */
    void l();

    /** onYouTubePlayerExitFullScreen */
    void i();
}
