package media;

import android.net.Uri;

/** The outcome of picking an image: its uri, or the error that stopped the pick. */
public final class ImagePickResult {

    private final Uri uri;
    private final Throwable error;

    public ImagePickResult(Uri uri, Throwable error) {
        this.uri = uri;
        this.error = error;
    }

    public Uri getUri() {
        return uri;
    }

    public Throwable getError() {
        return error;
    }
}
