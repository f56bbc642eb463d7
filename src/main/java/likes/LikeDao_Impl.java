/*
 * Writes and reads pending likes in the `likes` table through the database it is given. insert
 * binds a Like's seven fields into an INSERT OR REPLACE, and deleteByObjectGuids builds an IN
 * clause with one placeholder per guid. getNotSentLikes maps every unsent row back into a Like.
 * Both writes run in their own transaction, which commits only when the statement succeeds.
 */
package likes;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import ik.j_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/** Room implementation of {@link LikeDao} over the `likes` table. */
public final class LikeDao_Impl implements LikeDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insert, so the INSERT statement is not
   * rebuilt on each call.
   */
  private final EntityInsertionAdapter<Like> __insertionAdapterOfLike;

  public LikeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLike = new EntityInsertionAdapter<Like>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that conflicts with an existing one replace it instead of failing
        // the insert.
        return "INSERT OR REPLACE INTO `likes` (`objectGuid`,`taskGuid`,`cardGuid`,`type`,`isAdd`,`isSent`,`createdAt`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Like value) {
        // Placeholders are 1-based and follow the column order of the INSERT above; a null guid is
        // bound as SQL NULL.
        if (value.getObjectGuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getObjectGuid());
        }
        if (value.getTaskGuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTaskGuid());
        }
        if (value.getCardGuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCardGuid());
        }
        stmt.bindLong(4, value.getType());
        // Booleans are stored as 1 or 0; getNotSentLikes reads any nonzero value back as true.
        final int _tmp = value.isAdd() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1 = value.isSent() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        stmt.bindLong(7, value.getCreatedAt());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final Like like) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLike.insert(like);
      // Marking success before endTransaction makes it commit; if insert throws, this line is
      // skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByObjectGuids(final List<String> objectGuids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM likes WHERE objectGuid IN (");
    // The placeholders match the list size: three guids give "DELETE FROM likes WHERE objectGuid
    // IN (?,?,?)".
    final int _inputSize = objectGuids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : objectGuids) {
      // A null entry is bound as NULL, and objectGuid IN (NULL) is never true in SQL, so that
      // entry deletes no row.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The statement is compiled and bound outside the transaction; only its execution runs inside
    // it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public j_2<List<Like>> getNotSentLikes() {
    // IS 0 leaves out rows whose isSent is NULL as well as those marked sent.
    final String _sql = "SELECT * FROM likes WHERE isSent IS 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return j_2.o(new Callable<List<Like>>() {
      @Override
      public List<Like> call() {
        // The query runs each time call() is invoked, not when getNotSentLikes returns.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // SELECT * gives no fixed column order, so each column is found by name, and a missing
          // column throws.
          final int _cursorIndexOfObjectGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "objectGuid");
          final int _cursorIndexOfTaskGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "taskGuid");
          final int _cursorIndexOfCardGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "cardGuid");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIsAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdd");
          final int _cursorIndexOfIsSent = CursorUtil.getColumnIndexOrThrow(_cursor, "isSent");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final List<Like> _result = new ArrayList<Like>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpObjectGuid = _cursor.isNull(_cursorIndexOfObjectGuid) ? null : _cursor.getString(_cursorIndexOfObjectGuid);
            final String _tmpTaskGuid = _cursor.isNull(_cursorIndexOfTaskGuid) ? null : _cursor.getString(_cursorIndexOfTaskGuid);
            final String _tmpCardGuid = _cursor.isNull(_cursorIndexOfCardGuid) ? null : _cursor.getString(_cursorIndexOfCardGuid);
            final int _tmpType = _cursor.getInt(_cursorIndexOfType);
            final boolean _tmpIsAdd = _cursor.getInt(_cursorIndexOfIsAdd) != 0;
            final boolean _tmpIsSent = _cursor.getInt(_cursorIndexOfIsSent) != 0;
            final long _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _result.add(new Like(_tmpObjectGuid, _tmpTaskGuid, _tmpCardGuid, _tmpType, _tmpIsAdd, _tmpIsSent, _tmpCreatedAt));
          }
          return _result;
        } finally {
          // The cursor is closed even when reading a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only once the Callable is finalized, so it stays usable for
        // every call() before then.
        _statement.release();
      }
    });
  }
}
