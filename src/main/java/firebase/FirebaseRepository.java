package firebase;

import com.oblezo.data.api.requests.RequestSendFirebaseToken;
import com.oblezo.data.api.responses.ResponseSendPushToken;
import com.oblezo.domain.entity.auth.AuthorizationToken;

import java.io.IOException;

import app.auth2.TokenProvider;
import app.network.ApiService;
import app.network.NetworkException;
import retrofit2.Response;

/**
 * The push token of this device on the server (POST /v3/devices/push-token, DELETE /v3/devices/push-token/{device_id}).
 * Blocking calls: the callers run them on a background thread and answer a NetworkException.
 */
public class FirebaseRepository {

    private final ApiService api;
    private final TokenProvider tokenProvider;

    public FirebaseRepository(ApiService api, TokenProvider tokenProvider) {
        this.api = api;
        this.tokenProvider = tokenProvider;
    }

    /**
     * Sends the push token for this device, in the given language; returns the device id the server keeps it under.
     * A failure is thrown as a NetworkException, undeclared (the callers, written Kotlin-style, catch it from Rx).
     */
    public String register(String pushToken, String language) {
        AuthorizationToken token = tokenProvider.getToken();
        String deviceId = token != null ? token.getDeviceId() : null;
        try {
            Response<ResponseSendPushToken> response = api.sendPushToken(language,
                    new RequestSendFirebaseToken(pushToken, deviceId)).execute();
            if (!response.isSuccessful()) {
                throw FirebaseRepository.<RuntimeException>undeclared(new NetworkException(new IOException("HTTP " + response.code())));
            }
            ResponseSendPushToken body = response.body();
            return body != null && body.getDeviceId() != null ? body.getDeviceId() : deviceId;
        } catch (IOException e) {
            throw FirebaseRepository.<RuntimeException>undeclared(new NetworkException(e));
        }
    }

    /** Removes the push token the server keeps for the device. */
    public void unregister(String deviceId) throws NetworkException {
        try {
            Response<Void> response = api.deletePushToken(deviceId).execute();
            if (!response.isSuccessful() && response.code() != 404) {
                throw new NetworkException(new IOException("HTTP " + response.code()));
            }
        } catch (NetworkException e) {
            throw e;
        } catch (IOException | RuntimeException e) {
            throw new NetworkException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException undeclared(Throwable error) throws E {
        throw (E) error;
    }
}
