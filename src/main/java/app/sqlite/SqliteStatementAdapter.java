package app.sqlite;

import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Wraps a {@link SQLiteStatement} instance and allows it to behave like an {@link SupportSQLiteStatement}.
 */
class SqliteStatementAdapter extends SqliteProgramAdapter implements SupportSQLiteStatement {

  private final SQLiteStatement statement;

  SqliteStatementAdapter(SQLiteStatement statement) {
    // The same object is the program for binds in the superclass and the statement executed here,
    // so bound values reach execution.
    super(statement);
    this.statement = statement;
  }

  @Override
  public int executeUpdateDelete() {
    return statement.executeUpdateDelete();
  }

  @Override
  public long executeInsert() {
    // Returns the new row id, or -1 if the insert failed.
    return statement.executeInsert();
  }

  // The served SupportSQLiteStatement also declares these members, which the shipped (R8-trimmed) copy lacked.
  @Override
  public void execute() {
    statement.execute();
  }

  @Override
  public long simpleQueryForLong() {
    // Reads the first column of the first row. When there is no row, SQLiteDoneException is
    // thrown.
    return statement.simpleQueryForLong();
  }

  @Override
  public String simpleQueryForString() {
    return statement.simpleQueryForString();
  }
}
