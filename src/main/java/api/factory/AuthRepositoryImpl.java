/*
 * Implements AuthRepository on top of AuthService. Each call wraps its arguments in a request
 * object and converts the reply into a domain entity. HTTP error bodies are parsed with the shared
 * Gson and translated into ErrorType, DeviceLimitException, ValidationException or
 * ResponseDropIntervalException. Login takes three dependent calls: authenticate yields a session
 * cookie, fetchAuthorizationCode sends that session as PHPSESSID and extracts a code from the 302
 * redirect, and requestAuthorizationToken trades the code, the same cookie and device details for
 * tokens. Password recovery and device verification are single calls, each with its own result and
 * error mappers. The static helpers used as mapping lambdas receive this repository explicitly to
 * reach api and gson.
 */
package api.factory;

import app.network.AuthService;

import retrofit2.HttpException;
import retrofit2.Response;

import com.oblezo.data.api.requests.RequestAuthentication;
import com.oblezo.data.api.requests.RequestAuthorization;
import com.oblezo.data.api.requests.recovery.RequestPasswordRecovery;
import com.oblezo.data.api.requests.recovery.RequestRecoveryCode;
import com.oblezo.data.api.requests.verification.RequestCheckCode;
import com.oblezo.data.api.requests.verification.RequestVerificationCode;
import com.oblezo.data.api.responses.ResponseAuthentification;
import com.oblezo.data.api.responses.ResponseAuthorization;
import com.oblezo.data.api.responses.ResponseDropIntervalException;
import com.oblezo.data.api.responses.TemporaryTokenResponse;
import com.oblezo.data.api.responses.VerificationCodeResponse;
import com.oblezo.data.api.responses.errors.AuthorizationError;
import com.oblezo.domain.entity.auth.AuthentificationCookie;
import com.oblezo.domain.entity.auth.AuthorizationToken;
import com.oblezo.domain.entity.auth.VerificationCode;
import com.oblezo.domain.entity.device.DeviceInfo;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import api.auth.error.AuthError;

import ik.b_2;
import ik.d_2;
import ik.t_2;
import ik.u_2;
import ik.x_2;

import java.io.IOException;
import java.io.Reader;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import logging.Logger;

import ok.j_2;

import unauthorized.AuthenticationErrorDetails;
import unauthorized.AuthenticationErrorResponse;
import unauthorized.DeviceLimitException;
import unauthorized.ErrorType;

import auth.result.ValidationError;
import auth.result.ValidationErrorResult;
import auth.result.ValidationException;

import xl.k_2;

public final class AuthRepositoryImpl implements AuthRepository {

    /**
     * Both fields are set once in the constructor and shared by every request and by the static
     * helpers.
     */
    private final AuthService api;
    private final Gson gson;

    public AuthRepositoryImpl(final AuthService api, final Gson gson) {
        k_2.g(api, "api");
        k_2.g(gson, "gson");
        this.api = api;
        this.gson = gson;
    }

    /**
     * Matched with find, so the pair may sit anywhere in the redirect Location; from
     * "...?code=ab12&expires_on=3600", group 1 is "ab12" because \w+ stops at the ampersand.
     */
    private static final Pattern CODE_PATTERN = Pattern.compile("code=(\\w+)&expires_on=(\\d+)");

    public b_2 requestRecoveryCode(final String email) {
        k_2.g(email, "email");
        // Failures go through recoveryErrorMapper, which turns an HTTP error body into a
        // ValidationException; recoverPassword shares the same mapper.
        b_2 completable = api.recoverByCode(new RequestRecoveryCode(email)).y(recoveryErrorMapper());
        k_2.f(completable, "api.getRecoveryCode(Requ\u2026tryParseRecoveryErrors())");
        return completable;
    }

    public t_2<VerificationCode> requestVerificationCode(final String authorizationCode) {
        k_2.g(authorizationCode, "authorizationCode");
        final AuthRepositoryImpl authRepositoryImpl = this;
        // The reply's nested code supplies the id and send interval; HTTP 429 failures are
        // rewritten by mapVerificationError into the server's ResponseDropIntervalException body,
        // and other failures pass through.
        t_2<VerificationCode> single = api.generateDeviceCode(new RequestVerificationCode(authorizationCode))
                .u(response -> toVerificationCode(response)).z(throwable -> mapVerificationError(authRepositoryImpl, throwable));
        k_2.f(single, "api.requestVerificationC\u2026e.error(it)\n            }");
        return single;
    }

