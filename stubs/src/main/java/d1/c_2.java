package d1;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import e1.g_2;

/** Stand-in for Room's DBUtil under its shipped obfuscated name; hands on to it. */
public final class c_2 {

    private c_2() {
    }

    /** dropFtsSyncTriggers */
    public static void a(g_2 database) {
        DBUtil.dropFtsSyncTriggers(database.unwrap());
    }

    /** query */
    public static Cursor b(RoomDatabase database, SupportSQLiteQuery query, boolean maybeCopy, CancellationSignal signal) {
        return DBUtil.query(database, query, maybeCopy, signal);
    }
}
