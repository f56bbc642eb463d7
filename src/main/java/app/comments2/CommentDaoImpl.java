/*
 * Implements CommentDao on a RoomDatabase by running SQL on the comment table inside an RxJava
 * Completable or Single. No SQL runs when a method is called. The work happens inside a Callable
 * each time the returned stream is subscribed, so the subscriber's scheduler picks the thread.
 * Every write and the read run in a database transaction that commits only if the block finishes
 * without throwing. Inserts reuse an adapter built once in the constructor. getAll acquires its
 * query when it is called, while the delete compiles a fresh statement on every subscription.
 */
package app.comments2;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import io.reactivex.Completable;
import io.reactivex.Single;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CommentDaoImpl implements CommentDao {
  // Every statement and transaction in this class runs against this database.
  private final RoomDatabase __db;

  // Built once and reused by insert; it holds the INSERT OR REPLACE statement and maps the Comment
  // getters onto its ten placeholders.
  private final EntityInsertionAdapter<Comment> __insertionAdapterOfComment;

  public CommentDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfComment = new EntityInsertionAdapter<Comment>(__db) {
      @Override
      public String createQuery() {
        // Parameter 10 is wrapped in nullif, so a guid of 0 is written as NULL while a guid of 42
        // is written as 42. OR REPLACE means a row that clashes on a unique or primary key
        // constraint is replaced instead of raising an error.
        return "INSERT OR REPLACE INTO `comment` (`type`,`taskGuid`,`trainingGuid`,`postGuid`,`resourceGuid`,`author`,`avatar`,`text`,`specialCSV`,`guid`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Comment entity) {
        // Placeholders are bound by position, so this order must match the column list in
        // createQuery: type is 1, the eight nullable strings are 2 through 9, and guid is 10.
        statement.bindLong(1, entity.getType());
        // Each nullable string takes the bindNull branch when absent, so a missing value is stored
        // as SQL NULL.
        if (entity.getTaskGuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTaskGuid());
        }
        if (entity.getTrainingGuid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTrainingGuid());
        }
        if (entity.getPostGuid() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPostGuid());
        }
        if (entity.getResourceGuid() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getResourceGuid());
        }
        if (entity.getAuthor() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAuthor());
        }
        if (entity.getAuthorAvatarUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getAuthorAvatarUrl());
        }
        if (entity.getCommentText() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getCommentText());
        }
        if (entity.getSpecialCSV() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getSpecialCSV());
        }
        // Bound as a plain long; the nullif in the SQL, not this code, turns 0 into NULL.
        statement.bindLong(10, entity.getGuid());
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM comment";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Completable insert(final Comment comment) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() {
        // The transaction makes the insert atomic. If the adapter throws, endTransaction runs
        // without setTransactionSuccessful, the change is rolled back, and the exception reaches
        // the Completable as an error.
        __db.beginTransaction();
        try {
          __insertionAdapterOfComment.insert(comment);
          __db.setTransactionSuccessful();
          // Completable.fromCallable ignores the returned value, so null only satisfies the Void
          // signature.
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<Comment>> getAll() {
    final String _sql = "SELECT * FROM comment";
    // Acquired once per getAll call with zero bound arguments, not once per subscription, so every
    // subscription to the same Single reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<Comment>>() {
      @Override
      public List<Comment> call() {
        // The read is marked successful only after every row is mapped, and the outer finally ends
        // the transaction even if the query itself throws.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column indexes are looked up by name once, before the loop; getColumnIndexOrThrow
            // fails if a column is missing, so a schema mismatch surfaces here rather than as
            // misread fields.
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfTaskGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "taskGuid");
            final int _cursorIndexOfTrainingGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "trainingGuid");
            final int _cursorIndexOfPostGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "postGuid");
            final int _cursorIndexOfResourceGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceGuid");
            final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
            final int _cursorIndexOfAuthorAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
            final int _cursorIndexOfCommentText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            final int _cursorIndexOfSpecialCSV = CursorUtil.getColumnIndexOrThrow(_cursor, "specialCSV");
            final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
            // Presized from the cursor's row count; an empty table yields an empty list, not null.
            final List<Comment> _result = new ArrayList<Comment>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final int _tmpType;
              _tmpType = _cursor.getInt(_cursorIndexOfType);
              final String _tmpTaskGuid;
              if (_cursor.isNull(_cursorIndexOfTaskGuid)) {
                _tmpTaskGuid = null;
              } else {
                _tmpTaskGuid = _cursor.getString(_cursorIndexOfTaskGuid);
              }
              final String _tmpTrainingGuid;
              if (_cursor.isNull(_cursorIndexOfTrainingGuid)) {
                _tmpTrainingGuid = null;
              } else {
                _tmpTrainingGuid = _cursor.getString(_cursorIndexOfTrainingGuid);
              }
              final String _tmpPostGuid;
              if (_cursor.isNull(_cursorIndexOfPostGuid)) {
                _tmpPostGuid = null;
              } else {
                _tmpPostGuid = _cursor.getString(_cursorIndexOfPostGuid);
              }
              final String _tmpResourceGuid;
              if (_cursor.isNull(_cursorIndexOfResourceGuid)) {
                _tmpResourceGuid = null;
              } else {
                _tmpResourceGuid = _cursor.getString(_cursorIndexOfResourceGuid);
              }
              final String _tmpAuthor;
              if (_cursor.isNull(_cursorIndexOfAuthor)) {
                _tmpAuthor = null;
              } else {
                _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
              }
              final String _tmpAuthorAvatarUrl;
              if (_cursor.isNull(_cursorIndexOfAuthorAvatarUrl)) {
                _tmpAuthorAvatarUrl = null;
              } else {
                _tmpAuthorAvatarUrl = _cursor.getString(_cursorIndexOfAuthorAvatarUrl);
              }
              final String _tmpCommentText;
              if (_cursor.isNull(_cursorIndexOfCommentText)) {
                _tmpCommentText = null;
              } else {
                _tmpCommentText = _cursor.getString(_cursorIndexOfCommentText);
              }
              final String _tmpSpecialCSV;
              if (_cursor.isNull(_cursorIndexOfSpecialCSV)) {
                _tmpSpecialCSV = null;
              } else {
                _tmpSpecialCSV = _cursor.getString(_cursorIndexOfSpecialCSV);
              }
              final Comment _item;
              // The constructor takes nine fields and guid is not among them, so guid is read
              // separately and applied with setGuid before the item is added.
              _item = new Comment(_tmpType,_tmpTaskGuid,_tmpTrainingGuid,_tmpPostGuid,_tmpResourceGuid,_tmpAuthor,_tmpAuthorAvatarUrl,_tmpCommentText,_tmpSpecialCSV);
              final long _tmpGuid;
              _tmpGuid = _cursor.getLong(_cursorIndexOfGuid);
              _item.setGuid(_tmpGuid);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed before the transaction ends, on both the success and the
            // failure path.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Returns the pooled query to Room only when this Callable is garbage collected, because the
      // Single may run the query on more than one subscription.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Completable deleteByResourceGuids(final List<String> guids) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() {
        // Built per subscription because the number of placeholders equals the list size; for
        // guids ["a", "b", "c"] the SQL becomes DELETE FROM comment WHERE resourceGuid IN (?,?,?).
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM comment WHERE resourceGuid IN (");
        final int _inputSize = guids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        // SQLite parameters are 1-based, so the first guid binds to index 1; a null entry is bound
        // as NULL, which matches no row under IN.
        int _argIndex = 1;
        for (String _item : guids) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        // Only execution is inside the transaction; compiling and binding happen before it begins.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }
}
