package zb;

import com.google.android.exoplayer2.PlaybackException;

/** ExoPlayer's PlaybackException under its shipped obfuscated name (ExoPlayer isn't served). */
public class i2_2 extends PlaybackException {

    public i2_2(String message, Throwable cause, int errorCode) {
        super(message, cause, errorCode);
    }

    static i2_2 of(PlaybackException error) {
        if (error instanceof i2_2) {
            return (i2_2) error;
        }
        // Unlike ExoPlayer, a copy drops any subclass, such as ExoPlaybackException, and its
        // fields.
        i2_2 wrapped = new i2_2(error.getMessage(), error.getCause(), error.errorCode);
        wrapped.setStackTrace(error.getStackTrace());
        return wrapped;
    }

    /** getErrorCodeName */
    public String a() {
        return getErrorCodeName();
    }
}
