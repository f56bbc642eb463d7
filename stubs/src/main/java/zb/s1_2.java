package zb;

import android.net.Uri;

/** ExoPlayer's MediaItem under its shipped obfuscated name (ExoPlayer isn't served). */
public class s1_2 extends com.google.android.exoplayer2.MediaItem {

    protected s1_2(Uri uri) {
        super(uri);
    }

    /** MediaItem.Builder */
    public static class c_2 {
        protected Uri uri;

        public c_2() {
        }

        /** setUri(Uri) */
        public c_2 e(Uri uri) {
            this.uri = uri;
            return this;
        }

        /** build */
        public s1_2 a() {
            return new s1_2(uri);
        }
    }
}
