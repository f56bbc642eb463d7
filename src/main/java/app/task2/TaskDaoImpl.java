/*
 * Implements TaskDao over the task table of the database held in __db. Writes with fixed SQL use
 * statement holders built once in the constructor; each such write gets its statement with a(),
 * runs it between __db.e() and __db.j(), and hands it back with f(). The reads and markSent only
 * pass a Callable to j_2.o or ik.b_2.t, so their SQL runs only when that Callable's call() is
 * invoked. Together the methods form a send cycle: markCompleted sets toSend, getTasksToSend
 * returns the flagged rows, and markSent clears the flag.
 */
package app.task2;

import a1.h_2;
import a1.l_2;
import a1.m_2;

import android.database.Cursor;

import androidx.room.j0_2;

import d1.b_2;
import d1.c_2;
import d1.f_2;

import e1.k_2;

import ik.j_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class TaskDaoImpl implements TaskDao {
  private final j0_2 __db;
  /**
   * Supplies insertAll with the insert SQL text (d) and the per-row binding (g).
   */
  private final h_2<Task> __insertionAdapterOfTask;
  /**
   * Each m_2 holder wraps one fixed SQL text; every use takes the statement with a() and returns
   * it with f().
   */
  private final m_2 __preparedStmtOfDeleteAll;
  private final m_2 __preparedStmtOfMarkCompleted;
  private final m_2 __preparedStmtOfDeleteCompleted;
  private final m_2 __preparedStmtOfDeleteOverdue;
  private final m_2 __preparedStmtOfDeleteUpcoming;
  /**
   * Builds all statement holders once, so later calls reuse the same SQL text instead of
   * assembling it each time.
   */
  public TaskDaoImpl(j0_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfTask = new h_2<Task>(__db) {
      @Override
      public String d() {
        // OR REPLACE makes a row that conflicts with an existing unique key replace that row
        // instead of failing the batch. The column list puts overdueAt, completedAt and updatedAt
        // at positions 7, 8 and 9.
        return "INSERT OR REPLACE INTO `task` (`guid`,`type`,`entityId`,`isCompleted`,`isOverdue`,`createdAt`,`overdueAt`,`completedAt`,`updatedAt`,`toSend`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void g(k_2 stmt, Task value) {
        if (value.getGuid() == null) {
          stmt.O0(1);
        } else {
          stmt.Q(1, value.getGuid());
        }
        if (value.getType() == null) {
          stmt.O0(2);
        } else {
          stmt.Q(2, value.getType());
        }
        if (value.getEntityId() == null) {
          stmt.O0(3);
        } else {
          stmt.Q(3, value.getEntityId());
        }
        final int _tmp;
        // Booleans are stored as 1 or 0, and the readers turn any nonzero value back into true.
        _tmp = value.isCompleted() ? 1 : 0;
        stmt.q0(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isOverdue() ? 1 : 0;
        stmt.q0(5, _tmp_1);
        // createdAt is a primitive, so position 6 never takes the null branch.
        stmt.q0(6, value.getCreatedAt());
        // Position 7 is overdueAt even though the constructor takes updatedAt first. Swapping
        // positions 7 to 9 would store timestamps in the wrong columns.
        if (value.getOverdueAt() == null) {
          stmt.O0(7);
        } else {
          stmt.q0(7, value.getOverdueAt());
        }
        if (value.getCompletedAt() == null) {
          stmt.O0(8);
        } else {
          stmt.q0(8, value.getCompletedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.O0(9);
        } else {
          stmt.q0(9, value.getUpdatedAt());
        }
        final int _tmp_2;
        _tmp_2 = value.isToSend() ? 1 : 0;
        stmt.q0(10, _tmp_2);
      }
    };
    this.__preparedStmtOfDeleteAll = new m_2(__db) {
      @Override
      public String d() {
        final String _query = "DELETE FROM task";
        return _query;
      }
    };
    this.__preparedStmtOfMarkCompleted = new m_2(__db) {
      @Override
      public String d() {
        // Setting toSend as well puts the task in the result of getTasksToSend. The comparison
        // uses IS, which unlike = treats NULL IS NULL as true.
        final String _query = "UPDATE task SET isCompleted = 1, toSend = 1 WHERE guid IS ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCompleted = new m_2(__db) {
      @Override
      public String d() {
        // Together with deleteOverdue and deleteUpcoming, this splits rows by their flags:
        // completed; not completed and overdue; not completed and not overdue. For example, a row
        // with isCompleted 0 and isOverdue 1 is removed only by deleteOverdue.
        final String _query = "DELETE FROM task WHERE isCompleted IS 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOverdue = new m_2(__db) {
      @Override
      public String d() {
        final String _query = "DELETE FROM task WHERE isCompleted  IS 0 AND isOverdue IS 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUpcoming = new m_2(__db) {
      @Override
      public String d() {
        final String _query = "DELETE FROM task WHERE isCompleted IS 0 AND isOverdue IS 0";
        return _query;
      }
    };
  }

  /**
   * Returns no converters, because every column maps directly to a String, long, Long or boolean
   * field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(List<Task> taskList) {
    // Every row of taskList is bound and run inside one e()/j() span. E() is reached only if the
    // whole list was written without an exception, while j() runs in every case.
    __db.d();
    __db.e();
    try {
      __insertionAdapterOfTask.h(taskList);
      __db.E();
    } finally {
      __db.j();
    }
  }

  @Override
  public void markCompleted(String guid) {
    __db.d();
    // The holder's statement is taken before binding. It goes back through f() in the finally
    // block, even when T() throws.
    final k_2 _stmt = __preparedStmtOfMarkCompleted.a();
    if (guid == null) {
      _stmt.O0(1);
    } else {
      _stmt.Q(1, guid);
    }
    __db.e();
    try {
      _stmt.T();
      __db.E();
    } finally {
      __db.j();
      __preparedStmtOfMarkCompleted.f(_stmt);
    }
  }

  @Override
  public j_2<List<Task>> getTasksToSend() {
    // Selects rows flagged by markCompleted that markSent has not yet cleared.
    final String _sql = "SELECT * FROM task WHERE toSend IS 1";
    // Built once for each getTasksToSend call with zero arguments. Every call() of the returned
    // Callable reuses it, and finalize() passes it to j().
    final l_2 _statement = l_2.c(_sql, 0);
    return j_2.o(new Callable<List<Task>>() {
      @Override
      public List<Task> call() throws Exception {
        __db.e();
        try {
          final Cursor _cursor = c_2.b(__db, _statement, false, null);
          try {
            // Each index comes from a column name before the loop, so the mapping does not depend
            // on the column order that SELECT * returns.
            final int _cursorIndexOfGuid = b_2.e(_cursor, "guid");
            final int _cursorIndexOfType = b_2.e(_cursor, "type");
            final int _cursorIndexOfEntityId = b_2.e(_cursor, "entityId");
            final int _cursorIndexOfIsCompleted = b_2.e(_cursor, "isCompleted");
            final int _cursorIndexOfIsOverdue = b_2.e(_cursor, "isOverdue");
            final int _cursorIndexOfCreatedAt = b_2.e(_cursor, "createdAt");
            final int _cursorIndexOfOverdueAt = b_2.e(_cursor, "overdueAt");
            final int _cursorIndexOfCompletedAt = b_2.e(_cursor, "completedAt");
            final int _cursorIndexOfUpdatedAt = b_2.e(_cursor, "updatedAt");
            final int _cursorIndexOfToSend = b_2.e(_cursor, "toSend");
            // Presized to the row count; no matching rows gives an empty list, not null.
            final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final Task _item;
              final String _tmpGuid;
              // Text and boxed columns are checked with isNull first, so a NULL column becomes a
              // null field.
              if (_cursor.isNull(_cursorIndexOfGuid)) {
                _tmpGuid = null;
              } else {
                _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
              }
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpEntityId;
              if (_cursor.isNull(_cursorIndexOfEntityId)) {
                _tmpEntityId = null;
              } else {
                _tmpEntityId = _cursor.getString(_cursorIndexOfEntityId);
              }
              final boolean _tmpIsCompleted;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsCompleted);
              // Any nonzero value reads as true; for example, 1 gives true and 0 gives false.
              _tmpIsCompleted = _tmp != 0;
              final boolean _tmpIsOverdue;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsOverdue);
              _tmpIsOverdue = _tmp_1 != 0;
              final long _tmpCreatedAt;
              // Read with no null check because the Task field is a primitive long.
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
              final Long _tmpOverdueAt;
              if (_cursor.isNull(_cursorIndexOfOverdueAt)) {
                _tmpOverdueAt = null;
              } else {
                _tmpOverdueAt = _cursor.getLong(_cursorIndexOfOverdueAt);
              }
              final Long _tmpCompletedAt;
              if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
                _tmpCompletedAt = null;
              } else {
                _tmpCompletedAt = _cursor.getLong(_cursorIndexOfCompletedAt);
              }
              final Long _tmpUpdatedAt;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmpUpdatedAt = null;
              } else {
                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              final boolean _tmpToSend;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfToSend);
              _tmpToSend = _tmp_2 != 0;
              // The arguments follow the constructor order (updatedAt, overdueAt, completedAt),
              // not the column order used when binding.
              _item = new Task(_tmpGuid,_tmpType,_tmpEntityId,_tmpIsCompleted,_tmpIsOverdue,_tmpCreatedAt,_tmpUpdatedAt,_tmpOverdueAt,_tmpCompletedAt,_tmpToSend);
              _result.add(_item);
            }
            // Reached only after every row has mapped without an exception. The cursor is closed
            // and j() runs in the finally blocks either way.
            __db.E();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.j();
        }
      }

      @Override
      protected void finalize() {
        _statement.j();
      }
    });
  }

  @Override
  public ik.b_2 markSent(List<String> guids) {
    // Nothing here runs until call() is invoked, so guids is read at that time, and changes made
    // to the list before then are included.
    return ik.b_2.t(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final StringBuilder _stringBuilder = f_2.b();
        // Also sets isCompleted to 1, so a listed row counts as completed even if markCompleted
        // never ran for it.
        _stringBuilder.append("UPDATE task SET isCompleted = 1, toSend = 0 WHERE guid IN (");
        final int _inputSize = guids.size();
        // Given _inputSize, because the loop below binds one argument per entry, numbered from 1.
        // For example, three guids bind positions 1, 2 and 3, so the SQL is rebuilt on each run
        // instead of being kept in a holder.
        f_2.a(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Obtained from __db.g for this run only, so it is not returned with f() like the holder
        // statements.
        final k_2 _stmt = __db.g(_sql);
        int _argIndex = 1;
        for (String _item : guids) {
          if (_item == null) {
            _stmt.O0(_argIndex);
          } else {
            _stmt.Q(_argIndex, _item);
          }
          _argIndex++;
        }
        // Binding happens before e(), so only execution and E() fall inside the span that j()
        // closes.
        __db.e();
        try {
          _stmt.T();
          __db.E();
          return null;
        } finally {
          __db.j();
        }
      }
    });
  }

  /**
   * Removes only rows with isCompleted 1, whatever their isOverdue or toSend values.
   */
  @Override
  public void deleteCompleted() {
    __db.d();
    final k_2 _stmt = __preparedStmtOfDeleteCompleted.a();
    __db.e();
    try {
      _stmt.T();
      __db.E();
    } finally {
      __db.j();
      __preparedStmtOfDeleteCompleted.f(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    // Removes every row, whatever its flags, through the same take, run and return sequence as the
    // other deletes.
    __db.d();
    final k_2 _stmt = __preparedStmtOfDeleteAll.a();
    __db.e();
    try {
      _stmt.T();
      __db.E();
    } finally {
      __db.j();
      __preparedStmtOfDeleteAll.f(_stmt);
    }
  }

  @Override
  public void deleteUpcoming() {
    __db.d();
    final k_2 _stmt = __preparedStmtOfDeleteUpcoming.a();
    __db.e();
    try {
      _stmt.T();
      __db.E();
    } finally {
      __db.j();
      __preparedStmtOfDeleteUpcoming.f(_stmt);
    }
  }

  @Override
  public j_2<Task> getTask(String guid) {
    // IS makes a null guid match a row whose guid is NULL.
    final String _sql = "SELECT * FROM task WHERE guid IS ?";
    // Has one argument slot. guid is bound here, when getTask is called, not later when call()
    // runs.
    final l_2 _statement = l_2.c(_sql, 1);
    if (guid == null) {
      _statement.O0(1);
    } else {
      _statement.Q(1, guid);
    }
    return j_2.o(new Callable<Task>() {
      @Override
      public Task call() throws Exception {
        __db.e();
        try {
          final Cursor _cursor = c_2.b(__db, _statement, false, null);
          try {
            final int _cursorIndexOfGuid = b_2.e(_cursor, "guid");
            final int _cursorIndexOfType = b_2.e(_cursor, "type");
            final int _cursorIndexOfEntityId = b_2.e(_cursor, "entityId");
            final int _cursorIndexOfIsCompleted = b_2.e(_cursor, "isCompleted");
            final int _cursorIndexOfIsOverdue = b_2.e(_cursor, "isOverdue");
            final int _cursorIndexOfCreatedAt = b_2.e(_cursor, "createdAt");
            final int _cursorIndexOfOverdueAt = b_2.e(_cursor, "overdueAt");
            final int _cursorIndexOfCompletedAt = b_2.e(_cursor, "completedAt");
            final int _cursorIndexOfUpdatedAt = b_2.e(_cursor, "updatedAt");
            final int _cursorIndexOfToSend = b_2.e(_cursor, "toSend");
            final Task _result;
            // Only the first row is mapped; if the query returns no rows, _result stays null.
            if (_cursor.moveToFirst()) {
              final String _tmpGuid;
              if (_cursor.isNull(_cursorIndexOfGuid)) {
                _tmpGuid = null;
              } else {
                _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
              }
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpEntityId;
              if (_cursor.isNull(_cursorIndexOfEntityId)) {
                _tmpEntityId = null;
              } else {
                _tmpEntityId = _cursor.getString(_cursorIndexOfEntityId);
              }
              final boolean _tmpIsCompleted;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsCompleted);
              _tmpIsCompleted = _tmp != 0;
              final boolean _tmpIsOverdue;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsOverdue);
              _tmpIsOverdue = _tmp_1 != 0;
              final long _tmpCreatedAt;
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
              final Long _tmpOverdueAt;
              if (_cursor.isNull(_cursorIndexOfOverdueAt)) {
                _tmpOverdueAt = null;
              } else {
                _tmpOverdueAt = _cursor.getLong(_cursorIndexOfOverdueAt);
              }
              final Long _tmpCompletedAt;
              if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
                _tmpCompletedAt = null;
              } else {
                _tmpCompletedAt = _cursor.getLong(_cursorIndexOfCompletedAt);
              }
              final Long _tmpUpdatedAt;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmpUpdatedAt = null;
              } else {
                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              final boolean _tmpToSend;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfToSend);
              _tmpToSend = _tmp_2 != 0;
              // Uses the same argument order as the constructor, as in getTasksToSend.
              _result = new Task(_tmpGuid,_tmpType,_tmpEntityId,_tmpIsCompleted,_tmpIsOverdue,_tmpCreatedAt,_tmpUpdatedAt,_tmpOverdueAt,_tmpCompletedAt,_tmpToSend);
            } else {
              _result = null;
            }
            // Reached only when mapping did not throw; j() in the outer finally runs in every
            // case.
            __db.E();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.j();
        }
      }

      @Override
      protected void finalize() {
        // The statement built in getTask is kept alive by this Callable until it is finalized.
        _statement.j();
      }
    });
  }

  @Override
  public void deleteOverdue() {
    // Completed rows stay even when isOverdue is 1, because the SQL also requires isCompleted IS
    // 0.
    __db.d();
    final k_2 _stmt = __preparedStmtOfDeleteOverdue.a();
    __db.e();
    try {
      _stmt.T();
      __db.E();
    } finally {
      __db.j();
      __preparedStmtOfDeleteOverdue.f(_stmt);
    }
  }
}
