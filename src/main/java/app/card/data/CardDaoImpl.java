/*
 * Room data-access code for the card table: one method writes a list of entities through an
 * insertion adapter, and the other looks up guid and type for a list of guids. Each method begins
 * and ends its own database transaction. It marks the transaction successful only after its work
 * completes, so an exception rolls the work back. The insertion adapter is built once in the
 * constructor and reused by insertCards.
 */
package app.card.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class CardDaoImpl implements CardDao {
  private final RoomDatabase __db;

  /**
   * Binds a CardEntity to the ten-column insert; the column order in createQuery must match the
   * 1-based indexes used in bind.
   */
  private final EntityInsertionAdapter<CardEntity> __insertionAdapterOfCardEntity;

  public CardDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCardEntity = new EntityInsertionAdapter<CardEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that conflicts with an existing one replace it instead of failing
        // the insert.
        return "INSERT OR REPLACE INTO `card` (`guid`,`type`,`label`,`imageUrl`,`description`,`timestamp`,`favoriteCnt`,`likesCnt`,`specialCSV`,`attempt_count`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final CardEntity entity) {
        // Nullable object fields are bound as SQL NULL; type, favoriteCnt and likesCnt are
        // primitives and are always bound with bindLong.
        if (entity.getGuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getGuid());
        }
        statement.bindLong(2, entity.getType());
        if (entity.getLabel() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLabel());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getImageUrl());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDescription());
        }
        // timestamp and attemptCount are boxed, so a null value is stored as NULL rather than a
        // number.
        if (entity.getTimestamp() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getTimestamp());
        }
        statement.bindLong(7, entity.getFavoriteCnt());
        statement.bindLong(8, entity.getLikesCnt());
        if (entity.getSpecialCsv() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getSpecialCsv());
        }
        if (entity.getAttemptCount() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getAttemptCount());
        }
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM card";
        return _query;
      }
    };
  }

  /**
   * No type converters are listed, since every column maps directly to a String, int, Long or
   * Integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertCards(final List<CardEntity> cards) {
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // One transaction wraps the whole list, so all rows commit together; if insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCardEntity.insert(cards);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CardGuidType> findCardsByGuids(final List<String> guids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT guid, type FROM card WHERE guid IN (");
    final int _inputSize = guids.size();
    // Writes one placeholder per guid; for guids ["a","b"] the SQL becomes SELECT guid, type FROM
    // card WHERE guid IN (?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bound argument per guid and none otherwise, so argument indexes run from 1 to the list
    // size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : guids) {
      // A null guid is bound as NULL instead of being skipped, so the indexes stay aligned with
      // the placeholders.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // The list is presized to the cursor's row count.
        final List<CardGuidType> _result = new ArrayList<CardGuidType>(_cursor.getCount());
        // columns are read by position: 0 = guid, 1 = type
        while (_cursor.moveToNext()) {
          final String _item_1;
          if (_cursor.isNull(0)) {
            _item_1 = null;
          } else {
            _item_1 = _cursor.getString(0);
          }
          final int _tmpType;
          _tmpType = _cursor.getInt(1);
          final CardGuidType _item_2 = new CardGuidType(_item_1, _tmpType);
          _result.add(_item_2);
        }
        // The read is marked successful only after every row has been turned into a CardGuidType.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed before the query is released back to Room's statement pool, on
        // success and on exception alike.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }
}
