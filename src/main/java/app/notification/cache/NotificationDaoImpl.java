/*
 * Implements the notification DAO over the Room database, using one notification table whose
 * isShown and isSent flags track each row. Rows enter through insertAll, which uses an insertion
 * adapter built in the constructor, and getNotifications reads them back newest first.
 * markShownByGuids sets isShown and clears isSent for the given guids. getUnsentGuids lists rows
 * whose isSent is 0, and markSent sets isSent back to 1 for the given guids, so these three
 * methods work over the same flag in turn. deleteAll and markAllShown run fixed statements held in
 * fields and act on every row, each write in its own transaction.
 */
package app.notification.cache;

import a1.h_2;
import a1.l_2;
import a1.m_2;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import e1.k_2;

import ik.j_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class NotificationDaoImpl implements NotificationDao {
    private final RoomDatabase __db;
    private final h_2<NotificationObject> __insertionAdapterOfNotificationObject;
    /**
     * Wrappers around fixed statements with no parameters, created once and reused on each call of
     * markAllShown and deleteAll.
     */
    private final m_2 __preparedStmtOfMarkAllShown;
    private final m_2 __preparedStmtOfDeleteAll;

    public NotificationDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfNotificationObject = new h_2<NotificationObject>(database) {
            @Override // a1.m_2
            public String d() {
                // Thirteen columns, in the order the binding method below uses for positions 1 to
                // 13. OR REPLACE swaps in the new row when a key or unique constraint would fail.
                return "INSERT OR REPLACE INTO `notification` (`guid`,`unique`,`type`,`title`,`description`,`timestamp`,`image`,`isShown`,`cardId`,`postGuid`,`isSent`,`isPublished`,`isAssignee`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override // a1.h_2
            public void g(k_2 statement, NotificationObject notificationObject) {
                // Each nullable string field is checked first, and a null takes its own binding
                // call, so the string binding at a given position only receives non-null values.
                if (notificationObject.getGuid() == null) {
                    statement.O0(1);
                } else {
                    statement.Q(1, notificationObject.getGuid());
                }
                statement.q0(2, notificationObject.getUnique());
                if (notificationObject.getType() == null) {
                    statement.O0(3);
                } else {
                    statement.Q(3, notificationObject.getType());
                }
                if (notificationObject.getTitle() == null) {
                    statement.O0(4);
                } else {
                    statement.Q(4, notificationObject.getTitle());
                }
                if (notificationObject.getDescription() == null) {
                    statement.O0(5);
                } else {
                    statement.Q(5, notificationObject.getDescription());
                }
                statement.q0(6, notificationObject.getTimestamp());
                if (notificationObject.getImage() == null) {
                    statement.O0(7);
                } else {
                    statement.Q(7, notificationObject.getImage());
                }
                // Booleans are stored as 1 or 0, and getNotifications reads them back by testing
                // for non-zero.
                statement.q0(8, notificationObject.isShown() ? 1 : 0);
                if (notificationObject.getCardId() == null) {
                    statement.O0(9);
                } else {
                    statement.Q(9, notificationObject.getCardId());
                }
                if (notificationObject.getPostGuid() == null) {
                    statement.O0(10);
                } else {
                    statement.Q(10, notificationObject.getPostGuid());
                }
                statement.q0(11, notificationObject.isSent() ? 1 : 0);
                statement.q0(12, notificationObject.isPublished() ? 1 : 0);
                statement.q0(13, notificationObject.isAssignee() ? 1 : 0);
            }
        };
        this.__preparedStmtOfMarkAllShown = new m_2(database) {
            @Override // a1.m_2
            public String d() {
                return "UPDATE notification SET isShown = 1";
            }
        };
        new m_2(database) {
            @Override // a1.m_2
            public String d() {
                return "UPDATE notification SET isShown = 1, isSent = 0 WHERE guid IS ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new m_2(database) {
            @Override // a1.m_2
            public String d() {
                return "DELETE FROM notification";
            }
        };
    }

    @Override // app.notification.cache.NotificationDao
    public void insertAll(List<NotificationObject> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The whole list goes into one transaction, so if inserting any row throws, none of
            // the list is committed.
            this.__insertionAdapterOfNotificationObject.h(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // app.notification.cache.NotificationDao
    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // The statement is passed back to the wrapper in the finally block after endTransaction,
        // whether or not the delete threw.
        k_2 statement = this.__preparedStmtOfDeleteAll.a();
        this.__db.beginTransaction();
        try {
            // The DELETE has no WHERE clause, so it removes every notification row; the
            // unseen-count table is not touched.
            statement.T();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.f(statement);
        }
    }

    @Override // app.notification.cache.NotificationDao
    public void markAllShown() {
        this.__db.assertNotSuspendingTransaction();
        k_2 statement = this.__preparedStmtOfMarkAllShown.a();
        this.__db.beginTransaction();
        try {
            // No WHERE clause, so every row gets isShown = 1. Unlike markShownByGuids, this leaves
            // isSent unchanged.
            statement.T();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfMarkAllShown.f(statement);
        }
    }

    @Override // app.notification.cache.NotificationDao
    public ik.b_2 markShownByGuids(final List<String> list) {
        return ik.b_2.t(new Callable<Void>() {
            @Override // java.util.concurrent.Callable
            public Void call() {
                // The SQL is built on each call because the IN list needs one placeholder per
                // guid. The loop below binds positions 1 to list.size(), so those two counts must
                // match.
                StringBuilder builder = d1.f_2.b();
                builder.append("UPDATE notification SET isShown = 1, isSent = 0 WHERE guid in (");
                d1.f_2.a(builder, list.size());
                builder.append(")");
                k_2 statement = new k_2(NotificationDaoImpl.this.__db.compileStatement(builder.toString()));
                int i = 1;
                for (String guid : list) {
                    // For the list "a", null, position 1 binds "a" and position 2 takes the null
                    // branch; in SQL, guid in (NULL) matches no row, so a null entry updates
                    // nothing.
                    if (guid == null) {
                        statement.O0(i);
                    } else {
                        statement.Q(i, guid);
                    }
                    i++;
                }
                // The statement is compiled and bound before the transaction begins; only its
                // execution runs inside the transaction.
                NotificationDaoImpl.this.__db.beginTransaction();
                try {
                    // Sets isShown = 1 and isSent = 0, which puts these rows back into the result
                    // of getUnsentGuids.
                    statement.T();
                    NotificationDaoImpl.this.__db.setTransactionSuccessful();
                    return null;
                } finally {
                    NotificationDaoImpl.this.__db.endTransaction();
                }
            }
        });
    }

    @Override // app.notification.cache.NotificationDao
    public j_2<List<String>> getUnsentGuids() {
        // Selects rows with isSent = 0, the state that markShownByGuids writes and markSent
        // clears.
        final l_2 query = l_2.c("SELECT guid FROM notification WHERE isSent = 0", 0);
        return j_2.o(new Callable<List<String>>() {
            @Override // java.util.concurrent.Callable
            public List<String> call() {
                NotificationDaoImpl.this.__db.beginTransaction();
                try {
                    Cursor cursor = d1.c_2.b(NotificationDaoImpl.this.__db, query, false, null);
                    try {
                        // Sized to the cursor's row count. An empty table gives an empty list, and
                        // a NULL guid cell becomes a null element.
                        List<String> guids = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            guids.add(cursor.isNull(0) ? null : cursor.getString(0));
                        }
                        NotificationDaoImpl.this.__db.setTransactionSuccessful();
                        return guids;
                    } finally {
                        cursor.close();
                    }
                } finally {
                    NotificationDaoImpl.this.__db.endTransaction();
                }
            }

            protected void finalize() {
                query.j();
            }
        });
    }

    @Override // app.notification.cache.NotificationDao
    public ik.b_2 markSent(final List<String> list) {
        return ik.b_2.t(new Callable<Void>() {
            @Override // java.util.concurrent.Callable
            public Void call() {
                StringBuilder builder = d1.f_2.b();
                // Follows the same placeholder-building and binding steps as markShownByGuids with
                // a different SET; rows updated here drop out of getUnsentGuids.
                builder.append("UPDATE notification SET isSent = 1 WHERE guid IN (");
                d1.f_2.a(builder, list.size());
                builder.append(")");
                k_2 statement = new k_2(NotificationDaoImpl.this.__db.compileStatement(builder.toString()));
                int i = 1;
                for (String guid : list) {
                    if (guid == null) {
                        statement.O0(i);
                    } else {
                        statement.Q(i, guid);
                    }
                    i++;
                }
                NotificationDaoImpl.this.__db.beginTransaction();
                try {
                    statement.T();
                    NotificationDaoImpl.this.__db.setTransactionSuccessful();
                    return null;
                } finally {
                    NotificationDaoImpl.this.__db.endTransaction();
                }
            }
        });
    }

    @Override // app.notification.cache.NotificationDao
    public y0.d_2.b_2<Integer, NotificationObject> getNotifications() {
        // Newest first: a row with timestamp 2000 comes before one with 1000.
        final l_2 query = l_2.c("SELECT * FROM notification ORDER BY timestamp DESC", 0);
        return new y0.d_2.b_2<Integer, NotificationObject>() {
            @Override // y0.d_2.b_2
            public c1.a_2<NotificationObject> a() {
                return new c1.a_2<NotificationObject>(NotificationDaoImpl.this.__db, query, true, true, "notification") {
                    @Override // c1.a_2
                    protected List<NotificationObject> q(Cursor cursor) {
                        // Each column index is computed once per load, before the row loop, and
                        // reused for every row.
                        int guidIndex = d1.b_2.e(cursor, "guid");
                        int uniqueIndex = d1.b_2.e(cursor, "unique");
                        int typeIndex = d1.b_2.e(cursor, "type");
                        int titleIndex = d1.b_2.e(cursor, "title");
                        int descriptionIndex = d1.b_2.e(cursor, "description");
                        int timestampIndex = d1.b_2.e(cursor, "timestamp");
                        int imageIndex = d1.b_2.e(cursor, "image");
                        int isShownIndex = d1.b_2.e(cursor, "isShown");
                        int cardIdIndex = d1.b_2.e(cursor, "cardId");
                        int postGuidIndex = d1.b_2.e(cursor, "postGuid");
                        int isSentIndex = d1.b_2.e(cursor, "isSent");
                        int isPublishedIndex = d1.b_2.e(cursor, "isPublished");
                        int isAssigneeIndex = d1.b_2.e(cursor, "isAssignee");
                        List<NotificationObject> notifications = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            // The argument order must match NotificationObject's constructor.
                            // Integer flags become true for any non-zero value, so a stored 2
                            // reads as true.
                            notifications.add(new NotificationObject(cursor.isNull(guidIndex) ? null : cursor.getString(guidIndex), cursor.getInt(uniqueIndex), cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex), cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex), cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex), cursor.getLong(timestampIndex), cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex), cursor.getInt(isShownIndex) != 0, cursor.isNull(cardIdIndex) ? null : cursor.getString(cardIdIndex), cursor.isNull(postGuidIndex) ? null : cursor.getString(postGuidIndex), cursor.getInt(isSentIndex) != 0, cursor.getInt(isPublishedIndex) != 0, cursor.getInt(isAssigneeIndex) != 0));
                        }
                        return notifications;
                    }
                };
            }
        };
    }

    /**
     * Empty because every column is a string, int, long or 0/1 flag that needs no converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