    public t_2<AuthorizationToken> checkVerificationCode(final String codeId, final String code, final String userId) {
        k_2.g(codeId, "codeId");
        k_2.g(code, "code");
        k_2.g(userId, "userId");
        // Only a result mapper is attached, so a failed confirmation reaches the caller as the
        // service raised it; the token built here has an empty refresh token and no device id.
        t_2<AuthorizationToken> single = api.confirmDeviceCode(
                new RequestCheckCode(codeId, code, userId)).u(response -> toAuthorizationToken(response));
        k_2.f(single, "api.checkVerificationCod\u2026          )\n            }");
        return single;
    }

    public b_2 recoverPassword(final String email, final String code, final String password) {
        k_2.g(email, "email");
        k_2.g(code, "code");
        k_2.g(password, "password");
        b_2 completable = api.recoverPassword(new RequestPasswordRecovery(email, code, password)).y(recoveryErrorMapper());
        k_2.f(completable, "api.recoverPassword(Requ\u2026tryParseRecoveryErrors())");
        return completable;
    }

    public t_2<AuthorizationToken> requestAuthorizationToken(
        final String code, final AuthentificationCookie cookie, final DeviceInfo deviceInfo
    ) {
        k_2.g(code, "code");
        k_2.g(cookie, "cookie");
        k_2.g(deviceInfo, "deviceInfo");
        final AuthRepositoryImpl authRepositoryImpl = this;
        // The session travels as a cookie header built from its id, so session id "s1" gives
        // "PHPSESSID=s1". The body requests grant type authorization_code with the code and the
        // device details. A reply carrying a code field is turned into a thrown error by
        // toAuthorizationTokenOrThrow, and HTTP failures are decoded by mapPostTokenError.
        t_2<AuthorizationToken> single = api.authorize(
                String.format("PHPSESSID=%s", Arrays.copyOf(new Object[]{cookie.getSessionId()}, 1)),
                new RequestAuthorization(
                        "authorization_code",
                        code,
                        "YOUR_OAUTH_CLIENT_ID",
                        "http://lms.example/oauth/blank.html",
                        deviceInfo.getDeviceId(),
                        deviceInfo.getOs(),
                        deviceInfo.getAppVersion(),
                        deviceInfo.getManufacture()
                )
        ).u(response -> toAuthorizationTokenOrThrow(authRepositoryImpl, response)).z(throwable -> mapPostTokenError(authRepositoryImpl, throwable));
        k_2.f(single, "api.postToken(\n         \u2026(throwable)\n            }");
        return single;
    }

    public t_2<String> fetchAuthorizationCode(final AuthentificationCookie cookie) {
        k_2.g(cookie, "cookie");
        final AuthRepositoryImpl authRepositoryImpl = this;
        // No request is sent here; fetchRedirectCode performs the blocking call and reports either
        // the extracted code or an exception to the emitter.
        t_2<String> single = t_2.d(emitter -> fetchRedirectCode(authRepositoryImpl, cookie, emitter));
        k_2.f(single, "create { emitter: Single\u2026)\n            }\n        }");
        return single;
    }

    public t_2<AuthentificationCookie> authenticate(final String login, final String password, final DeviceInfo deviceInfo) {
        k_2.g(login, "login");
        k_2.g(password, "password");
        k_2.g(deviceInfo, "deviceInfo");
        // The error mapper is attached before the cookie mapping, so it sees the raw login
        // failure. A successful reply keeps only its session id, which the later authorization
        // steps send as PHPSESSID. The third request field is passed as null.
        t_2<AuthentificationCookie> single = api.login(
                new RequestAuthentication(
                        login,
                        password,
                        null,
                        deviceInfo.getAndroidApiVersion(),
                        deviceInfo.getAppVersion(),
                        deviceInfo.getManufacture()
                )
        ).z(authenticationErrorMapper()).u(authentification -> toAuthentificationCookie(authentification));
        k_2.f(single, "api.authentication(\n    \u2026.sessionId)\n            }");
        return single;
    }

    /**
     * Wraps mapAuthenticationError as a function bound to this repository.
     */
    private j_2<Throwable, x_2<? extends ResponseAuthentification>> authenticationErrorMapper() {
        final AuthRepositoryImpl authRepositoryImpl = this;
        return throwable -> mapAuthenticationError(authRepositoryImpl, throwable);
    }

