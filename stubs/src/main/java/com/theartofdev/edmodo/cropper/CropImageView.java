package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for Android-Image-Cropper's CropImageView (the library isn't served): only the option
 * types and the crop result the app names. It crops nothing.
 */
public class CropImageView extends FrameLayout {

    public CropImageView(Context context) {
        // Inflates no layout; the real view builds its image and crop overlay here.
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The shape of the crop window. */
    public enum CropShape {
        RECTANGLE,
        OVAL
    }

    /** When the crop window's guidelines show. */
    public enum Guidelines {
        OFF,
        ON_TOUCH,
        ON
    }

    /** The outcome of a crop: the cropped image's URI or the error. */
    public static class CropResult {
        private final Uri uri;
        private final Exception error;

        public CropResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }

        /** getUri (the name in the shipped build) */
        public Uri h() {
            return getUri();
        }

        /** getError (the name in the shipped build) */
        public Exception c() {
            return getError();
        }
    }
}
