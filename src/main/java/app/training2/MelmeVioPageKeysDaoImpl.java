/*
 * Room access to training_category_page_keys, which holds one row per category with a current
 * offset and an optional next offset. Inserts replace rows on key conflicts and run inside one
 * transaction. Deleting everything goes through a shared statement. The lookup is wrapped in a
 * lazy RxJava Single.
 */
package app.training2;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class MelmeVioPageKeysDaoImpl implements MelmeVioPageKeysDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<MelmeVioPageKey> insertionAdapter;

  private final SharedSQLiteStatement deleteAdapter;

  public MelmeVioPageKeysDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<MelmeVioPageKey>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE means inserting a key for a category that is already stored overwrites both
        // of its offsets.
        return "INSERT OR REPLACE INTO `training_category_page_keys` (`category_id`,`current_offset`,`next_offset`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MelmeVioPageKey value) {
        if (value.getCategoryId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getCategoryId());
        }
        statement.bindLong(2, value.getOffset());
        // nextOffset is nullable and is stored as NULL when absent; getByCategoryId maps that back
        // to null.
        if (value.getNextOffset() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getNextOffset());
        }
      }
    };
    this.deleteAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "delete from training_category_page_keys";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final List<MelmeVioPageKey> keys) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      insertionAdapter.insert(keys);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    this.database.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally, so it goes back to
    // the pool even if the delete fails.
    final SupportSQLiteStatement _stmt = deleteAdapter.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      deleteAdapter.release(_stmt);
    }
  }

  @Override
  public Single<MelmeVioPageKey> getByCategoryId(final String categoryId) {
    final String _sql = "select * from training_category_page_keys where category_id = ?";
    // The argument is bound when this method is called, but the query itself runs only when the
    // Single is subscribed, and it runs again on every subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    return Single.fromCallable(new Callable<MelmeVioPageKey>() {
      @Override
      public MelmeVioPageKey call() {
        // Runs on whichever thread subscribes, since no scheduler is applied here.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "current_offset");
          final int _cursorIndexOfNextOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "next_offset");
          final MelmeVioPageKey _result;
          // Only the first matching row is read, and any further rows are ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final int _tmpOffset;
            _tmpOffset = _cursor.getInt(_cursorIndexOfOffset);
            final Integer _tmpNextOffset;
            if (_cursor.isNull(_cursorIndexOfNextOffset)) {
              _tmpNextOffset = null;
            } else {
              _tmpNextOffset = _cursor.getInt(_cursorIndexOfNextOffset);
            }
            _result = new MelmeVioPageKey(_tmpCategoryId,_tmpOffset,_tmpNextOffset);
          } else {
            // With no matching row the callable returns null, which RxJava 2's fromCallable
            // reports to the subscriber as a NullPointerException error rather than as a value.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is handed back to Room only when this callable object is finalized by
        // the garbage collector.
        _statement.release();
      }
    });
  }
}
