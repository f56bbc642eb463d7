package c9;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Stand-in for Chucker's ChuckerInterceptor (com.chuckerteam.chucker.api) under its shipped
 * obfuscated name (Chucker isn't served): there is no in-app HTTP inspector, so every request
 * goes on unchanged and nothing is recorded.
 */
public class a_2 implements Interceptor {

    /**
     * Context unused here; Chucker records calls with it.
     */
    a_2(Context context) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }

    /** ChuckerInterceptor.Builder */
    public static class a_3 {
        private final Context context;

        public a_3(Context context) {
            this.context = context;
        }

        /** build */
        public a_2 a() {
            return new a_2(context);
        }
    }
}
