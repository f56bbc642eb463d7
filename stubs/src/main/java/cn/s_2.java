package cn;

import okhttp3.HttpUrl;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Stand-in for Retrofit's Retrofit (a final class) under its shipped obfuscated name; wraps a real Retrofit,
 * built by the nested stand-in of Retrofit.Builder, and hands on to it.
 */
public final class s_2 {

    private final Retrofit retrofit;

    private s_2(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    /** create */
    public <T> T b(Class<T> service) {
        return retrofit.create(service);
    }

    /** Retrofit.Builder */
    public static final class b_2 {

        private final Retrofit.Builder builder = new Retrofit.Builder();

        /** addConverterFactory */
        public b_2 a(Converter.Factory factory) {
            builder.addConverterFactory(factory);
            return this;
        }

        /** addCallAdapterFactory */
        public b_2 b(CallAdapter.Factory factory) {
            builder.addCallAdapterFactory(factory);
            return this;
        }

        /** baseUrl */
        public b_2 c(lm.s_2 baseUrl) {
            builder.baseUrl(HttpUrl.get(baseUrl.toString()));
            return this;
        }

        /** client */
        public b_2 f(lm.w_2 client) {
            builder.client(client.e());
            return this;
        }

        /** build */
        public s_2 d() {
            return new s_2(builder.build());
        }
    }
}