    private static final AuthentificationCookie toAuthentificationCookie(final ResponseAuthentification it) {
        k_2.g(it, "it");
        return new AuthentificationCookie(it.getSessionId());
    }

    /**
     * Decodes a failed token request: the error body is read as AuthorizationError, and its
     * AuthError type is mapped onto the app's ErrorType or DeviceLimitException. A missing body or
     * missing error field yields INTERNAL_ERROR, while a body that cannot be read or parsed passes
     * the original HttpException on instead.
     */
    private final t_2<AuthorizationToken> parseAuthorizationError(final HttpException exception) {
        final Response<?> response = exception.response();
        final ResponseBody body = response != null ? response.errorBody() : null;
        if (body != null) {
            try {
                // string() reads the whole body at once; an OkHttp body can be consumed only once,
                // so it is not read again afterwards.
                final Object fromJson = gson.fromJson(body.string(), AuthorizationError.class);
                k_2.f(fromJson, "gson.fromJson(body.strin\u2026izationError::class.java)");
                final AuthorizationError authorizationError = (AuthorizationError) fromJson;
                if (authorizationError.getError() != null) {
                    final AuthError authError = (AuthError) authorizationError.getError();
                    final ErrorType error;
                    // Only four AuthError types keep their meaning; TOKEN_EXPIRED, for example,
                    // falls to the default branch and becomes INTERNAL_ERROR.
                    switch (authError.getErrorType()) {
                        case INVALID_CREDENTIALS:
                            error = new ErrorType(ErrorType.Type.INVALID_CREDENTIALS);
                            break;
                        case USER_IS_BLOCKED:
                            error = new ErrorType(ErrorType.Type.USER_BLOCKED);
                            break;
                        case DEVICE_LIMIT:
                            // DeviceLimitException is assigned to an ErrorType variable, so it is
                            // a subtype and travels down the same path; the count falls back to 0
                            // when absent.
                            error = new DeviceLimitException(authError.getDeviceCount());
                            break;
                        case ATTEMPTS_EXCEEDED:
                            error = new ErrorType(ErrorType.Type.ATTEMPTS_EXCEEDED);
                            break;
                        default:
                            error = new ErrorType(ErrorType.Type.INTERNAL_ERROR);
                            break;
                    }
                    return t_2.l(error);
                }
            } catch (final JsonParseException | IOException ex) {
                Logger.log("Parse Error" + ex);
                return t_2.l(exception);
            }
        }
        return t_2.l(new ErrorType(ErrorType.Type.INTERNAL_ERROR));
    }

    /**
     * Returns a function bound to this repository that delegates to mapRecoveryError; both
     * recovery calls use it.
     */
    private final j_2<Throwable, d_2> recoveryErrorMapper() {
        final AuthRepositoryImpl authRepositoryImpl = this;
        return throwable -> mapRecoveryError(authRepositoryImpl, throwable);
    }


