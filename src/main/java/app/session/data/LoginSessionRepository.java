package app.session.data;

import androidx.paging.DataSource;

import com.oblezo.domain.entity.session.LoginSession;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * Local store of login sessions. Each session is either current or not. Paged reads go through
 * DataSource.Factory.
 */
public interface LoginSessionRepository {

    /**
     * Stores the current sessions from the given list in data layer
     *
     * @param sessions         sessions to be kept
     * @param withDropPrevious whether to drop old current sessions and store new
     * @return [Completable] of session storing
     */
    Completable saveSessions(List<LoginSession> sessions, boolean withDropPrevious);

    /**
     * Clears all sessions from data layer
     *
     * @return [Completable] of session deletion
     */
    Completable clearSessions();

    /**
     * Get the size of current users session stored on this device
     *
     * @return [Single] of session size
     */
    Single<Integer> getLocalSessionCount();

    /**
     * Passes the given session to the data layer
     *
     * @param session session to be handled
     * @return [Completable] of the operation
     */
    Completable saveSession(LoginSession session);

    /**
     * Fetch all sessions from data layer
     *
     * @return [DataSource.Factory] of [LoginSession]
     */
    DataSource.Factory<Integer, LoginSession> getAllSessionsDataSource();

    /**
     * Get total session count from data layer
     *
     * @return [Single] of user session size
     */
    Single<Integer> getRemoteSessionCount();

    /**
     * Stores the non-current sessions from the given list in data layer
     *
     * @param sessions         sessions to be kept
     * @param withDropPrevious whether to drop old non-current sessions and store new
     * @return [Completable] of session storing
     */
    Completable deleteSessions(List<LoginSession> sessions, boolean withDropPrevious);

    /**
     * Fetch only 'other' sessions from current device
     *
     * @return [DataSource.Factory] of [LoginSession]
     */
    DataSource.Factory<Integer, LoginSession> getOtherSessionsDataSource();

    /**
     * Fetch the current sessions from current devices
     *
     * @return [DataSource.Factory] of [LoginSession]
     */
    DataSource.Factory<Integer, LoginSession> getCurrentSessionsDataSource();
}
