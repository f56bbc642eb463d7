package ud;

import android.content.Context;

/** Stand-in for ExoPlayer's DefaultDataSource under its shipped obfuscated name (ExoPlayer isn't served). */
public final class s_2 {

    private s_2() {
    }

    /** DefaultDataSource.Factory(Context, upstream factory); nothing is read */
    public static class a_2 {
        /**
         * Only stored: unlike ExoPlayer's factory, this has no createDataSource, so nothing is
         * ever opened.
         */
        private final Context context;
        private final t_2.b_2 upstreamFactory;

        public a_2(Context context, t_2.b_2 upstreamFactory) {
            this.context = context;
            this.upstreamFactory = upstreamFactory;
        }
    }
}
