package app.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.os.CancellationSignal;
import android.text.TextUtils;
import android.util.Pair;

import e1.SimpleSQLiteQuery;
import e1.SupportSQLiteDatabase;
import e1.SupportSQLiteQuery;
import e1.SupportSQLiteStatement;
import e1.b_2;

import java.util.List;

/**
 * Wraps a {@link SQLiteDatabase} instance and allows it to behave like an {@link SupportSQLiteDatabase}.
 */
class SqliteDatabaseAdapter implements SupportSQLiteDatabase {

  private static final String[] NO_ARGS = new String[0];

  private final SQLiteDatabase database;

  SqliteDatabaseAdapter(SQLiteDatabase database) {
    this.database = database;
  }

  @Override
  public Cursor query(String sql) {
    return query(new SimpleSQLiteQuery(sql));
  }

  @Override
  public int delete(String table, String whereClause, Object[] whereArgs) {
    String query =
        "DELETE FROM " + table + (TextUtils.isEmpty(whereClause) ? "" : " WHERE " + whereClause);
    SupportSQLiteStatement statement = this.compileStatement(query);
    SimpleSQLiteQuery.bind(statement, whereArgs);
    return statement.executeUpdateDelete();
  }

  @Override
  public void endTransaction() {
    database.endTransaction();
  }

  @Override
  public void beginTransaction() {
    database.beginTransaction();
  }

  @Override
  public List<Pair<String, String>> getAttachedDbs() {
    return database.getAttachedDbs();
  }

  @Override
  public void execSQL(String sql) {
    database.execSQL(sql);
  }

  @Override
  public String getPath() {
    return database.getPath();
  }

  @Override
  public boolean inTransaction() {
    return database.inTransaction();
  }

  @Override
  public SupportSQLiteStatement compileStatement(String sql) {
    return new SqliteStatementAdapter(database.compileStatement(sql));
  }

  boolean wrapsDatabase(SQLiteDatabase database) {
    return this.database == database;
  }

  @Override
  public boolean isWriteAheadLoggingEnabled() {
    return b_2.b(database);
  }

  @Override
  public void close() {
    database.close();
  }

  @Override
  public boolean isOpen() {
    return database.isOpen();
  }

  @Override
  public Cursor query(SupportSQLiteQuery query) {
    return database.rawQueryWithFactory(
        new SQLiteDatabase.CursorFactory() {
          @Override
          public Cursor newCursor(
              SQLiteDatabase database,
              SQLiteCursorDriver cursorDriver,
              String s,
              SQLiteQuery sqLiteQuery) {
            query.bindTo(new SqliteProgramAdapter(sqLiteQuery));
            return new SQLiteCursor(cursorDriver, s, sqLiteQuery);
          }
        },
        query.getSql(),
        NO_ARGS,
        null);
  }

  @Override
  public Cursor query(
      final SupportSQLiteQuery query, CancellationSignal cancellationSignal) {
    return b_2.c(
        database,
        query.getSql(),
        NO_ARGS,
        null,
        cancellationSignal,
        new SQLiteDatabase.CursorFactory() {
          @Override
          public Cursor newCursor(
              SQLiteDatabase database,
              SQLiteCursorDriver cursorDriver,
              String s,
              SQLiteQuery sqLiteQuery) {
            query.bindTo(new SqliteProgramAdapter(sqLiteQuery));
            return new SQLiteCursor(cursorDriver, s, sqLiteQuery);
          }
        });
  }

  @Override
  public void setTransactionSuccessful() {
    database.setTransactionSuccessful();
  }

  @Override
  public void execSQL(String sql, Object[] bindArgs) {
    database.execSQL(sql, bindArgs);
  }

  @Override
  public void beginTransactionNonExclusive() {
    database.beginTransactionNonExclusive();
  }

}
