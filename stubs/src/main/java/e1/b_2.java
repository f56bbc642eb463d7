package e1;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;

import androidx.sqlite.db.SupportSQLiteCompat;

/** Stand-in for androidx.sqlite's SupportSQLiteCompat.Api16Impl under its shipped obfuscated name; hands on to it. */
public final class b_2 {

    private b_2() {
    }

    /** isWriteAheadLoggingEnabled */
    public static boolean b(SQLiteDatabase database) {
        return SupportSQLiteCompat.Api16Impl.isWriteAheadLoggingEnabled(database);
    }

    /** rawQueryWithFactory */
    public static Cursor c(SQLiteDatabase database, String sql, String[] selectionArgs, String editTable,
                           CancellationSignal cancellationSignal, SQLiteDatabase.CursorFactory cursorFactory) {
        return SupportSQLiteCompat.Api16Impl.rawQueryWithFactory(
                database, sql, selectionArgs, editTable, cancellationSignal, cursorFactory);
    }
}
