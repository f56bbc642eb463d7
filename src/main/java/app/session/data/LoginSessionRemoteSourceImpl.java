/*
 * Sends session requests to the API, passing the token in bearer form, and adapts the paged reply
 * into a session page holder. Listing serializes the sort filter to JSON with Gson. Both drop
 * calls return the API's Completable unchanged.
 */
package app.session.data;

import app.network.ApiService;
import app.session.mapper.UserSessionItemMapper;

import com.oblezo.data.api.requests.SortFilter;
import com.oblezo.data.api.responses.ResponseUserSession;
import com.oblezo.domain.entity.auth.AuthorizationToken;
import com.oblezo.domain.entity.session.LoginSession;
import com.oblezo.domain.entity.session.SessionPageHolder;
import com.google.gson.Gson;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public final class LoginSessionRemoteSourceImpl implements LoginSessionRemoteSource {

    private final ApiService api;

    private final Gson gson;

    public LoginSessionRemoteSourceImpl(ApiService api, Gson gson) {
        this.api = api;
        this.gson = gson;
    }

    @Override
    public Single<SessionPageHolder> getUserSessions(final AuthorizationToken token, final int pageSize, final int page, final SortFilter sortFilter) {
        // The API call takes page before page size, the reverse of this method's parameter order,
        // and its last argument is passed as null.
        return api.getUserSessions(token.compileBearer(), page, pageSize, this.gson.toJson(sortFilter), null).map(LoginSessionRemoteSourceImpl::toSessionPageHolder);

    }

    @Override
    public Completable dropUserSession(String sessionId, AuthorizationToken token) {
        return api.clearDeviceSession(token.compileBearer(), sessionId);
    }

    @Override
    public Completable dropAllSessions(AuthorizationToken token) {
        return api.clearDeviceSessions(token.compileBearer());
    }

    /**
     * Copies count and offset straight from the reply and converts its data items into login
     * sessions with a fresh session item mapper. The raw List cast hands the item list to
     * encodeAll without a typed check.
     */
    private static SessionPageHolder toSessionPageHolder(ResponseUserSession obj) {
        final int count = obj.getCount();
        final int offset = obj.getOffset();
        final UserSessionItemMapper converter = new UserSessionItemMapper(null);
        final List<LoginSession> sessions = converter.encodeAll((List) obj.getData());

        return new SessionPageHolder(count, offset, sessions);
    }
}
