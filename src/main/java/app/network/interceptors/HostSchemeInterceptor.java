/*
 * Points every request at a scheme and host chosen at run time while keeping the rest of the URL,
 * such as path and query; requests fail until both values are set.
 */
package app.network.interceptors;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HostSchemeInterceptor implements Interceptor {

    /**
     * Both fields are volatile, so values set on one thread are seen by the threads running
     * intercept.
     */
    private volatile String scheme;
    private volatile String host;

    public final void setHostAndScheme(String scheme, String host) {
        this.scheme = scheme;
        this.host = host;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Any request made before setHostAndScheme supplies both values fails with
        // MissingHostException. Because that is an IOException, OkHttp reports it as an ordinary
        // failed call.
        if (host == null || scheme == null) {
            throw new MissingHostException("Host " + host + ", Scheme " + scheme);
        }
        // Rebuild the request URL with the configured scheme and host
        HttpUrl url = request.url().newBuilder()
                .scheme(scheme)
                .host(host)
                .build();
        Response response = chain.proceed(request.newBuilder().url(url).build());
        return response;
    }
}
