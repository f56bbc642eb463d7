package vm;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Stand-in for OkHttp 3's okhttp3.logging.HttpLoggingInterceptor (a final class) under its shipped obfuscated
 * name; an Interceptor that wraps a real HttpLoggingInterceptor and hands on to it.
 */
public final class a_2 implements Interceptor {

    /** HttpLoggingInterceptor.Level */
    public enum a_3 {
        NONE(HttpLoggingInterceptor.Level.NONE),
        BASIC(HttpLoggingInterceptor.Level.BASIC),
        HEADERS(HttpLoggingInterceptor.Level.HEADERS),
        BODY(HttpLoggingInterceptor.Level.BODY);

        final HttpLoggingInterceptor.Level level;

        a_3(HttpLoggingInterceptor.Level level) {
            this.level = level;
        }
    }

    /**
     * Always OkHttp's default logger; the real class also accepts a Logger, which this stub cannot
     * pass on.
     */
    private final HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();

    /** setLevel */
    public a_2 d(a_3 level) {
        interceptor.setLevel(level.level);
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return interceptor.intercept(chain);
    }
}
