/*
 * Stores and reads training progress rows in the training_progress table through Room. The
 * constructor prepares one insert adapter, which every insertAll call shares. Each query method
 * acquires a pooled statement, binds its arguments at once, and returns a reactive type. That
 * type's callable runs the query inside a transaction and maps the cursor to a value. The pooled
 * statement is released only when that callable is finalized, so one bound statement serves every
 * run of the returned stream.
 */
package app.progress.store;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.m0_2;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TrainingProgressDaoImpl implements TrainingProgressDao {
  // Database that every insert, query and transaction here goes through.
  private final RoomDatabase __db;

  // Writes rows with the insert-or-replace statement below, so a row that clashes with an existing
  // unique key replaces the old row instead of failing.
  private final EntityInsertionAdapter<TrainingProgressObject> __insertionAdapterOfTrainingProgressObject;

  public TrainingProgressDaoImpl(final RoomDatabase database) {
    this.__db = database;
    this.__insertionAdapterOfTrainingProgressObject = new EntityInsertionAdapter<TrainingProgressObject>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `training_progress` (`trainingGuid`,`taskGuid`,`progress`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TrainingProgressObject value) {
        if (value.getTrainingId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getTrainingId());
        }
        if (value.getTaskId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTaskId());
        }
        // Progress is a primitive int, so it is always bound, widened to long.
        statement.bindLong(3, value.getProgress());
      }
    };
    new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM training_progress";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<TrainingProgressObject> progressList) {
    // Fails fast when called inside a suspending transaction. The explicit transaction that
    // follows makes the whole list commit or roll back together.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTrainingProgressObject.insert(progressList);
      // Without this mark, endTransaction in the finally rolls back every row of the list, so an
      // exception midway stores nothing.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<Integer> getProgress(final String taskGuid, final String trainingGuid) {
    // IS instead of = makes a null argument match a null column, so rows with a missing id can
    // still be found.
    final String _sql = "SELECT progress FROM training_progress WHERE trainingGuid IS ? AND taskGuid IS ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Arguments are bound in the SQL's order, trainingGuid first, even though the method takes
    // taskGuid first.
    if (trainingGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, trainingGuid);
    }
    _argIndex = 2;
    if (taskGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskGuid);
    }
    // The callable yields the single progress value, or null when no row matches or the column
    // itself is null.
    return m0_2.a(__db, true, new String[]{"training_progress"}, new Callable<Integer>() {
      @Override
      public Integer call() {
        __db.beginTransaction();
        try {
          final Integer _result;
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            if (_cursor.moveToFirst()) {
              if(_cursor.isNull(0)) {
                _result = null;
              } else	{
                _result = _cursor.getInt(0);
              }
            } else {
              _result = null;
            }
            // The read transaction is marked successful only after the cursor has been fully read.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // Returns the shared statement to Room's pool only when the callable is collected, because
        // the stream may run the same bound query again.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<TrainingProgressObject>> getProgressList(final List<String> tasks,
      final List<String> trainings) {
    // Builds one placeholder per list element. For example, trainings [a, b] and tasks [x] give
    // "trainingGuid IN (?,?) AND taskGuid IN (?)". The two filters are independent, so a row
    // matches when its training id is in one list and its task id is in the other, not as matched
    // pairs.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM training_progress WHERE trainingGuid IN (");
    final int _inputSize = trainings.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND taskGuid IN (");
    final int _inputSize_1 = tasks.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The acquire count must equal the total of the bind calls below: both list sizes summed, here
    // 2 + 1 = 3.
    final int _argCount = 0 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Training ids fill indexes 1 to n in list order. A null element is bound as SQL NULL, which
    // an IN comparison never matches.
    for (String _item : trainings) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Task ids start right after the n training placeholders; in the example above, x is bound at
    // index 3.
    _argIndex = 1 + _inputSize;
    for (String _item_1 : tasks) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex ++;
    }
    return Single.fromCallable(new Callable<List<TrainingProgressObject>>() {
      @Override
      public List<TrainingProgressObject> call() {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column positions are resolved by name once, and an absent column throws before any
            // row is read.
            final int _cursorIndexOfTrainingId = CursorUtil.getColumnIndexOrThrow(_cursor, "trainingGuid");
            final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskGuid");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            // Sized from the cursor count so the list does not regrow. No matching rows gives an
            // empty list, not null.
            final List<TrainingProgressObject> _result = new ArrayList<TrainingProgressObject>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final TrainingProgressObject _item_2;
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
              final int _tmpProgress;
              _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
              _item_2 = new TrainingProgressObject(_tmpTrainingId,_tmpTaskId,_tmpProgress);
              _result.add(_item_2);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Observable<Integer> getCount() {
    // COUNT(*) always returns exactly one non-null row, so the null branches below do not occur
    // for this query.
    final String _sql = "SELECT COUNT(*) FROM training_progress";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable reads the single count value inside a read transaction, the same way
    // getProgress does.
    return m0_2.c(__db, true, new String[]{"training_progress"}, new Callable<Integer>() {
      @Override
      public Integer call() {
        __db.beginTransaction();
        try {
          final Integer _result;
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            if (_cursor.moveToFirst()) {
              if(_cursor.isNull(0)) {
                _result = null;
              } else	{
                _result = _cursor.getInt(0);
              }
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Empty because every column maps to a String or an int, so no type converter is involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
