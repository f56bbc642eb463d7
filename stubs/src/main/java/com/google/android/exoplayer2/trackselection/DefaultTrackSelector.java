package com.google.android.exoplayer2.trackselection;

import android.content.Context;

/**
 * Stand-in for ExoPlayer's DefaultTrackSelector (ExoPlayer isn't served): keeps its track
 * selection factory; the stand-in player has no tracks to select.
 */
public class DefaultTrackSelector {

    private final AdaptiveTrackSelection.Factory trackSelectionFactory;

    public DefaultTrackSelector(Context context) {
        this(context, new AdaptiveTrackSelection.Factory());
    }

    public DefaultTrackSelector(Context context, AdaptiveTrackSelection.Factory trackSelectionFactory) {
        this.trackSelectionFactory = trackSelectionFactory;
    }
}
