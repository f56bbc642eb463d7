/*
 * OkHttp authenticator that, on a 401, refreshes the stored token through the refresh API and
 * returns the failed request rebuilt with the new token. authenticate serialises refreshes on a
 * shared lock and reuses a token that another thread has already replaced; otherwise it calls
 * refreshToken, which stores the new token or hands failures to the error parsers. Every rejected
 * refresh clears the stored token and reports an ErrorType on the event bus before throwing it.
 */
package auth;

import app.events.DeliveryPresenter;
import app.network.AuthService;
import app.network.NetworkException;

import com.oblezo.data.api.requests.RequestRefreshToken;
import com.oblezo.data.api.responses.ResponseAuthorization;
import com.oblezo.domain.entity.auth.AuthorizationToken;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import errors.ErrorType;

import app.auth.AuthHeaderInjector;

import logging.Logger;

import app.auth2.TokenProvider;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import com.google.common.base.Preconditions;

public class RefreshTokenAuthenticator implements TokenAuthenticator {
    /**
     * Monitor guarding refreshing; waiting threads block on it until the current refresh finishes.
     */
    private final Object lock = new Object();
    private final TokenProvider tokenStorage;
    private Gson gson;
    private final AuthService api;
    private final DeliveryPresenter eventBus;

    /**
     * True while a thread is inside the refresh section; every read and write here happens under
     * lock.
     */
    private volatile boolean refreshing = false;
    private final AuthHeaderInjector tokenInjector;

    RefreshTokenAuthenticator(TokenProvider tokenStorage,
                              AuthService api,
                              DeliveryPresenter eventBus,
                              AuthHeaderInjector tokenInjector,
                              Gson gson) {
        this.tokenStorage = tokenStorage;
        this.api = api;
        this.eventBus = eventBus;
        this.tokenInjector = tokenInjector;
        this.gson = gson;
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        Request retryRequest = null;
        if (response.code() == 401) {
            // Read before taking the lock, so a token replaced while this thread waited is
            // detected below.
            AuthorizationToken oldToken = this.tokenStorage.getToken();
            synchronized (lock) {
                try {
                    // only one request refreshes the token at a time
                    while (this.refreshing) {
                        lock.wait();
                    }

                    this.refreshing = true;

                    AuthorizationToken storageToken = this.tokenStorage.getToken();
                    // Without a refresh token nothing can be refreshed, so retryRequest stays null
                    // and OkHttp gives up.
                    if (storageToken != null && storageToken.hasRefreshToken()) {
                        // another request has already refreshed the token
                        if (!storageToken.equals(oldToken)) {
                            retryRequest = buildRetryRequest(response, storageToken);
                        } else {
                            // The stored token still matches the one this request failed with, so
                            // this thread performs the refresh; failures throw rather than return.
                            storageToken = this.refreshToken(storageToken);
                            Logger.debug("Test token refreshed");
                            retryRequest = buildRetryRequest(response, storageToken);
                        }
                    } else {
                        Logger.info("The token is null or empty: %s", storageToken);
                    }
                } catch (InterruptedException e) {
                    Logger.error(e);
                } finally {
                    // Runs on success, interruption and exception alike, so waiting threads are
                    // not left blocked by a stale flag.
                    this.refreshing = false;
                    lock.notifyAll();
                }
            }
        }
        return retryRequest;
    }

    /**
     * Copies the original request and lets the injector write the token into it, keeping method,
     * URL and body.
     */
    private Request buildRetryRequest(Response response, AuthorizationToken token) {
        Request.Builder requestBuilder = response.request().newBuilder();
        this.tokenInjector.applyToken(requestBuilder, token);
        return requestBuilder.build();
    }

