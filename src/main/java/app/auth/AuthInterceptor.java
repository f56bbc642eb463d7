/*
 * Adds an Authorization header to every outgoing OkHttp request. It reads the current token from
 * the TokenProvider on each call, then sends the rebuilt request on down the chain.
 */
package app.auth;

import com.oblezo.domain.entity.auth.AuthorizationToken;

import app.auth2.TokenProvider;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import timber.log.Timber;

public class AuthInterceptor implements AuthHeaderInjector {
    private final TokenProvider tokenStore;

    AuthInterceptor(TokenProvider tokenStore) {
        this.tokenStore = tokenStore;
    }

    @Override
    public void applyToken(Request.Builder builder, AuthorizationToken auth) {
        // With a null token the request goes out unchanged, apart from an info log line.
        if (auth != null) {
            builder.header("Authorization", auth.compileBearer());
        } else {
            Timber.i("Authorization token is null");
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder r = chain.request().newBuilder();

        applyToken(r, tokenStore.getToken());
        return chain.proceed(r.build());
    }
}
