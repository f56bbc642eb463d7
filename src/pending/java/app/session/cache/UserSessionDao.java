package app.session.cache;

import ik.Single;

import java.util.List;

import y0.DataSource;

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
