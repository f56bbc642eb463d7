package sqlite;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The database a migration step ({@link action.Command}) works on: hands each call on to the
 * SupportSQLiteDatabase Room migrates.
 */
public final class SqlDatabase {

    private final SupportSQLiteDatabase database;

    public SqlDatabase(SupportSQLiteDatabase database) {
        this.database = database;
    }

    public void execSQL(String sql) {
        database.execSQL(sql);
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }

    /** Deletes the rows of {@code table} matching {@code whereClause} (all rows when it is null); the table stays. */
    public int dropTable(String table, String whereClause, Object[] whereArgs) {
        return database.delete(table, whereClause, whereArgs);
    }
}
