package e1;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** Stand-in for androidx.sqlite's SupportSQLiteDatabase under its shipped obfuscated name; hands on to the real database. */
public final class g_2 {

    private final SupportSQLiteDatabase database;

    public g_2(SupportSQLiteDatabase database) {
        this.database = database;
    }

    public SupportSQLiteDatabase unwrap() {
        return database;
    }

    /** query */
    public Cursor B0(String sql) {
        return database.query(sql);
    }

    /** execSQL */
    public void P(String sql) {
        database.execSQL(sql);
    }

    /** inTransaction */
    public boolean T0() {
        return database.inTransaction();
    }
}
