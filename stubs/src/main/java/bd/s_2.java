package bd;

import com.google.android.exoplayer2.MediaItem;

/** Stand-in for ExoPlayer's MediaSource under its shipped obfuscated name (ExoPlayer isn't served): what a player prepares. */
public interface s_2 {

    /** getMediaItem */
    MediaItem getMediaItem();
}
