package app.sqlite;

import android.database.sqlite.SQLiteStatement;

import e1.SupportSQLiteStatement;

/**
 * Wraps a {@link SQLiteStatement} instance and allows it to behave like an {@link SupportSQLiteStatement}.
 */
class SqliteStatementAdapter extends SqliteProgramAdapter implements SupportSQLiteStatement {

  private final SQLiteStatement statement;

  SqliteStatementAdapter(SQLiteStatement statement) {
    super(statement);
    this.statement = statement;
  }

  @Override
  public int executeUpdateDelete() {
    return statement.executeUpdateDelete();
  }

  @Override
  public long executeInsert() {
    return statement.executeInsert();
  }
}
