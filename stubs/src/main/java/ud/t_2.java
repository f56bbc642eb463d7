package ud;

/** Stand-in for ExoPlayer's DefaultHttpDataSource under its shipped obfuscated name (ExoPlayer isn't served). */
public final class t_2 {

    private t_2() {
    }

    /** DefaultHttpDataSource.Factory: keeps the user agent and transfer listener; nothing is fetched */
    public static class b_2 {
        private String userAgent;
        /**
         * Typed Object here; ExoPlayer's factory takes only a TransferListener.
         */
        private Object transferListener;

        public b_2() {
        }

        /** setUserAgent */
        public b_2 d(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        /** setTransferListener */
        public b_2 c(Object transferListener) {
            this.transferListener = transferListener;
            return this;
        }

        public String getUserAgent() {
            return userAgent;
        }
    }
}
