package com.google.android.exoplayer2.extractor;

/** Stand-in for ExoPlayer's ExtractorsFactory (ExoPlayer isn't served): the stand-in extracts nothing. */
public interface ExtractorsFactory {
}
