/*
 * Declares an OkHttp interceptor that can also write an authorization token onto a request
 * builder.
 */
package app.auth;

import com.oblezo.domain.entity.auth.AuthorizationToken;

import okhttp3.Interceptor;
import okhttp3.Request;

public interface AuthHeaderInjector extends Interceptor {
    void applyToken(Request.Builder builder, AuthorizationToken auth);
}
