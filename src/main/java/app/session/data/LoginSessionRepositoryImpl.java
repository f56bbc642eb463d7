/*
 * Keeps login sessions in a local store through the session DAO, with a converter turning domain
 * sessions into stored rows and back. Write methods return Completables that do their work only
 * when subscribed. saveSessions keeps the current sessions and deleteSessions keeps the others;
 * each hands its list to persistSessions, which can first clear stored rows of that kind inside
 * one database transaction. Read methods return paged data sources whose pages are decoded with
 * the same converter.
 */
package app.session.data;

import androidx.paging.DataSource;

import app.common.DataConverter;
import app.session.cache.UserSessionDao;
import app.session.cache.UserSessionObject;

import com.oblezo.data.persistent.SkillcupDatabase;
import com.oblezo.domain.entity.session.LoginSession;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoginSessionRepositoryImpl implements LoginSessionRepository {

    private final UserSessionDao userSessionDao;

    private final SkillcupDatabase database;

    private final DataConverter<LoginSession, UserSessionObject> converter;

    public LoginSessionRepositoryImpl(UserSessionDao userSessionDao,
                                      SkillcupDatabase database,
                                      DataConverter<LoginSession, UserSessionObject> converter) {
        this.userSessionDao = userSessionDao;
        this.database = database;
        this.converter = converter;
    }

    @Override
    public Completable saveSessions(final List<LoginSession> sessions, final boolean withDropPrevious) {
        // Keeps only the sessions marked current. With withDropPrevious true, the stored current
        // rows are cleared first.
        return Completable.fromRunnable(() -> deleteCurrentSessionsInternal(sessions, withDropPrevious));
    }

    @Override
    public Completable clearSessions() {
        return Completable.fromRunnable(this::clearAllSessions);
    }

    @Override
    public Single<Integer> getLocalSessionCount() {
        return userSessionDao.countCurrent(false);
    }

    @Override
    public Completable saveSession(LoginSession session) {
        // Runs converter.encode and then the DAO's delete, so the given session's row is removed
        // rather than added.
        return Completable.fromRunnable(() -> saveSessionInternal(session));
    }

    @Override
    public DataSource.Factory<Integer, LoginSession> getAllSessionsDataSource() {
        // Each page of stored rows is decoded into login sessions as that page loads, through
        // mapByPage.
        return userSessionDao.loadAllSessions().mapByPage(this::convertAllSessions);
    }

    @Override
    public Single<Integer> getRemoteSessionCount() {
        return userSessionDao.countAll();
    }

    @Override
    public Completable deleteSessions(final List<LoginSession> sessions, final boolean withDropOthers) {
        return Completable.fromRunnable(() -> deleteOtherSessionsInternal(sessions, withDropOthers));
    }

    @Override
    public DataSource.Factory<Integer, LoginSession> getOtherSessionsDataSource() {
        return userSessionDao.loadCurrentSessions(false).mapByPage(this::convertOtherSessions);
    }

    @Override
    public DataSource.Factory<Integer, LoginSession> getCurrentSessionsDataSource() {
        return userSessionDao.loadCurrentSessions(true).mapByPage(this::convertCurrentSessions);
    }

    private List<LoginSession> convertCurrentSessions(final List<UserSessionObject> sessions) {
        return converter.decodeAll(sessions);
    }

    /**
     * Despite the list name, this keeps sessions whose isCurrentSession is true. For example, from
     * [A current, B not] only A is stored, and with withDropOthers true the old current rows are
     * deleted first in the same transaction.
     */
    private void deleteCurrentSessionsInternal(final List<LoginSession> sessions, final boolean withDropOthers) {
        final List<LoginSession> others = new ArrayList<>();

        for (final LoginSession it : sessions) {
            if (it.isCurrentSession()) {
                others.add(it);
            }
        }

        // Local Function0 that deletes stored rows with the current flag true; invoke returns
        // Unit, as the Function0 contract requires.
        final class ClearCurrentSessionsAction extends Lambda implements Function0 {
            ClearCurrentSessionsAction() {
                super(0);
            }

            public final void run() {
                userSessionDao.deleteByCurrent(true);
            }

            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }
        }

        persistSessions(others, withDropOthers, new ClearCurrentSessionsAction());
    }

    private List<LoginSession> convertOtherSessions(final List<UserSessionObject> sessions) {
        return converter.decodeAll(sessions);
    }

    /**
     * Keeps only sessions that are not current; despite the method name, these are inserted, not
     * deleted. With withDropCurrent true, the stored non-current rows are cleared before the
     * insert.
     */
    private void deleteOtherSessionsInternal(final List<LoginSession> sessions, final boolean withDropCurrent) {
        final List<LoginSession> others = new ArrayList<>();
        for (LoginSession it : sessions) {
            if (!it.isCurrentSession()) {
                others.add(it);
            }
        }

        // Local Function0 that deletes stored rows with the current flag false when invoked.
        final class ClearOtherSessionsAction extends Lambda implements Function0 {
            ClearOtherSessionsAction() {
                super(0);
            }

            public final void run() {
                userSessionDao.deleteByCurrent(false);
            }

            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }
        }

        persistSessions(others, withDropCurrent, new ClearOtherSessionsAction());
    }

    private void clearAllSessions() {
        userSessionDao.deleteAll();
    }

    private void saveSessionInternal(final LoginSession session) {
        userSessionDao.delete(converter.encode(session));
    }

    private List<LoginSession> convertAllSessions(final List<UserSessionObject> sessions) {
        return converter.decodeAll(sessions);
    }

    private void persistSessions(final List<LoginSession> sessions, final boolean withDrop, final Function0 cleanFunction) {
        // Conversion happens before any database work, so a conversion failure leaves the store
        // untouched.
        final List<UserSessionObject> convertedList = converter.encodeAll(sessions);

        // With withDrop true, clearing and inserting share one transaction, so a failed insert
        // also undoes the clear. Without it, rows are only inserted and nothing is cleared.
        if (withDrop) {
            database.runInTransaction(new Runnable() {
                @Override
                public void run() {
                    replaceSessionsAndRun(cleanFunction, convertedList);
                }
            });
        } else {
            userSessionDao.insert(convertedList);
        }
    }

    private void replaceSessionsAndRun(final Function0 cleanFunction, final List<UserSessionObject> convertedList) {
        // The clean step must run first; inserting before it would let the delete remove the rows
        // just added.
        cleanFunction.invoke();
        LoginSessionRepositoryImpl.this.userSessionDao.insert(convertedList);
    }

    /**
     * Exposes the DAO that this repository writes through.
     */
    public final UserSessionDao getUserSessionDao() {
        return this.userSessionDao;
    }
}
