/*
 * Adapts one SQLiteDatabase to the SupportSQLiteDatabase interface, mostly by passing calls
 * straight through. delete and update instead build SQL text, compile it through compileStatement
 * into a SqliteStatementAdapter, bind arguments with SimpleSQLiteQuery.bind and run
 * executeUpdateDelete. Queries compile their SQL with no arguments and use a cursor factory that
 * lets the SupportSQLiteQuery bind its own arguments, through a SqliteProgramAdapter, at the
 * moment the cursor is built. Transaction calls follow SQLiteDatabase's rules, so each begin must
 * be paired with an end.
 */
package app.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.text.TextUtils;
import android.util.Pair;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import e1.b_2;

import java.util.List;
import java.util.Locale;

/**
 * Wraps a {@link SQLiteDatabase} instance and allows it to behave like an {@link SupportSQLiteDatabase}.
 */
class SqliteDatabaseAdapter implements SupportSQLiteDatabase {

  /**
   * Passed as the selection arguments of raw queries so that SQLiteDatabase binds nothing itself;
   * the real values are bound inside the cursor factory.
   */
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
    // A null or empty whereClause drops the WHERE part, so every row of the table is deleted; for
    // example, table "t" with clause "id=?" gives "DELETE FROM t WHERE id=?".
    String query =
        "DELETE FROM " + table + (TextUtils.isEmpty(whereClause) ? "" : " WHERE " + whereClause);
    SupportSQLiteStatement statement = this.compileStatement(query);
    // whereArgs fill the ? placeholders in order, starting at index 1.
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

  /**
   * Compares identity, not equals, so it is true only for the very same SQLiteDatabase object this
   * adapter wraps.
   */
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
    // The SQL is compiled with no arguments. newCursor then has the query bind its own arguments
    // onto the compiled SQLiteQuery before the SQLiteCursor is created, so the cursor runs with
    // the bound values.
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
    // Uses the same bind-in-factory scheme as the query above, and passes the cancellation signal
    // along to b_2.c.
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

  // The served SupportSQLiteDatabase also declares the members below, which the shipped (R8-trimmed)
  // copy lacked; each hands on to the SQLiteDatabase as androidx.sqlite's framework adapter does.
  private static final String[] CONFLICT_VALUES =
      new String[] {"", " OR ROLLBACK ", " OR ABORT ", " OR FAIL ", " OR IGNORE ", " OR REPLACE "};

  @Override
  public void beginTransactionWithListener(SQLiteTransactionListener transactionListener) {
    database.beginTransactionWithListener(transactionListener);
  }

  @Override
  public void beginTransactionWithListenerNonExclusive(SQLiteTransactionListener transactionListener) {
    database.beginTransactionWithListenerNonExclusive(transactionListener);
  }

  @Override
  public boolean isDbLockedByCurrentThread() {
    return database.isDbLockedByCurrentThread();
  }

  @Override
  public boolean yieldIfContendedSafely() {
    return database.yieldIfContendedSafely();
  }

  @Override
  public boolean yieldIfContendedSafely(long sleepAfterYieldDelay) {
    return database.yieldIfContendedSafely(sleepAfterYieldDelay);
  }

  @Override
  public int getVersion() {
    return database.getVersion();
  }

  @Override
  public void setVersion(int version) {
    database.setVersion(version);
  }

  @Override
  public long getMaximumSize() {
    return database.getMaximumSize();
  }

  @Override
  public long setMaximumSize(long numBytes) {
    return database.setMaximumSize(numBytes);
  }

  @Override
  public long getPageSize() {
    return database.getPageSize();
  }

  @Override
  public void setPageSize(long numBytes) {
    database.setPageSize(numBytes);
  }

  @Override
  public Cursor query(String sql, Object[] bindArgs) {
    // Wraps the sql and bindArgs in a SimpleSQLiteQuery, so binding follows the cursor-factory
    // path instead of rawQuery's string arguments.
    return query(new SimpleSQLiteQuery(sql, bindArgs));
  }

  @Override
  public long insert(String table, int conflictAlgorithm, ContentValues values) throws SQLException {
    // conflictAlgorithm is handed to insertWithOnConflict unchanged, with no null-column hack, and
    // the row ID it returns is passed back as is.
    return database.insertWithOnConflict(table, null, values, conflictAlgorithm);
  }

  @Override
  public int update(String table, int conflictAlgorithm, ContentValues values, String whereClause,
      Object[] whereArgs) {
    // An UPDATE needs at least one SET column, so null or empty values are rejected before any SQL
    // is built.
    if (values == null || values.size() == 0) {
      throw new IllegalArgumentException("Empty values");
    }
    StringBuilder sql = new StringBuilder(120);
    // conflictAlgorithm indexes CONFLICT_VALUES directly and must lie between 0 and 5, in the
    // order of SQLiteDatabase's CONFLICT_ constants. For example, 5 yields "UPDATE  OR REPLACE t
    // SET ", and a value outside that range throws ArrayIndexOutOfBoundsException.
    sql.append("UPDATE ").append(CONFLICT_VALUES[conflictAlgorithm]).append(table).append(" SET ");
    int setValuesSize = values.size();
    // SET values take the first slots and whereArgs follow them; for example, 2 values and 1 where
    // argument give 3 slots.
    int bindArgsSize = whereArgs == null ? setValuesSize : setValuesSize + whereArgs.length;
    Object[] bindArgs = new Object[bindArgsSize];
    int i = 0;
    for (String colName : values.keySet()) {
      // Columns appear in the order keySet returns them, and bindArgs is filled in the same pass
      // so that each ? lines up with its value.
      sql.append(i > 0 ? "," : "").append(colName).append("=?");
      bindArgs[i++] = values.get(colName);
    }
    // Copies whereArgs in after the SET values; with 2 SET values, whereArgs[0] lands in
    // bindArgs[2], which matches the first ? of the WHERE clause.
    for (i = setValuesSize; i < bindArgsSize; i++) {
      bindArgs[i] = whereArgs[i - setValuesSize];
    }
    if (!TextUtils.isEmpty(whereClause)) {
      sql.append(" WHERE ").append(whereClause);
    }
    // Trace: values {a=1, b=2} with keySet yielding a then b, clause "id=?", args {7} and
    // algorithm 0 give "UPDATE t SET a=?,b=? WHERE id=?" with bindArgs [1, 2, 7].
    SupportSQLiteStatement statement = compileStatement(sql.toString());
    SimpleSQLiteQuery.bind(statement, bindArgs);
    return statement.executeUpdateDelete();
  }

  @Override
  public boolean isReadOnly() {
    return database.isReadOnly();
  }

  @Override
  public boolean needUpgrade(int newVersion) {
    return database.needUpgrade(newVersion);
  }

  @Override
  public void setLocale(Locale locale) {
    database.setLocale(locale);
  }

  @Override
  public void setMaxSqlCacheSize(int cacheSize) {
    database.setMaxSqlCacheSize(cacheSize);
  }

  @Override
  public void setForeignKeyConstraintsEnabled(boolean enable) {
    database.setForeignKeyConstraintsEnabled(enable);
  }

  @Override
  public boolean enableWriteAheadLogging() {
    return database.enableWriteAheadLogging();
  }

  @Override
  public void disableWriteAheadLogging() {
    database.disableWriteAheadLogging();
  }

  @Override
  public boolean isDatabaseIntegrityOk() {
    return database.isDatabaseIntegrityOk();
  }
}
