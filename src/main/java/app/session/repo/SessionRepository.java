/*
 * Declares login-session operations: drop one session by ID, fetch sessions, fetch a sorted page,
 * and detach the current device.
 */
package app.session.repo;

import com.oblezo.data.api.requests.SortFilter;
import com.oblezo.domain.entity.session.LoginSession;
import com.oblezo.domain.entity.session.SessionPageHolder;

import io.reactivex.Completable;
import ik.t_2;

public interface SessionRepository {
    Completable dropSession(String sessionId);

    t_2<LoginSession> getSessions();

    t_2<SessionPageHolder> getSessionPage(int pageIndex, int pageSize, SortFilter filter);

    Completable detachDevice();
}
