/*
 * Adds an X-API-Version header with a fixed value to every request that passes through the OkHttp
 * chain.
 */
package app.network.interceptors;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class ApiVersionInterceptor implements Interceptor {
    static final String version = "1.13";

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Because header is used rather than addHeader, an existing X-API-Version is replaced, not
        // duplicated.
        return chain.proceed(chain.request().newBuilder()
                .header("X-API-Version", version)
                .build());
    }
}