    /**
     * Handles an unusable 2xx refresh response: a null body throws NetworkException; otherwise the
     * body's error type maps to an ErrorCode, falling back to UNKNOWN. Never returns normally.
     */
    private AuthorizationToken throwRefreshError(retrofit2.Response<ResponseAuthorization> response) throws IOException {
        if (response.body() == null) {
            throw new NetworkException();
        }
        ErrorType errorType = new ErrorType(ErrorType.ErrorCode.UNKNOWN);
        if ((response.body() != null) && (response.body().getError() != null)) {
            switch (response.body().getError().getErrorType()) {
                case TOKEN_EXPIRED:
                    errorType = new ErrorType(ErrorType.ErrorCode.TOKEN_EXPIRED);
                    break;
                case REFRESH_TOKEN_ALREADY_USED:
                    errorType = new ErrorType(ErrorType.ErrorCode.TOKEN_ALREADY_USED);
                    break;
                case USER_IS_BLOCKED:
                    errorType = new ErrorType(ErrorType.ErrorCode.USER_BLOCKED);
                    break;
                default:
                    errorType = new ErrorType(ErrorType.ErrorCode.UNKNOWN);
                    break;
            }
        }

        onRefreshFailed(errorType);
        throw errorType;
    }

    private void onRefreshFailed(ErrorType errorType) {
        this.tokenStorage.setToken(null);
        this.eventBus.onError(errorType);
    }

    /**
     * Guava's checks throw NullPointerException for any missing field. expiresOn is read as
     * seconds, so 3600 becomes 3600000 ms.
     */
    private AuthorizationToken toAuthorizationToken(ResponseAuthorization body) {
        Preconditions.checkNotNull(body);
        Preconditions.checkNotNull(body.getAccessToken());
        Preconditions.checkNotNull(body.getRefreshToken());
        Preconditions.checkNotNull(body.getExpiresIn());
        Preconditions.checkNotNull(body.getExpiresOn());

        return new AuthorizationToken(
                body.getAccessToken(),
                body.getRefreshToken(),
                TimeUnit.SECONDS.toMillis(body.getExpiresOn()),
                body.getDeviceId());
    }

    /**
     * A 400 to 402 status counts as a rejected refresh: the JSON error body picks the ErrorCode
     * and the token is cleared. Any other status, such as 500, throws NetworkException and leaves
     * the token in place.
     */
    private AuthorizationToken parseRefreshError(retrofit2.Response<ResponseAuthorization> response) throws IOException {
        if (response.code() >= 400 && response.code() < 403) {
            ErrorType errorType = new ErrorType(ErrorType.ErrorCode.UNKNOWN);
            if (response.errorBody() != null) {
                try {
                    String responseBody = response.errorBody().string();
                    ResponseAuthorization error = gson.fromJson(responseBody, ResponseAuthorization.class);
                    switch (error.getError().getErrorType()) {
                        case TOKEN_EXPIRED:
                            errorType = new ErrorType(ErrorType.ErrorCode.TOKEN_EXPIRED);
                            break;
                        case REFRESH_TOKEN_ALREADY_USED:
                            errorType = new ErrorType(ErrorType.ErrorCode.TOKEN_ALREADY_USED);
                            break;
                        case USER_IS_BLOCKED:
                            errorType = new ErrorType(ErrorType.ErrorCode.USER_BLOCKED);
                            break;
                        default:
                            errorType = new ErrorType(ErrorType.ErrorCode.UNKNOWN);
                            break;
                    }
                } catch (JsonParseException | NullPointerException e) {
                    errorType = new ErrorType(ErrorType.ErrorCode.UNKNOWN);
                }
            }
            onRefreshFailed(errorType);
            throw errorType;
        } else {
            throw new NetworkException();
        }
    }

    private AuthorizationToken refreshToken(AuthorizationToken token) throws IOException {
        RequestRefreshToken requestRefreshToken = new RequestRefreshToken(
                "refresh_token",
                token.getRefreshToken(),
                "YOUR_CLIENT_ID");

        retrofit2.Response<ResponseAuthorization> response = this.api.refreshToken(requestRefreshToken).execute();
        if (response.isSuccessful()) {
            // A non-null code in a successful body marks an error, which throwRefreshError
            // reports.
            if (response.body() != null && response.body().getCode() == null) {
                AuthorizationToken newToken = toAuthorizationToken(response.body());
                // Keeps the device id of the currently stored token, overriding the response's
                // value, or sets null if no token is stored.
                newToken.setDeviceId(tokenStorage.getToken() != null ?
                        tokenStorage.getToken().getDeviceId() : null);
                this.tokenStorage.setToken(newToken);
                return newToken;
            }
            return throwRefreshError(response);
        }
        return parseRefreshError(response);
    }

}