    /**
     * Error mapper for login: non-HTTP failures pass through unchanged, while an HTTP error body
     * is parsed as AuthenticationErrorResponse and its message picks the ErrorType. A missing
     * response, body, error object or message gives INTERNAL_ERROR, and a parse or read failure
     * hands back the original throwable.
     */
    private static final x_2 mapAuthenticationError(
        final AuthRepositoryImpl repository, final Throwable throwable
    ) {
        k_2.g(repository, "this$0");
        k_2.g(throwable, "throwable");
        if (!(throwable instanceof HttpException)) {
            final t_2<Object> error = t_2.l(throwable);
            return error;
        }
        final Response<?> response = ((HttpException) throwable).response();
        t_2<Object> result;
        ResponseBody body = null;
        if (response != null) {
            body = response.errorBody();
            if (body != null) {
                try {
                    final Object fromJson = repository.gson.fromJson(body.string(), AuthenticationErrorResponse.class);
                    k_2.f(fromJson, "gson.fromJson(body.strin\u2026uthorization::class.java)");
                    final AuthenticationErrorResponse authError = (AuthenticationErrorResponse) fromJson;
                    if (authError.getError() != null) {
                        final AuthenticationErrorDetails authError2 = authError.getError();
                        k_2.d(authError2);
                        if (authError2.getMessage() != null) {
                            final AuthenticationErrorDetails authError3 = authError.getError();
                            k_2.d(authError3);
                            String message = authError3.getMessage();
                            // Any break out of this labelled block lands on the INTERNAL_ERROR
                            // result just after it.
                            mapMessage:
                            {
                                if (message != null) {
                                    // Each hash comparison is confirmed by an equals check on a
                                    // literal, so only the exact strings invalid_credentials,
                                    // user_is_blocked and number_of_attempts_exceeded are mapped;
                                    // a message such as "token_expired", or one with a colliding
                                    // hash, breaks out to INTERNAL_ERROR.
                                    final int hashCode = message.hashCode();
                                    ErrorType type;
                                    if (hashCode != -1648454918) {
                                        if (hashCode != -1480951605) {
                                            if (hashCode != 469711028) {
                                                break mapMessage;
                                            }
                                            if (!message.equals("invalid_credentials")) {
                                                break mapMessage;
                                            }
                                            type = new ErrorType(ErrorType.Type.INVALID_CREDENTIALS);
                                        } else {
                                            if (!message.equals("user_is_blocked"))
                                                break mapMessage;
                                            type = new ErrorType(ErrorType.Type.USER_BLOCKED);
                                        }
                                    } else {
                                        if (!message.equals("number_of_attempts_exceeded"))
                                            break mapMessage;
                                        type = new ErrorType(ErrorType.Type.ATTEMPTS_EXCEEDED);
                                    }
                                    result = t_2.l(type);
                                    return result;
                                }
                            }
                            result = t_2.l(new ErrorType(ErrorType.Type.INTERNAL_ERROR));
                            return result;
                        }
                    }
                } catch (final JsonParseException | IOException ex) {
                    final t_2<Object> error = t_2.l(throwable);
                    return error;
                }
            }
        }
        // Reached when the response or body is null, or when the parsed error object is null.
        result = t_2.l(new ErrorType(ErrorType.Type.INTERNAL_ERROR));
        return result;
    }

    /**
     * Runs the redirect request synchronously with the session cookie and expects a 302 whose
     * Location holds the authorization code. Any exception from the call goes to emitter.b. A
     * non-302 status and a Location without a match are both reported as a NullPointerException,
     * so callers cannot tell those two cases apart by type.
     */
    private static final void fetchRedirectCode(
        final AuthRepositoryImpl repository,
        final AuthentificationCookie cookie,
        final u_2<String> emitter
    ) {
        k_2.g(repository, "this$0");
        k_2.g(cookie, "$cookie");
        k_2.g(emitter, "emitter");
        Response<Void> response;
        try {
            response = repository.api.authorizeRedirect(
                    String.format("PHPSESSID=%s", Arrays.copyOf(new Object[]{
                            cookie.getSessionId()
                    }, 1))).execute();
        } catch (final Exception ex) {
            emitter.b(ex);
            response = null;
            return;
        }
        // Only status 302 counts; a 200 or a 301 is treated like a missing code.
        if (response != null && response.code() == 302) {
            final String location = response.headers().get("Location");
            k_2.d(location);
            final Matcher matcher = CODE_PATTERN.matcher(location);
            if (matcher.find()) {
                // Group 1 is the code alone; the expires_on value in group 2 is not used.
                final String authorizationCode = matcher.group(1);
                k_2.d(authorizationCode);
                emitter.onSuccess(authorizationCode);
                return;
            }
            emitter.b(new NullPointerException());
            return;
        }
        emitter.b(new NullPointerException());
    }

    /**
     * expires_on arrives as a decimal string of seconds, so "3600" becomes 3,600,000 milliseconds;
     * a non-numeric value makes Long.parseLong throw NumberFormatException.
     */
    private static final AuthorizationToken toAuthorizationToken(final TemporaryTokenResponse it) {
        k_2.g(it, "it");
        return new AuthorizationToken(it.getAccessToken(), "", TimeUnit.SECONDS.toMillis(Long.parseLong(it.getExpiresOn())),
                null);
    }

