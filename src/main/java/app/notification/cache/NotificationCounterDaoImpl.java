/*
 * Implements the unseen-count DAO over the Room database by running SQL against the
 * unseen_count_notification table. Writes go through an insertion adapter set up once in the
 * constructor, and insert wraps each one in a transaction. Reads run one fixed query that takes
 * unseen_count from the first row only, inside their own transaction. getUnseenCount and
 * observeUnseenCount share the same query text and the same row-reading body, and differ only in
 * the wrapper they return.
 */
package app.notification.cache;

import a1.h_2;
import a1.l_2;
import a1.m_2;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.m0_2;

import e1.k_2;

import ik.j_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class NotificationCounterDaoImpl implements NotificationCounterDao {
    private final RoomDatabase __db;
    /**
     * Built once in the constructor and reused by every insert call, so the INSERT text below is
     * defined in one place.
     */
    private final h_2<NotificationCounterObject> __insertionAdapterOfNotificationCounterObject;

    public NotificationCounterDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfNotificationCounterObject = new h_2<NotificationCounterObject>(database) {
            @Override // a1.m_2
            public String d() {
                // With OR REPLACE, when a unique or primary key constraint would fail, SQLite
                // deletes the conflicting row and inserts this one instead of raising an error.
                return "INSERT OR REPLACE INTO `unseen_count_notification` (`id`,`unseen_count`) VALUES (?,?)";
            }

            @Override // a1.h_2
            public void g(k_2 statement, NotificationCounterObject notificationCounterObject) {
                // Parameter positions follow the column list of the SQL above: 1 is id and 2 is
                // unseen_count. Changing the column order means changing these indexes too.
                statement.q0(1, notificationCounterObject.getId());
                statement.q0(2, notificationCounterObject.getCount());
            }
        };
        new m_2(database) {
            @Override // a1.m_2
            public String d() {
                return "DELETE FROM unseen_count_notification";
            }
        };
    }

    @Override // app.notification.cache.NotificationCounterDao
    public void insert(NotificationCounterObject notificationCounterObject) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfNotificationCounterObject.i(notificationCounterObject);
            // Reached only if the adapter call did not throw; otherwise endTransaction in the
            // finally block ends the transaction without committing, and the write is rolled back.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // app.notification.cache.NotificationCounterDao
    public j_2<Integer> getUnseenCount() {
        // There is no ORDER BY, so if several rows exist, LIMIT 1 gives whichever row SQLite
        // returns first.
        final l_2 query = l_2.c("SELECT unseen_count FROM unseen_count_notification LIMIT 1", 0);
        return j_2.o(new Callable<Integer>() {
            @Override // java.util.concurrent.Callable
            public Integer call() {
                NotificationCounterDaoImpl.this.__db.beginTransaction();
                // num stays null when the table is empty or the first row's unseen_count is NULL;
                // a stored 3 comes back as Integer 3.
                Integer num = null;
                try {
                    Cursor cursor = d1.c_2.b(NotificationCounterDaoImpl.this.__db, query, false, null);
                    try {
                        if (cursor.moveToFirst()) {
                            if (!cursor.isNull(0)) {
                                num = Integer.valueOf(cursor.getInt(0));
                            }
                        }
                        // On return, the inner finally closes the cursor first, then the outer
                        // finally ends the transaction, which commits because it was marked
                        // successful here.
                        NotificationCounterDaoImpl.this.__db.setTransactionSuccessful();
                        return num;
                    } finally {
                        cursor.close();
                    }
                } finally {
                    NotificationCounterDaoImpl.this.__db.endTransaction();
                }
            }

            protected void finalize() {
                query.j();
            }
        });
    }

    @Override // app.notification.cache.NotificationCounterDao
    public ik.f_2<Integer> observeUnseenCount() {
        final l_2 query = l_2.c("SELECT unseen_count FROM unseen_count_notification LIMIT 1", 0);
        // The array names unseen_count_notification, the only table the query reads. The callable
        // repeats getUnseenCount's body, so both yield null for an empty table.
        return m0_2.a(this.__db, true, new String[]{"unseen_count_notification"}, new Callable<Integer>() {
            @Override // java.util.concurrent.Callable
            public Integer call() {
                NotificationCounterDaoImpl.this.__db.beginTransaction();
                Integer num = null;
                try {
                    Cursor cursor = d1.c_2.b(NotificationCounterDaoImpl.this.__db, query, false, null);
                    try {
                        if (cursor.moveToFirst()) {
                            if (!cursor.isNull(0)) {
                                num = Integer.valueOf(cursor.getInt(0));
                            }
                        }
                        NotificationCounterDaoImpl.this.__db.setTransactionSuccessful();
                        return num;
                    } finally {
                        cursor.close();
                    }
                } finally {
                    NotificationCounterDaoImpl.this.__db.endTransaction();
                }
            }

            protected void finalize() {
                query.j();
            }
        });
    }

    /**
     * Empty because both stored columns are plain ints and need no type converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
