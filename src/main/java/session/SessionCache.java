/*
 * Answers the session calls by delegating: sign-in code requests and checks go to AuthRepository,
 * listing and dropping of login sessions go to the remote source, and the login of the last
 * sign-in is read back from the key-value store.
 */
package session;

import api.factory.AuthRepository;

import app.prefs.KeyValueStore;
import app.session.data.LoginSessionRemoteSource;

import com.oblezo.data.api.requests.SortFilter;
import com.oblezo.domain.entity.auth.AuthorizationToken;
import com.oblezo.domain.entity.auth.VerificationCode;
import com.oblezo.domain.entity.session.SessionPageHolder;

import ik.b_2;
import ik.t_2;

/** {@link SessionInteractor} over the sign-in server, the session endpoints and the stored login. */
public class SessionCache implements SessionInteractor {

    /** Where the login of the last sign-in is kept (written with KeyValueStore.putObject, so as JSON). */
    public static final String KEY_LOGIN = "com.oblezo.key_user_login";

    private final AuthRepository authRepository;
    private final LoginSessionRemoteSource remoteSource;
    private final KeyValueStore keyValueStore;

    public SessionCache(AuthRepository authRepository, LoginSessionRemoteSource remoteSource, KeyValueStore keyValueStore) {
        this.authRepository = authRepository;
        this.remoteSource = remoteSource;
        this.keyValueStore = keyValueStore;
    }

    @Override
    public String getClientId() {
        String login = keyValueStore.getString(KEY_LOGIN);
        // No stored login gives an empty client id rather than null.
        return login != null ? login : "";
    }

    @Override
    public t_2<VerificationCode> requestVerificationCode(String authorizationCode) {
        return authRepository.requestVerificationCode(authorizationCode);
    }

    @Override
    public t_2<AuthorizationToken> authorize(String codeId, String code) {
        // The stored login goes with the code check; without one an empty login is sent.
        String login = keyValueStore.getObject(KEY_LOGIN, String.class);
        return authRepository.checkVerificationCode(codeId, code, login != null ? login : "");
    }

    @Override
    public t_2<SessionPageHolder> getSessions(AuthorizationToken token, int offset, int limit, SortFilter sortFilter) {
        // Offset, limit and sort filter are passed through unchanged, so the caller chooses which
        // page of sessions to ask for.
        return t_2.of(remoteSource.getUserSessions(token, offset, limit, sortFilter));
    }

    @Override
    public b_2 dropSession(AuthorizationToken token, String deviceId) {
        // The remote source takes the device id before the token, the reverse of this method's
        // order.
        return b_2.of(remoteSource.dropUserSession(deviceId, token));
    }

    @Override
    public b_2 dropAllSessions(AuthorizationToken token) {
        return b_2.of(remoteSource.dropAllSessions(token));
    }
}