    /**
     * Turns an HTTP failure into a ValidationException carrying the parsed ValidationError, or a
     * null error when there is no body. Non-HTTP failures, and bodies that are not valid JSON,
     * pass the original throwable on.
     */
    private static final b_2 mapRecoveryError(final AuthRepositoryImpl authRepositoryImpl, final Throwable throwable) throws IOException {
        k_2.g(authRepositoryImpl, "this$0");
        k_2.g(throwable, "throwable");
        if (throwable instanceof HttpException) {
            final Response<?> response = ((HttpException) throwable).response();
            final ResponseBody body = (response == null) ? null : response.errorBody();
            String bodyString;
            if (body != null) {
                // The body is read into a string once, before parsing, because it cannot be read a
                // second time.
                bodyString = body.string();
            } else {
                bodyString = null;
            }
            ValidationError error;
            try {
                if (body == null || bodyString == null) {
                    error = null;
                } else {
                    final ValidationErrorResult validationErrorResult = authRepositoryImpl.gson.fromJson(bodyString, ValidationErrorResult.class);
                    error = validationErrorResult.getError();
                }
            } catch (final JsonParseException ex) {
                final b_2 completable = b_2.r(throwable);
                return completable;
            }
            final b_2 completable = b_2.r(new ValidationException(error));
            return completable;
        }
        final b_2 completable = b_2.r(throwable);
        return completable;
    }

    /**
     * A reply without a code field counts as success, and its expires_on seconds become
     * milliseconds, so 86400 gives 86,400,000. A reply with a code is handed to
     * throwAuthorizationError.
     */
    private static final AuthorizationToken toAuthorizationTokenOrThrow(
        final AuthRepositoryImpl authRepositoryImpl, final ResponseAuthorization response
    ) throws ErrorType {
        k_2.g(authRepositoryImpl, "this$0");
        k_2.g(response, "response");
        if (response.getCode() == null) {
            final String accessToken = response.getAccessToken();
            k_2.d(accessToken);
            final String refreshToken = response.getRefreshToken();
            k_2.d(refreshToken);
            final long millis = TimeUnit.SECONDS.toMillis(response.getExpiresOn());
            return new AuthorizationToken(accessToken, refreshToken, millis, response.getDeviceId());
        }
        return authRepositoryImpl.throwAuthorizationError(response);
    }

    /**
     * HTTP failures from the token request are decoded by parseAuthorizationError; anything else
     * is passed through unchanged.
     */
    private static final x_2 mapPostTokenError(final AuthRepositoryImpl authRepositoryImpl, final Throwable throwable) {
        k_2.g(authRepositoryImpl, "this$0");
        k_2.g(throwable, "throwable");
        if (throwable instanceof HttpException) {
            return authRepositoryImpl.parseAuthorizationError((HttpException) throwable);
        }
        final t_2<Object> error = t_2.l(throwable);
        return error;
    }

    /**
     * Never returns normally; the return type only fits the success path of the caller. A
     * DEVICE_LIMIT error becomes DeviceLimitException with the reported device count, and every
     * other error type becomes ErrorType UNKNOWN.
     */
    private final AuthorizationToken throwAuthorizationError(final ResponseAuthorization response) throws ErrorType {
        if (((AuthError) response.getError()).getErrorType() == AuthError.ErrorType.DEVICE_LIMIT) {
            final int n = ((AuthError) response.getError()).getDeviceCount();
            throw new DeviceLimitException(n);
        }
        throw new ErrorType(ErrorType.Type.UNKNOWN);
    }

    /**
     * Reads the id and send interval from the reply's nested code object.
     */
    private static final VerificationCode toVerificationCode(final VerificationCodeResponse it) {
        k_2.g(it, "it");
        return new VerificationCode(it.getCode().getId(), it.getCode().getSendInterval());
    }

    private static final x_2 mapVerificationError(
        final AuthRepositoryImpl authRepositoryImpl, final Throwable throwable
    ) {
        k_2.g(authRepositoryImpl, "this$0");
        k_2.g(throwable, "it");
        // Only status 429 is decoded: the body is streamed through charStream straight into Gson
        // as ResponseDropIntervalException. Other statuses and non-HTTP failures pass through.
        if (throwable instanceof HttpException && ((HttpException) throwable).code() == 429) {
            final Response<?> response = ((HttpException) throwable).response();
            final ResponseBody body = response != null ? response.errorBody() : null;
            final Reader reader = body != null ? body.charStream() : null;
            return t_2.l(authRepositoryImpl.gson.fromJson(reader, ResponseDropIntervalException.class));
        }
        final t_2<Object> error = t_2.l(throwable);
        return error;
    }

}
