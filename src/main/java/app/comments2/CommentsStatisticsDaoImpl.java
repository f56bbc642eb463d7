/*
 * Implements CommentsStatisticsDao with Room, keeping comment counters per combination of card,
 * post, training and task id in the comments_statistics table. The write methods run synchronously
 * on the caller's thread, each in its own transaction. observeStatistics binds its four ids up
 * front and passes a Callable that reads one row to m0_2.a. incrementCommentCounts ties the pieces
 * together: it opens a transaction and lets CommentsStatisticsHelper call updateCounts and, when
 * that changes nothing, insert, so both steps commit or roll back together.
 */
package app.comments2;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.m0_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.reactivex.Flowable;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CommentsStatisticsDaoImpl implements CommentsStatisticsDao {
  private final RoomDatabase __db;

  // Shared by insert and insertAll; INSERT OR REPLACE means a row that clashes on a unique key is
  // replaced by the new counters rather than added.
  private final EntityInsertionAdapter<CommentsStatisticsObject> __insertionAdapterOfCommentsStatisticsObject;

  // Pooled increment statement; each use must pair acquire with release, as updateCounts does in
  // its finally block.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCounts;

  // Pooled delete statement used only by deleteAll, which acquires and releases it around each
  // run.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CommentsStatisticsDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommentsStatisticsObject = new EntityInsertionAdapter<CommentsStatisticsObject>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `comments_statistics` (`card_id`,`post_id`,`training_id`,`task_id`,`total_comments_count`,`user_comments_count`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final CommentsStatisticsObject entity) {
        if (entity.getCardId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getCardId());
        }
        if (entity.getPostId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPostId());
        }
        if (entity.getTrainingId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTrainingId());
        }
        if (entity.getTaskId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTaskId());
        }
        // Counters are ints bound as longs at positions 5 and 6, after the four ids, matching the
        // column list in createQuery.
        statement.bindLong(5, entity.getTotalCommentsCount());
        statement.bindLong(6, entity.getUserCommentsCount());
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE from comments_statistics WHERE post_id != 'null'";
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE from comments_statistics WHERE task_id != 'null'";
      }
    };
    this.__preparedStmtOfUpdateCounts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Adds 1 to both counters of the matching rows. The match uses =, so a NULL bound for any
        // id makes that comparison unknown, no row is updated, and updateCounts returns 0.
        return "UPDATE comments_statistics SET total_comments_count = total_comments_count + 1, user_comments_count = user_comments_count + 1 WHERE card_id = ? AND  post_id = ? AND  training_id= ?  AND task_id = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Compares against the text 'null', not SQL NULL. A row with training_id 'T1' and task_id
        // 'null' is deleted. A row whose training_id or task_id is SQL NULL is kept, because the
        // comparison yields NULL.
        return "DELETE from comments_statistics WHERE training_id != 'null' and task_id == 'null'";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(final List<CommentsStatisticsObject> stat) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so if any row fails, no row from this call stays
      // written.
      __insertionAdapterOfCommentsStatisticsObject.insert(stat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it ends, so the pooled
    // statement returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Flowable<CommentsStatisticsObject> observeStatistics(final String cardId,
      final String postId, final String trainingId, final String taskId) {
    // Matches with IS, so a null argument finds rows whose column is SQL NULL, unlike the = used
    // by the update statement.
    final String _sql = "SELECT * from comments_statistics where card_id is ? and post_id is ? and training_id is ? and task_id is ?";
    // Bound once per observeStatistics call, so every run of the Callable below repeats the same
    // lookup.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (cardId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cardId);
    }
    _argIndex = 2;
    if (postId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, postId);
    }
    _argIndex = 3;
    if (trainingId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, trainingId);
    }
    _argIndex = 4;
    if (taskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskId);
    }
    return m0_2.a(__db, false, new String[] {"comments_statistics"}, new Callable<CommentsStatisticsObject>() {
      @Override
      public CommentsStatisticsObject call() {
        // No transaction here, unlike the writes; the query runs on whichever thread invokes the
        // Callable.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "card_id");
          final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "post_id");
          final int _cursorIndexOfTrainingId = CursorUtil.getColumnIndexOrThrow(_cursor, "training_id");
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
          final int _cursorIndexOfTotalCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_comments_count");
          final int _cursorIndexOfUserCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "user_comments_count");
          final CommentsStatisticsObject _result;
          // Only the first row is read, and any further matches are ignored; when no row matches,
          // the Callable returns null instead of an object.
          if (_cursor.moveToFirst()) {
            final String _tmpCardId;
            if (_cursor.isNull(_cursorIndexOfCardId)) {
              _tmpCardId = null;
            } else {
              _tmpCardId = _cursor.getString(_cursorIndexOfCardId);
            }
            final String _tmpPostId;
            if (_cursor.isNull(_cursorIndexOfPostId)) {
              _tmpPostId = null;
            } else {
              _tmpPostId = _cursor.getString(_cursorIndexOfPostId);
            }
            final String _tmpTrainingId;
            if (_cursor.isNull(_cursorIndexOfTrainingId)) {
              _tmpTrainingId = null;
            } else {
              _tmpTrainingId = _cursor.getString(_cursorIndexOfTrainingId);
            }
            final String _tmpTaskId;
            if (_cursor.isNull(_cursorIndexOfTaskId)) {
              _tmpTaskId = null;
            } else {
              _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
            }
            final int _tmpTotalCommentsCount;
            _tmpTotalCommentsCount = _cursor.getInt(_cursorIndexOfTotalCommentsCount);
            final int _tmpUserCommentsCount;
            _tmpUserCommentsCount = _cursor.getInt(_cursorIndexOfUserCommentsCount);
            _result = new CommentsStatisticsObject(_tmpCardId,_tmpPostId,_tmpTrainingId,_tmpTaskId,_tmpTotalCommentsCount,_tmpUserCommentsCount);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query once this Callable is garbage collected, since it may be
        // invoked many times before then.
        _statement.release();
      }
    });
  }

  @Override
  public void incrementCommentCounts(final String cardId, final String postId,
      final String trainingId, final String taskId) {
    // The begin and end calls inside updateCounts and insert nest in this transaction, so nothing
    // commits until this one is marked successful. For ids (c, p, t, k), the first call inserts
    // counts (1, 1) and a second call raises them to (2, 2). If the helper throws, for example on
    // a null id, the transaction rolls back.
    __db.beginTransaction();
    try {
      CommentsStatisticsHelper.insertIfAbsent(this, cardId, postId, trainingId, taskId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateCounts(final String cardId, final String postId, final String trainingId,
      final String taskId) {
    // Returns the number of rows changed by executeUpdateDelete; a result of 0 tells
    // CommentsStatisticsHelper that no row exists for these ids and one must be inserted.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCounts.acquire();
    int _argIndex = 1;
    if (cardId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, cardId);
    }
    _argIndex = 2;
    if (postId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, postId);
    }
    _argIndex = 3;
    if (trainingId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, trainingId);
    }
    _argIndex = 4;
    if (taskId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, taskId);
    }
    // Binding happens before the transaction, and the finally releases the statement to the pool
    // even if execution throws.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCounts.release(_stmt);
    }
  }

  @Override
  public void insert(final CommentsStatisticsObject obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Single-row counterpart of insertAll; CommentsStatisticsHelper calls it after updateCounts
      // changes no row.
      __insertionAdapterOfCommentsStatisticsObject.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
