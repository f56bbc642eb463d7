package zb;

import android.net.Uri;

/**
 * ExoPlayer's MediaItem as the shipped code names it (real name, obfuscated package and members;
 * ExoPlayer isn't served); see {@link s1_2}.
 */
public class MediaItem extends s1_2 {

    protected MediaItem(Uri uri) {
        super(uri);
    }

    /** MediaItem.Builder */
    public static class Builder extends s1_2.c_2 {
        public Builder() {
        }

        /** setUri(Uri) */
        @Override
        public Builder e(Uri uri) {
            super.e(uri);
            return this;
        }

        /** build */
        @Override
        public MediaItem a() {
            return new MediaItem(uri);
        }
    }
}
