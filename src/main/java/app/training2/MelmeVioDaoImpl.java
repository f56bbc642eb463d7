/*
 * Room data access for the melmeVio table and its links in trainingsCategories. Writes use either
 * an INSERT OR REPLACE or an INSERT OR ABORT template, or one of two shared statements for
 * deleting all rows and clearing the shareable flag, and each write runs in its own transaction.
 * Paged reads return a factory of LimitOffsetDataSource objects over rows above a position. For
 * each page, the code first collects the guids, then fillTrainingIds loads the matching link rows
 * with one IN query per batch of up to 999 guids, and finally each row is paired with its list of
 * links.
 */
package app.training2;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.collection.ArrayMap;
import androidx.paging.DataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class MelmeVioDaoImpl implements MelmeVioDao {
  private final RoomDatabase database;

  /**
   * Backs insert: a row whose key already exists is replaced.
   */
  private final EntityInsertionAdapter<MelmeVio2> replaceAdapter;

  /**
   * Backs insertOrAbort: a key conflict throws, so setTransactionSuccessful is skipped and the
   * whole list is rolled back.
   */
  private final EntityInsertionAdapter<MelmeVio2> abortAdapter;

  /**
   * A shared statement is acquired and then released after each use, so one compiled DELETE is
   * reused across calls.
   */
  private final SharedSQLiteStatement deleteAllAdapter;

  private final SharedSQLiteStatement clearShareableAdapter;

  public MelmeVioDaoImpl(RoomDatabase database) {
    this.database = database;
    this.replaceAdapter = new EntityInsertionAdapter<MelmeVio2>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `melmeVio` (`guid`,`label`,`position`,`is_shareable`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MelmeVio2 value) {
        if (value.getGuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getGuid());
        }
        if (value.getLabel() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getLabel());
        }
        statement.bindLong(3, value.getPosition());
        final int _tmp;
        // The boolean is stored as 1 or 0; convertRows turns any nonzero value back into true.
        _tmp = value.isShareable() ? 1 : 0;
        statement.bindLong(4, _tmp);
      }
    };
    this.abortAdapter = new EntityInsertionAdapter<MelmeVio2>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `melmeVio` (`guid`,`label`,`position`,`is_shareable`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MelmeVio2 value) {
        if (value.getGuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getGuid());
        }
        if (value.getLabel() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getLabel());
        }
        statement.bindLong(3, value.getPosition());
        final int _tmp;
        _tmp = value.isShareable() ? 1 : 0;
        statement.bindLong(4, _tmp);
      }
    };
    this.deleteAllAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM melmeVio";
      }
    };
    this.clearShareableAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // IS rather than = lets a null argument match rows whose guid is NULL.
        return "UPDATE melmeVio SET is_shareable = 0 WHERE guid IS ?";
      }
    };
  }

  /**
   * Appends to each list in map the trainingsCategories rows whose categoryGuid equals that key.
   * The lists must already exist, and a key with no matching row keeps its list unchanged.
   */
  private void fillTrainingIds(final ArrayMap<String, ArrayList<TrainingGuidDto>> map) {
    final Set<String> keys = map.keySet();
    if (keys.isEmpty()) {
      return;
    }
    // Keeps each IN list to at most 999 placeholders; for example, 2500 keys become recursive
    // calls with 999, 999 and 502 keys.
    if (map.size() > 999) {
      // Processes the keys in batches of 999.
      ArrayMap<String, ArrayList<TrainingGuidDto>> tmpInnerMap = new ArrayMap<String, ArrayList<TrainingGuidDto>>(999);
      int tmpIndex = 0;
      int tmpBagSize = 0;
      final int limit = map.size();
      while (tmpIndex < limit) {
        // Batch maps hold the same list objects as map, so rows added during a recursive call show
        // up in the caller's lists.
        tmpInnerMap.put(map.keyAt(tmpIndex), map.valueAt(tmpIndex));
        tmpIndex++;
        tmpBagSize++;
        if (tmpBagSize == 999) {
          fillTrainingIds(tmpInnerMap);
          tmpInnerMap = new ArrayMap<String, ArrayList<TrainingGuidDto>>(999);
          tmpBagSize = 0;
        }
      }
      // Flushes the final partial batch, which is smaller than 999 keys.
      if (tmpBagSize > 0) {
        fillTrainingIds(tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `categoryGuid`,`trainingGuid`,`position` FROM `trainingsCategories` WHERE `categoryGuid` IN (");
    final int _inputSize = keys.size();
    // Adds one ? per key, so 3 keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding follows keySet iteration order, starting at index 1 to match the placeholders.
    for (String _item : keys) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      final int _cursorIndexOfCategoryGuid = CursorUtil.getColumnIndex(_cursor, "categoryGuid");
      // If the column is missing, nothing is added; the early return still closes the cursor
      // through the finally block.
      if (_cursorIndexOfCategoryGuid == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_cursorIndexOfCategoryGuid);
        // Rows whose categoryGuid has no list in map are skipped.
        final ArrayList<TrainingGuidDto> _tmpRelation = map.get(_tmpKey);
        if (_tmpRelation != null) {
          final String _tmpCategoryId;
          // Reads columns by position 0, 1 and 2, which relies on the SELECT listing categoryGuid,
          // trainingGuid and position in that order.
          if (_cursor.isNull(0)) {
            _tmpCategoryId = null;
          } else {
            _tmpCategoryId = _cursor.getString(0);
          }
          final String _tmpTrainingId;
          if (_cursor.isNull(1)) {
            _tmpTrainingId = null;
          } else {
            _tmpTrainingId = _cursor.getString(1);
          }
          final int _tmpPosition;
          _tmpPosition = _cursor.getInt(2);
          final TrainingGuidDto _item_1 = new TrainingGuidDto(_tmpCategoryId,_tmpTrainingId,_tmpPosition);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final List<MelmeVio2> list) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // The whole list goes in under one transaction, so a failure part-way through leaves none of
      // it written.
      replaceAdapter.insert(list);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    this.database.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the
    // statement returns to the shared pool even when the delete throws.
    final SupportSQLiteStatement _stmt = deleteAllAdapter.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      deleteAllAdapter.release(_stmt);
    }
  }

  @Override
  public void clearShareableByGuid(final String variantId) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = clearShareableAdapter.acquire();
    int _argIndex = 1;
    // The argument is bound before the transaction starts, and null is bound as NULL so that the
    // IS comparison can match NULL guids.
    if (variantId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, variantId);
    }
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      clearShareableAdapter.release(_stmt);
    }
  }

  @Override
  public DataSource.Factory<Integer, MelmeVioWithTrainingIds> getPagedAfterPosition(
      final int position) {
    // Only rows strictly above position are included, in ascending order; for position 3, a row at
    // 3 is excluded and a row at 4 comes first.
    final String _sql = "SELECT * FROM melmeVio WHERE melmeVio.position > ? ORDER BY melmeVio.position ASC";
    // The query is bound once here and shared by every data source this factory creates.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, position);
    return new DataSource.Factory<Integer, MelmeVioWithTrainingIds>() {
      @Override
      public LimitOffsetDataSource<MelmeVioWithTrainingIds> create() {
        // Lists both trainingsCategories and melmeVio, so a change in either table invalidates the
        // data source.
        return new LimitOffsetDataSource<MelmeVioWithTrainingIds>(database, _statement, true, true, "trainingsCategories", "melmeVio") {
          @Override
          protected List<MelmeVioWithTrainingIds> convertRows(final Cursor cursor) {
            // OrThrow makes a missing column fail at once, unlike the -1 check in fillTrainingIds.
            final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(cursor, "guid");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(cursor, "label");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(cursor, "position");
            final int _cursorIndexOfShareable = CursorUtil.getColumnIndexOrThrow(cursor, "is_shareable");
            // The first pass creates one empty list per distinct guid, and fillTrainingIds then
            // fills these lists in place.
            final ArrayMap<String, ArrayList<TrainingGuidDto>> map = new ArrayMap<String, ArrayList<TrainingGuidDto>>();
            while (cursor.moveToNext()) {
              final String _tmpKey = cursor.getString(_cursorIndexOfGuid);
              ArrayList<TrainingGuidDto> _tmp;
              _tmp = map.get(_tmpKey);
              if (_tmp == null) {
                _tmp = new ArrayList<TrainingGuidDto>();
                map.put(_tmpKey, _tmp);
              }
            }
            // Rewinds to before the first row so that the second pass reads the page again from
            // its start.
            cursor.moveToPosition(-1);
            fillTrainingIds(map);
            final List<MelmeVioWithTrainingIds> _result = new ArrayList<MelmeVioWithTrainingIds>(cursor.getCount());
            while (cursor.moveToNext()) {
              final MelmeVio2 _tmpCategory;
              // A row whose four columns are all NULL yields a null category, though its link list
              // is still attached.
              if (cursor.isNull(_cursorIndexOfGuid) && cursor.isNull(_cursorIndexOfLabel) && cursor.isNull(_cursorIndexOfPosition) && cursor.isNull(_cursorIndexOfShareable)) {
                _tmpCategory = null;
              } else {
                final String _tmpGuid;
                if (cursor.isNull(_cursorIndexOfGuid)) {
                  _tmpGuid = null;
                } else {
                  _tmpGuid = cursor.getString(_cursorIndexOfGuid);
                }
                final String _tmpLabel;
                if (cursor.isNull(_cursorIndexOfLabel)) {
                  _tmpLabel = null;
                } else {
                  _tmpLabel = cursor.getString(_cursorIndexOfLabel);
                }
                final int _tmpPosition;
                _tmpPosition = cursor.getInt(_cursorIndexOfPosition);
                final boolean _tmpIsShareable;
                final int _tmp_1;
                _tmp_1 = cursor.getInt(_cursorIndexOfShareable);
                _tmpIsShareable = _tmp_1 != 0;
                _tmpCategory = new MelmeVio2(_tmpGuid,_tmpLabel,_tmpPosition,_tmpIsShareable);
              }
              final ArrayList<TrainingGuidDto> _tmpTrainingIds;
              final String _tmpKey_1;
              _tmpKey_1 = cursor.getString(_cursorIndexOfGuid);
              final ArrayList<TrainingGuidDto> _tmpRelation = map.get(_tmpKey_1);
              // A guid with no map entry gets a fresh empty list, so every result carries a
              // non-null list.
              if (_tmpRelation == null) {
                _tmpTrainingIds = new ArrayList<TrainingGuidDto>();
              } else {
                _tmpTrainingIds = _tmpRelation;
              }
              final MelmeVioWithTrainingIds _item = new MelmeVioWithTrainingIds(_tmpCategory,_tmpTrainingIds);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public void insertOrAbort(final List<MelmeVio2> list) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // A conflicting key throws out of abortAdapter.insert before setTransactionSuccessful, so
      // endTransaction rolls back the entire list.
      abortAdapter.insert(list);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }
}
