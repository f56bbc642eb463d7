package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer's Tracks (ExoPlayer isn't served): the stand-in player decodes nothing, so it has no tracks. */
public final class Tracks {

    public static final Tracks EMPTY = new Tracks();

    private Tracks() {
    }

    public boolean isEmpty() {
        return true;
    }
}
