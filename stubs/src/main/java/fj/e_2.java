package fj;

/**
 * Stand-in for android-youtube-player's YouTubePlayer under its shipped obfuscated name (the
 * library isn't served): the player a YouTubePlayerView hands its listeners.
 */
public interface e_2 {

    /** loadVideo(String videoId, float startSeconds) */
    void c(String videoId, float startSeconds);

    /** pause */
    void h();

    /** seekTo(float seconds) */
    void a(float seconds);
}
