package lm;

import java.util.concurrent.TimeUnit;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Stand-in for OkHttp 3's OkHttpClient under its shipped obfuscated name; wraps a real client, built by the
 * nested stand-in of OkHttpClient.Builder (a final class), and hands it on through {@link #e()}.
 */
public final class w_2 {

    private final OkHttpClient client;

    private w_2(OkHttpClient client) {
        this.client = client;
    }

    /** the real client */
    public OkHttpClient e() {
        return client;
    }

    /** OkHttpClient.Builder */
    public static final class b_2 {

        private final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        /** addInterceptor */
        public b_2 a(Interceptor interceptor) {
            builder.addInterceptor(interceptor);
            return this;
        }

        /** addNetworkInterceptor */
        public b_2 b(Interceptor interceptor) {
            builder.addNetworkInterceptor(interceptor);
            return this;
        }

        /** authenticator */
        public b_2 c(Authenticator authenticator) {
            builder.authenticator(authenticator);
            return this;
        }

        /** build */
        public w_2 d() {
            return new w_2(builder.build());
        }

        /** followRedirects */
        public b_2 e(boolean follow) {
            builder.followRedirects(follow);
            return this;
        }

        /** followSslRedirects */
        public b_2 f(boolean follow) {
            builder.followSslRedirects(follow);
            return this;
        }

        /** readTimeout */
        public b_2 g(long timeout, TimeUnit unit) {
            builder.readTimeout(timeout, unit);
            return this;
        }

        /** writeTimeout */
        public b_2 h(long timeout, TimeUnit unit) {
            builder.writeTimeout(timeout, unit);
            return this;
        }
    }
}
