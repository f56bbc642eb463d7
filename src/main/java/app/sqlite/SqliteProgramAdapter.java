package app.sqlite;

import android.database.sqlite.SQLiteProgram;

import androidx.sqlite.db.SupportSQLiteProgram;

/**
 * Wraps a {@link SQLiteProgram} instance and allows it to behave like an {@link SupportSQLiteProgram}.
 */
class SqliteProgramAdapter implements SupportSQLiteProgram {

  /**
   * Every call goes straight to this program. Bind indexes are 1-based, as in SQLite.
   */
  private final SQLiteProgram program;

  SqliteProgramAdapter(SQLiteProgram program) {
    this.program = program;
  }

  @Override
  public void bindNull(int index) {
    program.bindNull(index);
  }

  @Override
  public void bindString(int index, String string) {
    program.bindString(index, string);
  }

  @Override
  public void bindDouble(int index, double aDouble) {
    program.bindDouble(index, aDouble);
  }

  @Override
  public void close() {
    // Closes the wrapped program, not just this adapter.
    program.close();
  }

  @Override
  public void bindLong(int index, long aLong) {
    program.bindLong(index, aLong);
  }

  @Override
  public void bindBlob(int index, byte[] bytes) {
    program.bindBlob(index, bytes);
  }

  // The served SupportSQLiteProgram also declares this member, which the shipped (R8-trimmed) copy lacked.
  @Override
  public void clearBindings() {
    // Drops all bound values so the program can be bound afresh.
    program.clearBindings();
  }
}
