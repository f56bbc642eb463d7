package app.session.data;

import com.oblezo.data.api.requests.SortFilter;
import com.oblezo.domain.entity.auth.AuthorizationToken;
import com.oblezo.domain.entity.session.SessionPageHolder;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Remote session operations. Every call authenticates with the given token.
 */
public interface LoginSessionRemoteSource {

    /**
     * Fetch sessions from remote starting from-to given args
     *
     * @param token      authorization model
     * @param pageSize   page size
     * @param page       page id
     * @param sortFilter sort filter
     * @return [Single] of user session page holder
     */
    Single<SessionPageHolder> getUserSessions(AuthorizationToken token, int pageSize, int page, SortFilter sortFilter);

    /**
     * Drop session from remote by provided session ID
     *
     * @param sessionId session ID to be dropped from remote
     * @param token     authorization model
     * @return [Completable] of session removal
     */
    Completable dropUserSession(String sessionId, AuthorizationToken token);

    /**
     * Drop all sessions from remote
     *
     * @param token authorization model
     * @return [Completable] of session removal
     */
    Completable dropAllSessions(AuthorizationToken token);
}
