/*
 * Declares the session store operations: deletes and inserts return nothing and run on the calling
 * thread, counts come back as Rx singles, and loads return paging factories, optionally filtered
 * by the current flag.
 */
package app.session.cache;

import io.reactivex.Single;

import java.util.List;

import androidx.paging.DataSource;

public interface UserSessionDao {
    void delete(UserSessionObject userSessionObject);

    void deleteAll();

    void deleteByCurrent(boolean current);

    void insert(List<UserSessionObject> list);

    Single<Integer> countAll();

    Single<Integer> countCurrent(boolean current);

    DataSource.Factory<Integer, UserSessionObject> loadAllSessions();

    DataSource.Factory<Integer, UserSessionObject> loadCurrentSessions(boolean current);
}
