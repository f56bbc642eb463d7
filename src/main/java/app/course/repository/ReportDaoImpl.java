/*
 * Reads and writes report rows through a Room database with SQL written and bound by hand. saveAll
 * sends every Report through one insertion adapter built in the constructor and inserts them
 * inside a transaction, while deleteByIds compiles an UPDATE per call. The lookup methods bind
 * their arguments into a pooled RoomSQLiteQuery when called, then wrap the read in a Callable that
 * opens a transaction, maps cursor rows to Report objects or single values, and closes the cursor;
 * that callable is handed to j_2.o or m0_2. Null string arguments are bound as SQL NULL, and the
 * IS comparisons let them match NULL columns.
 */
package app.course.repository;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.m0_2;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import ik.f_2;
import ik.j_2;
import ik.n_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReportDaoImpl implements CourseRepository {
  // The one database behind every statement here; each read and write begins and ends its
  // transaction on it.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every saveAll call; its statement writes all ten
  // columns of a Report.
  private final EntityInsertionAdapter<Report> __insertionAdapterOfReport;

  // Only prepares the insertion adapter tied to __db; no SQL runs against the database here.
  public ReportDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReport = new EntityInsertionAdapter<Report>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes with an existing unique key overwrite it instead of
        // failing. nullif(?, 0) turns a guid of 0, the value a Report keeps when built with a null
        // guid, into NULL, so 0 is written as NULL rather than as a guid.
        return "INSERT OR REPLACE INTO `report` (`cardGuid`,`trainingGuid`,`taskGuid`,`postGuid`,`reportKey`,`timestamp`,`isSent`,`specialCSV`,`version`,`guid`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      // Bind positions follow the column list in createQuery, not the Report constructor: taskGuid
      // is slot 3 and postGuid slot 4. Changing one order without the other stores values in the
      // wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, Report value) {
        if (value.getCardGuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCardGuid());
        }
        if (value.getTrainingGuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTrainingGuid());
        }
        if (value.getTaskGuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTaskGuid());
        }
        if (value.getPostGuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPostGuid());
        }
        if (value.getReportKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getReportKey());
        }
        if (value.getTimestamp() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getTimestamp());
        }
        // The Boolean sent flag is stored as an integer: true binds 1, false binds 0, and null
        // binds SQL NULL rather than defaulting to false.
        final Integer _tmp;
        if (value.getSent() == null) {
          _tmp = null;
        } else {
          _tmp = value.getSent() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        if (value.getSpecialCSV() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSpecialCSV());
        }
        // version and guid come from primitive getters, so they are always bound as numbers and
        // never as NULL here; a guid of 0 is turned into NULL by nullif in the SQL.
        stmt.bindLong(9, value.getVersion());
        stmt.bindLong(10, value.getGuid());
      }
    };
    // Delete statement is built but never kept or used
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM report";
        return _query;
      }
    };
  }

  // Every column maps to a string, long, int or boolean converted inline, so no type converters
  // are listed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void saveAll(final List<Report> repos) {
    // Room check that this blocking write is not running inside a suspending transaction; it
    // throws if it is.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All reports go in under one transaction: if any insert throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back the whole list. An empty list inserts nothing and
      // still commits.
      __insertionAdapterOfReport.insert(repos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Finds the newest report matching all five values. IS treats NULL as equal to NULL, so a null
  // argument selects rows whose column is NULL instead of matching nothing as = would. The
  // argument order here (trainingGuid before postGuid) differs from getByKey.
  @Override
  public j_2<Report> observeByKey(final String reportKey, final String cardGuid,
                                    final String trainingGuid, final String postGuid,
                                    final String taskGuid) {
    // ORDER BY timestamp DESC LIMIT 1 keeps only the latest row; SQLite sorts NULL below every
    // value, so a row with a NULL timestamp comes back only when no timestamped row matches.
    final String _sql = "SELECT * FROM report WHERE reportKey IS (?) AND cardGuid IS (?) AND trainingGuid IS (?) AND taskGuid IS (?) AND postGuid IS (?) ORDER BY timestamp DESC LIMIT 1";
    // Arguments are bound now, when the method is called, so the callable keeps the values from
    // this call; the SELECT runs only when call() is invoked.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (reportKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, reportKey);
    }
    _argIndex = 2;
    if (cardGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cardGuid);
    }
    _argIndex = 3;
    if (trainingGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, trainingGuid);
    }
    // Slot 4 is taskGuid and slot 5 postGuid, following the WHERE clause rather than the method's
    // parameter order.
    _argIndex = 4;
    if (taskGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskGuid);
    }
    _argIndex = 5;
    if (postGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, postGuid);
    }
    return j_2.o(new Callable<Report>() {
      @Override
      public Report call() throws Exception {
        // The query and the row mapping run in one transaction, and the inner finally closes the
        // cursor before the outer one ends the transaction.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Indexes are looked up by name because SELECT * fixes no column order;
            // getColumnIndexOrThrow throws if any of these columns is missing from the table.
            final int _cursorIndexOfCardGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "cardGuid");
            final int _cursorIndexOfTrainingGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "trainingGuid");
            final int _cursorIndexOfTaskGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "taskGuid");
            final int _cursorIndexOfPostGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "postGuid");
            final int _cursorIndexOfReportKey = CursorUtil.getColumnIndexOrThrow(_cursor, "reportKey");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "isSent");
            final int _cursorIndexOfSpecialCSV = CursorUtil.getColumnIndexOrThrow(_cursor, "specialCSV");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
            final Report _result;
            // moveToFirst is false when nothing matched, and the result is then null rather than
            // an exception.
            if(_cursor.moveToFirst()) {
              final String _tmpCardGuid;
              if (_cursor.isNull(_cursorIndexOfCardGuid)) {
                _tmpCardGuid = null;
              } else {
                _tmpCardGuid = _cursor.getString(_cursorIndexOfCardGuid);
              }
              final String _tmpTrainingGuid;
              if (_cursor.isNull(_cursorIndexOfTrainingGuid)) {
                _tmpTrainingGuid = null;
              } else {
                _tmpTrainingGuid = _cursor.getString(_cursorIndexOfTrainingGuid);
              }
              final String _tmpTaskGuid;
              if (_cursor.isNull(_cursorIndexOfTaskGuid)) {
                _tmpTaskGuid = null;
              } else {
                _tmpTaskGuid = _cursor.getString(_cursorIndexOfTaskGuid);
              }
              final String _tmpPostGuid;
              if (_cursor.isNull(_cursorIndexOfPostGuid)) {
                _tmpPostGuid = null;
              } else {
                _tmpPostGuid = _cursor.getString(_cursorIndexOfPostGuid);
              }
              final String _tmpReportKey;
              if (_cursor.isNull(_cursorIndexOfReportKey)) {
                _tmpReportKey = null;
              } else {
                _tmpReportKey = _cursor.getString(_cursorIndexOfReportKey);
              }
              final Long _tmpTimestamp;
              if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                _tmpTimestamp = null;
              } else {
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
              }
              final Boolean _tmpSent;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfSent)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfSent);
              }
              // isSent is read back the way bind wrote it: NULL stays null, and any nonzero value,
              // not only 1, becomes true.
              if (_tmp == null) {
                _tmpSent = null;
              } else {
                _tmpSent = _tmp != 0;
              }
              final String _tmpSpecialCSV;
              if (_cursor.isNull(_cursorIndexOfSpecialCSV)) {
                _tmpSpecialCSV = null;
              } else {
                _tmpSpecialCSV = _cursor.getString(_cursorIndexOfSpecialCSV);
              }
              final int _tmpVersion;
              // version and guid are read without null checks because they fill primitive fields.
              _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
              final long _tmpGuid;
              _tmpGuid = _cursor.getLong(_cursorIndexOfGuid);
              // Arguments follow the constructor order, with postGuid before taskGuid, not the
              // column order used in the SQL.
              _result = new Report(_tmpGuid,_tmpCardGuid,_tmpTrainingGuid,_tmpPostGuid,_tmpTaskGuid,_tmpReportKey,_tmpTimestamp,_tmpSent,_tmpSpecialCSV,_tmpVersion);
            } else {
              _result = null;
            }
            // Reached only after every column is mapped; if a lookup or read throws first, the
            // transaction ends unmarked and is rolled back.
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
        // Returns the pooled query to Room's cache; this runs only when the callable is garbage
        // collected, so the query stays held while the callable is reachable.
        _statement.release();
      }
    });
  }

  // Like observeByKey, but reportKey may be any value in reportKeys; the newest row across all
  // listed keys that also matches the four guids is returned.
  @Override
  public j_2<Report> observeByKeys(final List<String> reportKeys, final String cardGuid,
                                     final String trainingGuid, final String postGuid,
                                     final String taskGuid) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM report WHERE reportKey IN (");
    final int _inputSize = reportKeys.size();
    // One placeholder per key. A null key is bound but never matches, since reportKey IN (NULL) is
    // not true in SQL; an empty list yields IN (), which SQLite treats as matching nothing.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND cardGuid IS (");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND trainingGuid IS (");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND taskGuid IS (");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND postGuid IS (");
    _stringBuilder.append("?");
    _stringBuilder.append(") ORDER BY timestamp DESC LIMIT 1");
    final String _sql = _stringBuilder.toString();
    // Four fixed slots follow the keys. With two keys, for example, the keys take slots 1 and 2,
    // cardGuid 3, trainingGuid 4, taskGuid 5 and postGuid 6, for six arguments in all.
    final int _argCount = _inputSize + 4;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : reportKeys) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // 1 + _inputSize is the first slot after the keys, so with three keys cardGuid binds at 4.
    _argIndex = 1 + _inputSize;
    if (cardGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cardGuid);
    }
    _argIndex = 1 + _inputSize + 1;
    if (trainingGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, trainingGuid);
    }
    _argIndex = 1 + _inputSize + 2;
    if (taskGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskGuid);
    }
    _argIndex = 1 + _inputSize + 3;
    if (postGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, postGuid);
    }
    return j_2.o(new Callable<Report>() {
      @Override
      public Report call() throws Exception {
        // Same transaction, mapping and null handling as observeByKey; only the bound SQL differs.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfCardGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "cardGuid");
            final int _cursorIndexOfTrainingGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "trainingGuid");
            final int _cursorIndexOfTaskGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "taskGuid");
            final int _cursorIndexOfPostGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "postGuid");
            final int _cursorIndexOfReportKey = CursorUtil.getColumnIndexOrThrow(_cursor, "reportKey");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "isSent");
            final int _cursorIndexOfSpecialCSV = CursorUtil.getColumnIndexOrThrow(_cursor, "specialCSV");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
            final Report _result;
            if(_cursor.moveToFirst()) {
              final String _tmpCardGuid;
              if (_cursor.isNull(_cursorIndexOfCardGuid)) {
                _tmpCardGuid = null;
              } else {
                _tmpCardGuid = _cursor.getString(_cursorIndexOfCardGuid);
              }
              final String _tmpTrainingGuid;
              if (_cursor.isNull(_cursorIndexOfTrainingGuid)) {
                _tmpTrainingGuid = null;
              } else {
                _tmpTrainingGuid = _cursor.getString(_cursorIndexOfTrainingGuid);
              }
              final String _tmpTaskGuid;
              if (_cursor.isNull(_cursorIndexOfTaskGuid)) {
                _tmpTaskGuid = null;
              } else {
                _tmpTaskGuid = _cursor.getString(_cursorIndexOfTaskGuid);
              }
              final String _tmpPostGuid;
              if (_cursor.isNull(_cursorIndexOfPostGuid)) {
                _tmpPostGuid = null;
              } else {
                _tmpPostGuid = _cursor.getString(_cursorIndexOfPostGuid);
              }
              final String _tmpReportKey;
              if (_cursor.isNull(_cursorIndexOfReportKey)) {
                _tmpReportKey = null;
              } else {
                _tmpReportKey = _cursor.getString(_cursorIndexOfReportKey);
              }
              final Long _tmpTimestamp;
              if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                _tmpTimestamp = null;
              } else {
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
              }
              final Boolean _tmpSent;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfSent)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfSent);
              }
              if (_tmp == null) {
                _tmpSent = null;
              } else {
                _tmpSent = _tmp != 0;
              }
              final String _tmpSpecialCSV;
              if (_cursor.isNull(_cursorIndexOfSpecialCSV)) {
                _tmpSpecialCSV = null;
              } else {
                _tmpSpecialCSV = _cursor.getString(_cursorIndexOfSpecialCSV);
              }
              final int _tmpVersion;
              _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
              final long _tmpGuid;
              _tmpGuid = _cursor.getLong(_cursorIndexOfGuid);
              _result = new Report(_tmpGuid,_tmpCardGuid,_tmpTrainingGuid,_tmpPostGuid,_tmpTaskGuid,_tmpReportKey,_tmpTimestamp,_tmpSent,_tmpSpecialCSV,_tmpVersion);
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

  // Runs a query built by the caller and returns the first column of every row as a string, in
  // cursor order. The table list passed with the callable names only report.
  @Override
  public f_2<List<String>> queryIds(final e1.j_2 query) {
    return m0_2.a(__db, true, new String[]{"report"}, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        __db.beginTransaction();
        try {
          // The caller's query is used as given, so its placeholders must already be bound;
          // nothing in this method releases it.
          final Cursor _cursor = DBUtil.query(__db, query, false, null);
          try {
            // The list is sized to the row count up front, and an empty result gives an empty
            // list, not null.
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            String _item;
            while(_cursor.moveToNext()) {
              // NULL values in column 0 are kept as null entries rather than skipped, so the list
              // length equals the row count.
              if (_cursor.isNull(0)) {
                _item = null;
              } else {
                _item = _cursor.getString(0);
              }
              _result.add(_item);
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
    });
  }

  // Same lookup as observeByKey over the same five columns, but parameters come in the order
  // reportKey, cardGuid, postGuid, trainingGuid, taskGuid; passing them in observeByKey's order
  // swaps postGuid and trainingGuid without any error.
  @Override
  public f_2<Report> getByKey(final String reportKey, final String cardGuid,
                                   final String postGuid, final String trainingGuid,
                                   final String taskGuid) {
    // The WHERE clause lists postGuid third here, so slot 3 is postGuid, 4 trainingGuid and 5
    // taskGuid.
    final String _sql = "SELECT * FROM report WHERE reportKey IS (?) AND cardGuid IS (?) AND postGuid IS (?) AND trainingGuid IS (?) AND taskGuid IS (?) ORDER BY timestamp DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (reportKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, reportKey);
    }
    _argIndex = 2;
    if (cardGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cardGuid);
    }
    _argIndex = 3;
    if (postGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, postGuid);
    }
    _argIndex = 4;
    if (trainingGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, trainingGuid);
    }
    _argIndex = 5;
    if (taskGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskGuid);
    }
    return m0_2.a(__db, true, new String[]{"report"}, new Callable<Report>() {
      @Override
      public Report call() throws Exception {
        __db.beginTransaction();
        try {
          // Mapping matches observeByKey: null when no row matched, otherwise the newest row with
          // isSent converted from its stored integer.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfCardGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "cardGuid");
            final int _cursorIndexOfTrainingGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "trainingGuid");
            final int _cursorIndexOfTaskGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "taskGuid");
            final int _cursorIndexOfPostGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "postGuid");
            final int _cursorIndexOfReportKey = CursorUtil.getColumnIndexOrThrow(_cursor, "reportKey");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "isSent");
            final int _cursorIndexOfSpecialCSV = CursorUtil.getColumnIndexOrThrow(_cursor, "specialCSV");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
            final Report _result;
            if(_cursor.moveToFirst()) {
              final String _tmpCardGuid;
              if (_cursor.isNull(_cursorIndexOfCardGuid)) {
                _tmpCardGuid = null;
              } else {
                _tmpCardGuid = _cursor.getString(_cursorIndexOfCardGuid);
              }
              final String _tmpTrainingGuid;
              if (_cursor.isNull(_cursorIndexOfTrainingGuid)) {
                _tmpTrainingGuid = null;
              } else {
                _tmpTrainingGuid = _cursor.getString(_cursorIndexOfTrainingGuid);
              }
              final String _tmpTaskGuid;
              if (_cursor.isNull(_cursorIndexOfTaskGuid)) {
                _tmpTaskGuid = null;
              } else {
                _tmpTaskGuid = _cursor.getString(_cursorIndexOfTaskGuid);
              }
              final String _tmpPostGuid;
              if (_cursor.isNull(_cursorIndexOfPostGuid)) {
                _tmpPostGuid = null;
              } else {
                _tmpPostGuid = _cursor.getString(_cursorIndexOfPostGuid);
              }
              final String _tmpReportKey;
              if (_cursor.isNull(_cursorIndexOfReportKey)) {
                _tmpReportKey = null;
              } else {
                _tmpReportKey = _cursor.getString(_cursorIndexOfReportKey);
              }
              final Long _tmpTimestamp;
              if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                _tmpTimestamp = null;
              } else {
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
              }
              final Boolean _tmpSent;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfSent)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfSent);
              }
              if (_tmp == null) {
                _tmpSent = null;
              } else {
                _tmpSent = _tmp != 0;
              }
              final String _tmpSpecialCSV;
              if (_cursor.isNull(_cursorIndexOfSpecialCSV)) {
                _tmpSpecialCSV = null;
              } else {
                _tmpSpecialCSV = _cursor.getString(_cursorIndexOfSpecialCSV);
              }
              final int _tmpVersion;
              _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
              final long _tmpGuid;
              _tmpGuid = _cursor.getLong(_cursorIndexOfGuid);
              _result = new Report(_tmpGuid,_tmpCardGuid,_tmpTrainingGuid,_tmpPostGuid,_tmpTaskGuid,_tmpReportKey,_tmpTimestamp,_tmpSent,_tmpSpecialCSV,_tmpVersion);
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

  // Returns the timestamp of the newest qualifying report, not a row count; the Long is null when
  // no row qualifies.
  @Override
  public n_2<Long> countSince(final long startTime) {
    // A row qualifies when its timestamp is strictly after startTime, cardGuid and postGuid are
    // both NULL, isSent = 1, and reportKey contains the literal substring, matched by LIKE, which
    // ignores ASCII case in SQLite. For startTime 1000 with qualifying rows at 1000 and 1500, the
    // row at 1000 fails the strict comparison and 1500 is returned.
    final String _sql = "SELECT timestamp FROM report WHERE ? < timestamp AND cardGuid IS NULL AND postGuid IS NULL AND reportKey LIKE '%' || 'skillcup.training' || '%' AND isSent = 1 ORDER BY timestamp DESC limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    return m0_2.c(__db, true, new String[]{"report"}, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final Long _result;
            // No qualifying row leaves the cursor empty, and the result is then null.
            if (_cursor.moveToFirst()) {
              final Long _tmp;
              if (_cursor.isNull(0)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(0);
              }
              _result = _tmp;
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

  @Override
  public j_2<List<Report>> observeAll() {
    // Selects unsent reports: isSent IS 0 excludes both sent rows and rows whose isSent is NULL.
    // cardGuid must be NULL or must not contain the text none-of-existing. With no ORDER BY, row
    // order is not defined.
    final String _sql = "select * FROM report WHERE isSent IS 0 AND ((cardGuid IS NULL) OR (cardGuid NOT NULL and cardGuid NOT LIKE '%none-of-existing%' ))";
    // Zero bind arguments, because every part of the filter is literal.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return j_2.o(new Callable<List<Report>>() {
      @Override
      public List<Report> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfCardGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "cardGuid");
            final int _cursorIndexOfTrainingGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "trainingGuid");
            final int _cursorIndexOfTaskGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "taskGuid");
            final int _cursorIndexOfPostGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "postGuid");
            final int _cursorIndexOfReportKey = CursorUtil.getColumnIndexOrThrow(_cursor, "reportKey");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "isSent");
            final int _cursorIndexOfSpecialCSV = CursorUtil.getColumnIndexOrThrow(_cursor, "specialCSV");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
            // An empty result gives an empty list, never null; each row becomes one Report in
            // cursor order.
            final List<Report> _result = new ArrayList<Report>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final Report _item;
              final String _tmpCardGuid;
              if (_cursor.isNull(_cursorIndexOfCardGuid)) {
                _tmpCardGuid = null;
              } else {
                _tmpCardGuid = _cursor.getString(_cursorIndexOfCardGuid);
              }
              final String _tmpTrainingGuid;
              if (_cursor.isNull(_cursorIndexOfTrainingGuid)) {
                _tmpTrainingGuid = null;
              } else {
                _tmpTrainingGuid = _cursor.getString(_cursorIndexOfTrainingGuid);
              }
              final String _tmpTaskGuid;
              if (_cursor.isNull(_cursorIndexOfTaskGuid)) {
                _tmpTaskGuid = null;
              } else {
                _tmpTaskGuid = _cursor.getString(_cursorIndexOfTaskGuid);
              }
              final String _tmpPostGuid;
              if (_cursor.isNull(_cursorIndexOfPostGuid)) {
                _tmpPostGuid = null;
              } else {
                _tmpPostGuid = _cursor.getString(_cursorIndexOfPostGuid);
              }
              final String _tmpReportKey;
              if (_cursor.isNull(_cursorIndexOfReportKey)) {
                _tmpReportKey = null;
              } else {
                _tmpReportKey = _cursor.getString(_cursorIndexOfReportKey);
              }
              final Long _tmpTimestamp;
              if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                _tmpTimestamp = null;
              } else {
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
              }
              final Boolean _tmpSent;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfSent)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfSent);
              }
              if (_tmp == null) {
                _tmpSent = null;
              } else {
                _tmpSent = _tmp != 0;
              }
              final String _tmpSpecialCSV;
              if (_cursor.isNull(_cursorIndexOfSpecialCSV)) {
                _tmpSpecialCSV = null;
              } else {
                _tmpSpecialCSV = _cursor.getString(_cursorIndexOfSpecialCSV);
              }
              final int _tmpVersion;
              _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
              final long _tmpGuid;
              _tmpGuid = _cursor.getLong(_cursorIndexOfGuid);
              _item = new Report(_tmpGuid,_tmpCardGuid,_tmpTrainingGuid,_tmpPostGuid,_tmpTaskGuid,_tmpReportKey,_tmpTimestamp,_tmpSent,_tmpSpecialCSV,_tmpVersion);
              _result.add(_item);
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

  // Marks the reports with the given guids as sent
  @Override
  public void deleteByIds(final List<Long> guids) {
    // Same Room check as in saveAll: it throws when called inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE report SET isSent = 1 WHERE guid IN (");
    final int _inputSize = guids.size();
    // One placeholder per guid; a null entry is bound as NULL and matches no row, and an empty
    // list gives IN (), which updates nothing.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled on every call because the placeholder count depends on the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : guids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Rows stay in the table with only isSent set to 1, which drops them from observeAll's unsent
    // filter; the single UPDATE inside the transaction changes all listed rows or none.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Takes taskGuid, trainingGuid, cardGuid in that order but binds cardGuid first to match the
  // WHERE clause; returns the newest report for that triple whose reportKey contains completed, or
  // null.
  @Override
  public f_2<Report> getLatest(final String taskGuid, final String trainingGuid,
                                    final String cardGuid) {
    // IS (?) lets a null argument match rows where that column is NULL; postGuid is not filtered,
    // so a completed row for any post qualifies.
    final String _sql = "SELECT * FROM report WHERE cardGuid IS (?) AND trainingGuid IS (?) AND taskGuid IS (?) AND reportKey LIKE '%' || 'completed' || '%' ORDER BY timestamp DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (cardGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cardGuid);
    }
    _argIndex = 2;
    if (trainingGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, trainingGuid);
    }
    _argIndex = 3;
    if (taskGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskGuid);
    }
    return m0_2.a(__db, true, new String[]{"report"}, new Callable<Report>() {
      @Override
      public Report call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfCardGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "cardGuid");
            final int _cursorIndexOfTrainingGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "trainingGuid");
            final int _cursorIndexOfTaskGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "taskGuid");
            final int _cursorIndexOfPostGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "postGuid");
            final int _cursorIndexOfReportKey = CursorUtil.getColumnIndexOrThrow(_cursor, "reportKey");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "isSent");
            final int _cursorIndexOfSpecialCSV = CursorUtil.getColumnIndexOrThrow(_cursor, "specialCSV");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
            final Report _result;
            if(_cursor.moveToFirst()) {
              final String _tmpCardGuid;
              if (_cursor.isNull(_cursorIndexOfCardGuid)) {
                _tmpCardGuid = null;
              } else {
                _tmpCardGuid = _cursor.getString(_cursorIndexOfCardGuid);
              }
              final String _tmpTrainingGuid;
              if (_cursor.isNull(_cursorIndexOfTrainingGuid)) {
                _tmpTrainingGuid = null;
              } else {
                _tmpTrainingGuid = _cursor.getString(_cursorIndexOfTrainingGuid);
              }
              final String _tmpTaskGuid;
              if (_cursor.isNull(_cursorIndexOfTaskGuid)) {
                _tmpTaskGuid = null;
              } else {
                _tmpTaskGuid = _cursor.getString(_cursorIndexOfTaskGuid);
              }
              final String _tmpPostGuid;
              if (_cursor.isNull(_cursorIndexOfPostGuid)) {
                _tmpPostGuid = null;
              } else {
                _tmpPostGuid = _cursor.getString(_cursorIndexOfPostGuid);
              }
              final String _tmpReportKey;
              if (_cursor.isNull(_cursorIndexOfReportKey)) {
                _tmpReportKey = null;
              } else {
                _tmpReportKey = _cursor.getString(_cursorIndexOfReportKey);
              }
              final Long _tmpTimestamp;
              if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                _tmpTimestamp = null;
              } else {
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
              }
              final Boolean _tmpSent;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfSent)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfSent);
              }
              if (_tmp == null) {
                _tmpSent = null;
              } else {
                _tmpSent = _tmp != 0;
              }
              final String _tmpSpecialCSV;
              if (_cursor.isNull(_cursorIndexOfSpecialCSV)) {
                _tmpSpecialCSV = null;
              } else {
                _tmpSpecialCSV = _cursor.getString(_cursorIndexOfSpecialCSV);
              }
              final int _tmpVersion;
              _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
              final long _tmpGuid;
              _tmpGuid = _cursor.getLong(_cursorIndexOfGuid);
              _result = new Report(_tmpGuid,_tmpCardGuid,_tmpTrainingGuid,_tmpPostGuid,_tmpTaskGuid,_tmpReportKey,_tmpTimestamp,_tmpSent,_tmpSpecialCSV,_tmpVersion);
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

  // Counts how many distinct guids from cardGuids have at least one report for the given training
  // and task whose reportKey contains completed. Example: for cardGuids a, b, c with completed
  // rows for a, a and b, the result is 2.
  @Override
  public f_2<Integer> countMatching(final List<String> cardGuids,
                                         final String trainingGuid, final String taskGuid) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT COUNT(DISTINCT cardGuid) FROM report WHERE cardGuid IN (");
    // Placeholders for the card list come first, then trainingGuid and taskGuid: with three guids
    // those two sit at slots 4 and 5, for five arguments.
    final int _inputSize = cardGuids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND trainingGuid IS ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND taskGuid IS ");
    _stringBuilder.append("?");
    // The % on both sides matches completed anywhere in the key; COUNT(DISTINCT) ignores NULL
    // cardGuid, and a null entry in the list never satisfies IN.
    _stringBuilder.append(" AND reportKey LIKE '%' || 'completed' || '%' ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize + 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : cardGuids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    _argIndex = 1 + _inputSize;
    if (trainingGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, trainingGuid);
    }
    _argIndex = 1 + _inputSize + 1;
    if (taskGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskGuid);
    }
    return m0_2.a(__db, true, new String[]{"report"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final Integer _result;
            // An aggregate without GROUP BY always yields one row, so a query with no matches
            // returns 0 rather than null.
            if (_cursor.moveToFirst()) {
              final Integer _tmp;
              if (_cursor.isNull(0)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(0);
              }
              _result = _tmp;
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
}
