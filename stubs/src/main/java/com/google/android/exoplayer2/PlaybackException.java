package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer's PlaybackException (ExoPlayer isn't served): a playback error with its code. */
public class PlaybackException extends Exception {

    public static final int ERROR_CODE_UNSPECIFIED = 1000;

    public final int errorCode;

    public PlaybackException(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public String getErrorCodeName() {
        return errorCode == ERROR_CODE_UNSPECIFIED ? "ERROR_CODE_UNSPECIFIED" : "ERROR_CODE_" + errorCode;
    }
}
