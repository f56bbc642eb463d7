/*
 * Stores sessions in the Room table user_sessions and reads them back. Writes go through adapters
 * and statements built once in the constructor. Reads return paging factories or Rx singles. Each
 * write runs in its own transaction that commits only if setTransactionSuccessful is reached
 * before endTransaction, so a statement that throws is rolled back. Read queries are acquired and
 * bound when the method is called, so the flag passed in is fixed for every later page load or
 * subscription.
 */
package app.session.cache;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RxRoom;

import androidx.room.paging.LimitOffsetDataSource;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.paging.DataSource;

public final class UserSessionDaoImpl implements UserSessionDao {
    /**
     * Database that every adapter, statement and data source here is bound to; it is set once and
     * never replaced.
     */
    private final RoomDatabase __db;
    private final EntityDeletionOrUpdateAdapter<UserSessionObject> __deleteAdapter;
    private final EntityInsertionAdapter<UserSessionObject> __insertAdapter;
    /**
     * Each shared statement is handed out by acquire and must be released after use so that later
     * calls can reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    private final SharedSQLiteStatement __preparedStmtOfDeleteCurrent;

    /**
     * Only builds the adapters and statements; no SQL runs until one of the DAO methods is called.
     */
    public UserSessionDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertAdapter = new EntityInsertionAdapter<UserSessionObject>(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE makes an incoming row that collides with an existing one on a
                // unique key replace it instead of failing, so re-inserting a fetched list
                // refreshes those rows. The column order here fixes the bind indexes 1 to 11 used
                // in bind below.
                return "INSERT OR REPLACE INTO `user_sessions` (`session_id`,`device_id`,`created_at`,`app_version`,`city`,`country`,`ip`,`name`,`os`,`type`,`is_current`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserSessionObject value) {
                // Each string is bound as SQL NULL when absent instead of going through
                // bindString; the flag goes in as an integer, so a current session stores
                // is_current = 1 and any other stores 0.
                if (value.getSessionId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getSessionId());
                }
                if (value.getDeviceId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getDeviceId());
                }
                if (value.getCreatedAt() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCreatedAt());
                }
                if (value.getAppVersion() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getAppVersion());
                }
                if (value.getCity() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCity());
                }
                if (value.getCountry() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCountry());
                }
                if (value.getIp() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getIp());
                }
                if (value.getName() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getName());
                }
                if (value.getOs() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getOs());
                }
                if (value.getType() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getType());
                }
                stmt.bindLong(11, value.isCurrent() ? 1 : 0);
            }
        };
        this.__deleteAdapter = new EntityDeletionOrUpdateAdapter<UserSessionObject>(database) {
            @Override
            public String createQuery() {
                // A row matches only when both session_id and device_id match; a null id binds
                // NULL, and since = NULL is never true in SQL, that object deletes nothing.
                return "DELETE FROM `user_sessions` WHERE `session_id` = ? AND `device_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserSessionObject value) {
                if (value.getSessionId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getSessionId());
                }
                if (value.getDeviceId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getDeviceId());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every stored session is removed.
                return "delete from user_sessions";
            }
        };
        this.__preparedStmtOfDeleteCurrent = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The one parameter is bound per call from the boolean flag, as 1 or 0.
                return "delete from user_sessions where is_current = ?";
            }
        };
    }

    /**
     * Empty because every column maps to a String or to the flag stored as an integer, so no type
     * converter is needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void delete(UserSessionObject user_session) {
        this.__db.assertNotSuspendingTransaction();
        // If handle throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // delete back.
        this.__db.beginTransaction();
        try {
            this.__deleteAdapter.handle(user_session);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            // The returned count of deleted rows is not used here.
            stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Released in finally, after the transaction ends, so the shared statement is returned
            // even when the delete throws.
            this.__preparedStmtOfDeleteAll.release(stmt);
        }
    }

    @Override
    public void deleteByCurrent(boolean byDeviceId) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.__preparedStmtOfDeleteCurrent.acquire();
        // The flag becomes 1 or 0, matching how insert stores is_current; passing true deletes the
        // rows stored as current.
        stmt.bindLong(1, byDeviceId ? 1 : 0);
        this.__db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteCurrent.release(stmt);
        }
    }

    @Override
    public void insert(List<UserSessionObject> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The whole list is written in one transaction, so a failure on any element also
            // undoes the earlier ones; an empty list inserts nothing and the empty transaction
            // still commits.
            this.__insertAdapter.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public DataSource.Factory<Integer, UserSessionObject> loadAllSessions() {
        // The query is acquired once and shared by every data source this factory creates, so each
        // new data source reruns the same SQL. Rows come back ordered by created_at ascending;
        // because that column holds strings, they are ordered by their text.
        final RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("select * from user_sessions order by created_at ASC", 0);
        return new DataSource.Factory<Integer, UserSessionObject>() {
            @Override
            public LimitOffsetDataSource<UserSessionObject> create() {
                // Passing the user_sessions table name lets Room invalidate the data source when
                // that table changes, and the pager then creates a fresh one from this factory.
                return new LimitOffsetDataSource<UserSessionObject>(__db, sql, false, true, "user_sessions") {
                    @Override
                    protected List<UserSessionObject> convertRows(Cursor cursor) {
                        // Column indexes are looked up by name on each conversion, so the column
                        // order of select * does not matter; a missing column throws.
                        int sessionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "session_id");
                        int deviceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "device_id");
                        int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                        int appVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_version");
                        int cityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "city");
                        int countryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "country");
                        int ipIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ip");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int osIndex = CursorUtil.getColumnIndexOrThrow(cursor, "os");
                        int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                        int isCurrentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_current");
                        // Sized to the cursor's row count; each row becomes one session object.
                        List<UserSessionObject> list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String sessionId = cursor.isNull(sessionIdIndex) ? null : cursor.getString(sessionIdIndex);
                            String deviceId = cursor.isNull(deviceIdIndex) ? null : cursor.getString(deviceIdIndex);
                            String createdAt = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                            String appVersion = cursor.isNull(appVersionIndex) ? null : cursor.getString(appVersionIndex);
                            String city = cursor.isNull(cityIndex) ? null : cursor.getString(cityIndex);
                            String country = cursor.isNull(countryIndex) ? null : cursor.getString(countryIndex);
                            String ip = cursor.isNull(ipIndex) ? null : cursor.getString(ipIndex);
                            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                            String os = cursor.isNull(osIndex) ? null : cursor.getString(osIndex);
                            String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                            // Any nonzero value reads as true, matching the 1 or 0 bound on
                            // insert.
                            boolean isCurrent = cursor.getInt(isCurrentIndex) != 0;
                            list.add(new UserSessionObject(sessionId, deviceId, createdAt, appVersion, city, country, ip, name, os, type, isCurrent));
                        }
                        return list;
                    }
                };
            }
        };
    }

    @Override
    public DataSource.Factory<Integer, UserSessionObject> loadCurrentSessions(boolean byDeviceId) {
        final RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("select * from user_sessions where is_current = ? order by created_at ASC", 1);
        // Bound here rather than in create, so every data source and page made by this factory
        // filters on the same value.
        sql.bindLong(1, byDeviceId ? 1 : 0);
        return new DataSource.Factory<Integer, UserSessionObject>() {
            @Override
            public LimitOffsetDataSource<UserSessionObject> create() {
                return new LimitOffsetDataSource<UserSessionObject>(__db, sql, false, true, "user_sessions") {
                    @Override
                    protected List<UserSessionObject> convertRows(Cursor cursor) {
                        // Same row conversion as in loadAllSessions; a change to the columns has
                        // to be made in both places.
                        int sessionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "session_id");
                        int deviceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "device_id");
                        int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                        int appVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_version");
                        int cityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "city");
                        int countryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "country");
                        int ipIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ip");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int osIndex = CursorUtil.getColumnIndexOrThrow(cursor, "os");
                        int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                        int isCurrentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_current");
                        List<UserSessionObject> list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String sessionId = cursor.isNull(sessionIdIndex) ? null : cursor.getString(sessionIdIndex);
                            String deviceId = cursor.isNull(deviceIdIndex) ? null : cursor.getString(deviceIdIndex);
                            String createdAt = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                            String appVersion = cursor.isNull(appVersionIndex) ? null : cursor.getString(appVersionIndex);
                            String city = cursor.isNull(cityIndex) ? null : cursor.getString(cityIndex);
                            String country = cursor.isNull(countryIndex) ? null : cursor.getString(countryIndex);
                            String ip = cursor.isNull(ipIndex) ? null : cursor.getString(ipIndex);
                            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                            String os = cursor.isNull(osIndex) ? null : cursor.getString(osIndex);
                            String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                            boolean isCurrent = cursor.getInt(isCurrentIndex) != 0;
                            list.add(new UserSessionObject(sessionId, deviceId, createdAt, appVersion, city, country, ip, name, os, type, isCurrent));
                        }
                        return list;
                    }
                };
            }
        };
    }

    @Override
    public Single<Integer> countAll() {
        // Single.fromCallable defers the query, so it runs on each subscription and on the
        // subscriber's thread, not when countAll is called.
        final RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("select count(*) from user_sessions", 0);
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                Integer count = null;
                Cursor cursor = DBUtil.query(__db, sql, false, null);
                try {
                    // count stays null when there is no first row or its value is NULL, and that
                    // case throws EmptyResultSetException instead of emitting null.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        count = cursor.getInt(0);
                    }
                    if (count == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + sql.getSql());
                    }
                } finally {
                    // Closed in finally, so the cursor is freed even when the exception above is
                    // thrown.
                    cursor.close();
                }
                return count;
            }

            // Returns the pooled query once the callable is collected.
            @Override
            protected void finalize() {
                sql.release();
            }
        });
    }

    @Override
    public Single<Integer> countCurrent(boolean byDeviceId) {
        final RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("select count(*) from user_sessions where is_current = ?", 1);
        // Bound once at call time; every resubscription to the returned Single counts with this
        // same value.
        sql.bindLong(1, byDeviceId ? 1 : 0);
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                Integer count = null;
                Cursor cursor = DBUtil.query(__db, sql, false, null);
                try {
                    // Same empty-result rule as countAll: a missing row or a NULL count ends in
                    // EmptyResultSetException.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        count = cursor.getInt(0);
                    }
                    if (count == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + sql.getSql());
                    }
                } finally {
                    cursor.close();
                }
                return count;
            }

            // Returns the pooled query once the callable is collected.
            @Override
            protected void finalize() {
                sql.release();
            }
        });
    }
}
