/*
 * Serves login sessions from the remote API, reading the device ID from the current token of
 * tokenProvider. Filters and sort orders are serialized to JSON with Gson before being passed to
 * getUserSessions. A UserSessionItemMapper built with that device ID converts the response data.
 * getSessions reduces the converted list to its first session, while getSessionPage keeps the
 * whole list together with the response's count and offset. The two removal methods call the API
 * directly.
 */
package app.session.repo;

import app.auth2.TokenProvider;
import app.network.ApiService;
import app.session.mapper.UserSessionItemMapper;

import com.oblezo.data.api.requests.RequestIdFilter;
import com.oblezo.data.api.requests.SortFilter;
import com.oblezo.data.api.responses.ResponseUserSession;
import com.oblezo.domain.entity.auth.AuthorizationToken;
import com.oblezo.domain.entity.session.LoginSession;
import com.oblezo.domain.entity.session.SessionPageHolder;
import com.google.gson.Gson;

import io.reactivex.Completable;
import ik.t_2;
import ik.x_2;

import java.util.List;

import kotlin.collections.CollectionsKt;

import xl.Intrinsics;

public final class ApiSessionRepository implements SessionRepository {
    private final ApiService api;
    private final TokenProvider tokenProvider;
    private final Gson gson;

    public ApiSessionRepository(ApiService api, TokenProvider tokenProvider, Gson gson) {
        Intrinsics.g(api, "api");
        Intrinsics.g(tokenProvider, "tokenProvider");
        Intrinsics.g(gson, "gson");
        this.api = api;
        this.tokenProvider = tokenProvider;
        this.gson = gson;
    }

    /**
     * Returns the response's data cast to a raw list of session items.
     */
    private static final List getSessionItems(ResponseUserSession obj) {
        Intrinsics.g(obj, "obj");
        return (List) obj.getData();
    }

    /**
     * A null token gives the mapper a null device ID; when conversion yields no sessions, the
     * method returns null instead of calling t_2.t.
     */
    private static final x_2 toSingleSession(AuthorizationToken token, List userSessionItems) {
        Intrinsics.g(userSessionItems, "userSessionItems");
        UserSessionItemMapper converter = new UserSessionItemMapper(token != null ? token.getDeviceId() : null);
        List<LoginSession> sessions = converter.convertList(userSessionItems);
        Intrinsics.f(sessions, "ResponseSessionConverter…ertList(userSessionItems)");
        LoginSession session = CollectionsKt.firstOrNull(sessions);
        if (session != null) {
            return t_2.t(session);
        } else {
            return null;
        }
    }

    private static final SessionPageHolder toSessionPage(ApiSessionRepository repository, ResponseUserSession obj) {
        Intrinsics.g(repository, "this$0");
        Intrinsics.g(obj, "obj");
        int count = obj.getCount();
        int offset = obj.getOffset();
        // The token is read each time a page response is mapped, not when getSessionPage is
        // called.
        AuthorizationToken token = repository.tokenProvider.getToken();
        String deviceId;
        if (token != null) {
            deviceId = token.getDeviceId();
        } else {
            deviceId = null;
        }

        List<LoginSession> sessions = (new UserSessionItemMapper(deviceId)).convertList((List) obj.getData());
        Intrinsics.f(sessions, "ResponseSessionConverter…Id).convertList(obj.data)");
        return new SessionPageHolder(count, offset, sessions);
    }

    @Override
    public Completable dropSession(String sessionId) {
        Intrinsics.g(sessionId, "sessionId");
        // The first argument is passed as null, so only the session ID identifies what is removed.
        Completable result = this.api.clearDeviceSession(null, sessionId);
        Intrinsics.f(result, "api.dropUserSession(null, sessionId)");
        return result;
    }

    @Override
    public t_2<LoginSession> getSessions() {
        // The token is read once here, and the same value is later used when the response items
        // are converted.
        AuthorizationToken token = this.tokenProvider.getToken();
        ApiService service = this.api;
        Gson serializer = this.gson;
        String deviceId;
        if (token != null) {
            deviceId = token.getDeviceId();
        } else {
            deviceId = null;
        }

        // With no token or no device ID, an empty string is sent as the single ID in the filter.
        if (deviceId == null) {
            deviceId = "";
        }

        List ids = CollectionsKt.listOf(deviceId);
        // The lambdas call getSessionItems on a response and toSingleSession on the resulting
        // items, using the token captured above.
        t_2 sessions = service.getUserSessions(null, null, null, null, serializer.toJson(new RequestIdFilter(ids)))
                .u(session -> getSessionItems(session))
                .n(items -> toSingleSession(token, items));
        Intrinsics.f(sessions, "api.getUserSessions(\n   ….just(it) }\n            }");
        return sessions;
    }

    @Override
    public t_2<SessionPageHolder> getSessionPage(int offset, int limit, SortFilter sort) {
        Intrinsics.g(sort, "sort");
        ApiSessionRepository repository = this;
        // limit is passed before offset, the sort filter goes as JSON in the fourth argument, and
        // the ID-filter slot is null.
        t_2 page = this.api.getUserSessions(null, limit, offset, this.gson.toJson(sort), null)
                .u(session -> toSessionPage(repository, session));
        Intrinsics.f(page, "api.getUserSessions(\n   …          )\n            }");
        return page;
    }

    @Override
    public Completable detachDevice() {
        AuthorizationToken token = this.tokenProvider.getToken();
        Completable ret;
        String expression;
        // Only a non-null, non-empty device ID leads to deleteDeviceSession; for a missing token
        // or a device ID of "", the method returns Completable.complete() and no request is made.
        if ((token != null ? token.getDeviceId() : null) != null && ((CharSequence) token.getDeviceId()).length() > 0) {
            ret = this.api.deleteDeviceSession(token.getDeviceId());
            expression = "{\n            api.detach…token.deviceId)\n        }";
        } else {
            ret = Completable.complete();
            expression = "complete()";
        }
        Intrinsics.f(ret, expression);
        return ret;
    }
}
