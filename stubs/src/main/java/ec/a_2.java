package ec;

import com.google.android.exoplayer2.Player;

/**
 * Stand-in for ExoPlayer's MediaSessionConnector (ext.mediasession) under its shipped obfuscated
 * name (ExoPlayer isn't served): keeps its media session and player; the stand-in doesn't relay
 * media buttons or the playback state to the session.
 */
public class a_2 {

    private final Object mediaSession;
    private Player player;

    /** MediaSessionConnector(MediaSessionCompat) */
    public a_2(Object mediaSession) {
        this.mediaSession = mediaSession;
    }

    /** setPlayer(Player) */
    public void I(Player player) {
        this.player = player;
    }
}
