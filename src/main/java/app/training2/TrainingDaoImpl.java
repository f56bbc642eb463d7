/*
 * Maps TrainingEntity objects to and from the `training` table through the androidx.room database
 * held in __db. One insertion adapter binds sixteen columns by position, three kept update
 * statements are reused across calls, and two reads copy cursor columns back into a TrainingEntity
 * by column name. Every write follows one order: d() on the database, bind arguments, e(), run,
 * E() only after success, and j() in a finally block. The two reads that return ik types bind
 * their query at once but leave all cursor work to a Callable, so nothing runs against the table
 * until call() executes.
 */
package app.training2;

import android.database.Cursor;

import androidx.room.j0_2;
import androidx.room.m0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class TrainingDaoImpl implements TrainingDao {
  /**
   * The single database object shared by the adapter, the kept statements and every Callable built
   * below.
   */
  private final j0_2 __db;

  /**
   * Positions bound in its g() must follow the column list in its d() one for one.
   */
  private final a1.h_2<TrainingEntity> __insertionAdapterOfTrainingEntity;

  private final a1.m_2 __preparedStmtOfUpdateFavorite;

  private final a1.m_2 __preparedStmtOfDisableSharing;

  private final a1.m_2 __preparedStmtOfIncrementShareCount;

  public TrainingDaoImpl(j0_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrainingEntity = new a1.h_2<TrainingEntity>(__db) {
      @Override
      public String d() {
        // INSERT OR REPLACE makes a row that breaks a unique or primary key constraint replace the
        // stored row instead of failing the batch.
        return "INSERT OR REPLACE INTO `training` (`guid`,`label`,`text`,`image`,`approxTime`,`favoriteCnt`,`is_favorite`,`cardsCSV`,`categoryGuid`,`likesCnt`,`is_shared`,`share_count`,`share_view_count`,`is_shareable`,`rating`,`rating_count`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void g(e1.k_2 statement, TrainingEntity value) {
        // Each nullable text column takes the O0 branch when null and Q otherwise; the number
        // passed is the column's position in the INSERT list.
        if (value.getGuid() == null) {
          statement.O0(1);
        } else {
          statement.Q(1, value.getGuid());
        }

        if (value.getLabel() == null) {
          statement.O0(2);
        } else {
          statement.Q(2, value.getLabel());
        }

        if (value.getText() == null) {
          statement.O0(3);
        } else {
          statement.Q(3, value.getText());
        }

        if (value.getImage() == null) {
          statement.O0(4);
        } else {
          statement.Q(4, value.getImage());
        }

        // Positions 5 and 6 (approxTime, favoriteCnt) are bound with q0 and have no null branch.
        statement.q0(5, value.getApproxTime());

        statement.q0(6, value.getFavoriteCnt());

        final int _tmp;
        // Flags are stored as 1 or 0, so an entity with isFavorite true binds 1 at position 7; the
        // reads turn any non-zero value back into true.
        _tmp = value.isFavorite() ? 1 : 0;
        statement.q0(7, _tmp);

        if (value.getCardsCSV() == null) {
          statement.O0(8);
        } else {
          statement.Q(8, value.getCardsCSV());
        }

        if (value.getCategoryGuid() == null) {
          statement.O0(9);
        } else {
          statement.Q(9, value.getCategoryGuid());
        }

        statement.q0(10, value.getLikesCnt());

        final int _tmp_1;
        _tmp_1 = value.isShared() ? 1 : 0;
        statement.q0(11, _tmp_1);

        statement.q0(12, value.getShareCount());

        statement.q0(13, value.getShareViewCount());

        final int _tmp_2;
        _tmp_2 = value.isShareable() ? 1 : 0;
        statement.q0(14, _tmp_2);

        // Rating is the only value bound through Z and is read back with getFloat.
        statement.Z(15, value.getRating());

        statement.q0(16, value.getRatingCount());
      }
    };
    // Created but never kept: no method uses this statement.
    new a1.m_2(__db) {
      @Override
      public String d() {
        final String _query = "DELETE FROM training";
        return _query;
      }
    };
    // Three placeholders: the new count at 1, the 0/1 flag at 2 and the guid at 3, matching the
    // binding order in updateFavorite.
    this.__preparedStmtOfUpdateFavorite = new a1.m_2(__db) {
      @Override
      public String d() {
        // Using IS rather than = lets a null guid match a row whose guid is NULL, which = never
        // does.
        final String _query = "UPDATE training SET favoriteCnt = ?, is_favorite = ? WHERE guid IS ?";
        return _query;
      }
    };
    // Created but never kept: no method uses this statement.
    new a1.m_2(__db) {
      @Override
      public String d() {
        final String _query = "UPDATE training SET likesCnt = ? WHERE guid IS ?";
        return _query;
      }
    };
    this.__preparedStmtOfDisableSharing = new a1.m_2(__db) {
      @Override
      public String d() {
        // The flag is a literal 0 in the SQL, so only the guid is bound.
        final String _query = "UPDATE training SET is_shareable = 0 WHERE guid IS ?";
        return _query;
      }
    };
    this.__preparedStmtOfIncrementShareCount = new a1.m_2(__db) {
      @Override
      public String d() {
        // The increment is computed inside SQL, so no read is needed first; a row with share_count
        // 4 ends at 5 with is_shared set to 1 in the same statement.
        final String _query = "UPDATE training SET share_count = share_count + 1, is_shared = 1 WHERE guid IS ?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list; every column is bound and read as text, integer or real without a
   * converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertTrainings(List<TrainingEntity> trainings) {
    // The whole list goes through h() between e() and E(); if h() throws partway, E() is skipped
    // while j() still runs in the finally.
    this.__db.d();
    this.__db.e();
    try {
      this.__insertionAdapterOfTrainingEntity.h(trainings);
      this.__db.E();
    } finally {
      this.__db.j();
    }
  }

  @Override
  public ik.f_2<TrainingEntity> observeTraining(final String guid) {
    final String _sql = "SELECT * FROM training WHERE guid IS ?";
    // The statement is created with one argument slot, filled at position 1 just below.
    final a1.l_2 _statement = a1.l_2.c(_sql, 1);
    int _argIndex = 1;
    if (guid == null) {
      _statement.O0(_argIndex);
    } else {
      _statement.Q(_argIndex, guid);
    }
    // Only the table name "training", the flag true and the Callable are handed to m0_2.a here;
    // the SELECT itself runs inside call().
    return m0_2.a(this.__db, true, new String[]{"training"}, new Callable<TrainingEntity>() {
      @Override
      public TrainingEntity call() {
        TrainingEntity _result = null;
        // Each run of call() uses the same bracket as the writes: e() before reading, E() only
        // once the entity is built, j() in the outer finally.
        __db.e();
        try {
          final Cursor _cursor = d1.c_2.b(__db, _statement, false, null);
          try {
            // Column indexes are looked up by name, so reading does not depend on the column order
            // that SELECT * returns.
            final int _cursorIndexOfGuid = d1.b_2.e(_cursor, "guid");
            final int _cursorIndexOfLabel = d1.b_2.e(_cursor, "label");
            final int _cursorIndexOfText = d1.b_2.e(_cursor, "text");
            final int _cursorIndexOfImage = d1.b_2.e(_cursor, "image");
            final int _cursorIndexOfApproxTime = d1.b_2.e(_cursor, "approxTime");
            final int _cursorIndexOfFavoriteCnt = d1.b_2.e(_cursor, "favoriteCnt");
            final int _cursorIndexOfFavorite = d1.b_2.e(_cursor, "is_favorite");
            final int _cursorIndexOfCardsCSV = d1.b_2.e(_cursor, "cardsCSV");
            final int _cursorIndexOfCategoryGuid = d1.b_2.e(_cursor, "categoryGuid");
            final int _cursorIndexOfLikesCnt = d1.b_2.e(_cursor, "likesCnt");
            final int _cursorIndexOfShared = d1.b_2.e(_cursor, "is_shared");
            final int _cursorIndexOfShareCount = d1.b_2.e(_cursor, "share_count");
            final int _cursorIndexOfShareViewCount = d1.b_2.e(_cursor, "share_view_count");
            final int _cursorIndexOfShareable = d1.b_2.e(_cursor, "is_shareable");
            final int _cursorIndexOfRating = d1.b_2.e(_cursor, "rating");
            final int _cursorIndexOfRatingCount = d1.b_2.e(_cursor, "rating_count");
            // Only the first row is used; with no matching row _result stays null and call()
            // returns null.
            if (_cursor.moveToFirst()) {
              final String _tmpGuid;
              if (_cursor.isNull(_cursorIndexOfGuid)) {
                _tmpGuid = null;
              } else {
                _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
              }
              final String _tmpLabel;
              if (_cursor.isNull(_cursorIndexOfLabel)) {
                _tmpLabel = null;
              } else {
                _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
              }
              final String _tmpText;
              if (_cursor.isNull(_cursorIndexOfText)) {
                _tmpText = null;
              } else {
                _tmpText = _cursor.getString(_cursorIndexOfText);
              }
              final String _tmpImage;
              if (_cursor.isNull(_cursorIndexOfImage)) {
                _tmpImage = null;
              } else {
                _tmpImage = _cursor.getString(_cursorIndexOfImage);
              }
              final long _tmpApproxTime;
              _tmpApproxTime = _cursor.getLong(_cursorIndexOfApproxTime);
              final int _tmpFavoriteCnt;
              _tmpFavoriteCnt = _cursor.getInt(_cursorIndexOfFavoriteCnt);
              final boolean _tmpIsFavorite;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfFavorite);
              _tmpIsFavorite = _tmp != 0;
              final String _tmpCardsCSV;
              if (_cursor.isNull(_cursorIndexOfCardsCSV)) {
                _tmpCardsCSV = null;
              } else {
                _tmpCardsCSV = _cursor.getString(_cursorIndexOfCardsCSV);
              }
              final String _tmpCategoryGuid;
              if (_cursor.isNull(_cursorIndexOfCategoryGuid)) {
                _tmpCategoryGuid = null;
              } else {
                _tmpCategoryGuid = _cursor.getString(_cursorIndexOfCategoryGuid);
              }
              final int _tmpLikesCnt;
              _tmpLikesCnt = _cursor.getInt(_cursorIndexOfLikesCnt);
              final boolean _tmpIsShared;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfShared);
              _tmpIsShared = _tmp_1 != 0;
              final int _tmpShareCount;
              _tmpShareCount = _cursor.getInt(_cursorIndexOfShareCount);
              final int _tmpShareViewCount;
              _tmpShareViewCount = _cursor.getInt(_cursorIndexOfShareViewCount);
              final boolean _tmpIsShareable;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfShareable);
              _tmpIsShareable = _tmp_2 != 0;
              final float _tmpRating;
              _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
              final int _tmpRatingCount;
              _tmpRatingCount = _cursor.getInt(_cursorIndexOfRatingCount);
              // Constructor order differs from table order: likesCnt comes before cardsCSV and
              // categoryGuid, so keep this list in step with TrainingEntity.
              _result = new TrainingEntity(_tmpGuid,_tmpLabel,_tmpText,_tmpImage,_tmpApproxTime,_tmpFavoriteCnt,_tmpIsFavorite,_tmpLikesCnt,_tmpCardsCSV,_tmpCategoryGuid,_tmpIsShared,_tmpShareCount,_tmpShareViewCount,_tmpIsShareable,_tmpRating,_tmpRatingCount);
            }
            // Reached only after the entity is built; the cursor is then closed by the inner
            // finally before j() runs.
            __db.E();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.j();
        }
      }

      // The bound statement stays alive across every run of call(), and its j() is invoked only
      // when this Callable is finalized, unlike getTraining, which calls it after one use.
      @Override
      protected void finalize() {
        _statement.j();
      }
    });
  }

  @Override
  public void disableSharing(String guid) {
    // Each update method takes its statement from a(), binds it, runs T() between e() and E(), and
    // in the finally calls j() and then passes the statement back to f(), so f() runs even when
    // T() throws.
    this.__db.d();
    final e1.k_2 _stmt = this.__preparedStmtOfDisableSharing.a();
    int _argIndex = 1;
    if (guid == null) {
      _stmt.O0(_argIndex);
    } else {
      _stmt.Q(_argIndex, guid);
    }
    this.__db.e();
    try {
      _stmt.T();
      this.__db.E();
    } finally {
      this.__db.j();
      this.__preparedStmtOfDisableSharing.f(_stmt);
    }
  }

  @Override
  public void incrementShareCount(String guid) {
    this.__db.d();
    // Same sequence as disableSharing with the share-count statement; the guid is the only
    // argument.
    final e1.k_2 _stmt = this.__preparedStmtOfIncrementShareCount.a();
    int _argIndex = 1;
    if (guid == null) {
      _stmt.O0(_argIndex);
    } else {
      _stmt.Q(_argIndex, guid);
    }
    this.__db.e();
    try {
      _stmt.T();
      this.__db.E();
    } finally {
      this.__db.j();
      this.__preparedStmtOfIncrementShareCount.f(_stmt);
    }
  }

  @Override
  public ik.j_2<List<String>> getExistingGuids(final List<String> guids) {
    // The IN list gets one placeholder per guid, written by d1.f_2.a; three guids give three
    // placeholders and an _argCount of 3, and an empty list gives none.
    final StringBuilder _stringBuilder = d1.f_2.b();
    _stringBuilder.append("SELECT guid FROM training WHERE guid IN (");
    final int _inputSize = guids.size();
    d1.f_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final a1.l_2 _statement = a1.l_2.c(_sql, _argCount);
    int _argIndex = 1;
    // Arguments are bound in list iteration order, and _argIndex advances for null items too, so
    // positions stay aligned with the placeholders.
    for (String _item : guids) {
      if (_item == null) {
        _statement.O0(_argIndex);
      } else {
        _statement.Q(_argIndex, _item);
      }
      _argIndex++;
    }
    // ik.j_2.o receives only the Callable; the query runs when call() is invoked.
    return ik.j_2.o(new Callable<List<String>>() {
      @Override
      public List<String> call() {
        final List<String> _result;
        __db.e();
        try {
          final Cursor _cursor = d1.c_2.b(__db, _statement, false, null);
          try {
            // The list is sized from the cursor's row count; column 0 is read because guid is the
            // only selected column.
            final List<String> _tmpList = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final String _item;
              // A null passed in the input binds NULL, and guid IN (NULL) is never true, so null
              // inputs add nothing here; duplicate inputs still match each row once, since IN only
              // tests membership.
              if (_cursor.isNull(0)) {
                _item = null;
              } else {
                _item = _cursor.getString(0);
              }
              _tmpList.add(_item);
            }
            _result = _tmpList;
            __db.E();
          } finally {
            _cursor.close();
          }
        } finally {
          __db.j();
        }
        return _result;
      }

      @Override
      protected void finalize() {
        _statement.j();
      }
    });
  }

  @Override
  public TrainingEntity getTraining(final String guid) {
    // Same query as observeTraining, but it runs at once on the calling thread of this method
    // rather than inside a Callable.
    final String _sql = "SELECT * FROM training WHERE guid IS ?";
    final a1.l_2 _statement = a1.l_2.c(_sql, 1);
    int _argIndex = 1;
    if (guid == null) {
      _statement.O0(_argIndex);
    } else {
      _statement.Q(_argIndex, guid);
    }
    this.__db.d();
    this.__db.e();
    try {
      final Cursor _cursor = d1.c_2.b(__db, _statement, false, null);
      try {
        final int _cursorIndexOfGuid = d1.b_2.e(_cursor, "guid");
        final int _cursorIndexOfLabel = d1.b_2.e(_cursor, "label");
        final int _cursorIndexOfText = d1.b_2.e(_cursor, "text");
        final int _cursorIndexOfImage = d1.b_2.e(_cursor, "image");
        final int _cursorIndexOfApproxTime = d1.b_2.e(_cursor, "approxTime");
        final int _cursorIndexOfFavoriteCnt = d1.b_2.e(_cursor, "favoriteCnt");
        final int _cursorIndexOfFavorite = d1.b_2.e(_cursor, "is_favorite");
        final int _cursorIndexOfCardsCSV = d1.b_2.e(_cursor, "cardsCSV");
        final int _cursorIndexOfCategoryGuid = d1.b_2.e(_cursor, "categoryGuid");
        final int _cursorIndexOfLikesCnt = d1.b_2.e(_cursor, "likesCnt");
        final int _cursorIndexOfShared = d1.b_2.e(_cursor, "is_shared");
        final int _cursorIndexOfShareCount = d1.b_2.e(_cursor, "share_count");
        final int _cursorIndexOfShareViewCount = d1.b_2.e(_cursor, "share_view_count");
        final int _cursorIndexOfShareable = d1.b_2.e(_cursor, "is_shareable");
        final int _cursorIndexOfRating = d1.b_2.e(_cursor, "rating");
        final int _cursorIndexOfRatingCount = d1.b_2.e(_cursor, "rating_count");
        final TrainingEntity _result;
        // With no matching row the method returns null instead of throwing.
        if (_cursor.moveToFirst()) {
          final String _tmpGuid;
          if (_cursor.isNull(_cursorIndexOfGuid)) {
            _tmpGuid = null;
          } else {
            _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
          }
          final String _tmpLabel;
          if (_cursor.isNull(_cursorIndexOfLabel)) {
            _tmpLabel = null;
          } else {
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
          }
          final String _tmpText;
          if (_cursor.isNull(_cursorIndexOfText)) {
            _tmpText = null;
          } else {
            _tmpText = _cursor.getString(_cursorIndexOfText);
          }
          final String _tmpImage;
          if (_cursor.isNull(_cursorIndexOfImage)) {
            _tmpImage = null;
          } else {
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
          }
          final long _tmpApproxTime;
          _tmpApproxTime = _cursor.getLong(_cursorIndexOfApproxTime);
          final int _tmpFavoriteCnt;
          _tmpFavoriteCnt = _cursor.getInt(_cursorIndexOfFavoriteCnt);
          final boolean _tmpFavorite;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfFavorite);
          _tmpFavorite = _tmp != 0;
          final String _tmpCardsCSV;
          if (_cursor.isNull(_cursorIndexOfCardsCSV)) {
            _tmpCardsCSV = null;
          } else {
            _tmpCardsCSV = _cursor.getString(_cursorIndexOfCardsCSV);
          }
          final String _tmpCategoryGuid;
          if (_cursor.isNull(_cursorIndexOfCategoryGuid)) {
            _tmpCategoryGuid = null;
          } else {
            _tmpCategoryGuid = _cursor.getString(_cursorIndexOfCategoryGuid);
          }
          final int _tmpLikesCnt;
          _tmpLikesCnt = _cursor.getInt(_cursorIndexOfLikesCnt);
          final boolean _tmpIsShared;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfShared);
          _tmpIsShared = _tmp_1 != 0;
          final int _tmpShareCount;
          _tmpShareCount = _cursor.getInt(_cursorIndexOfShareCount);
          final int _tmpShareViewCount;
          _tmpShareViewCount = _cursor.getInt(_cursorIndexOfShareViewCount);
          final boolean _tmpIsShareable;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfShareable);
          _tmpIsShareable = _tmp_2 != 0;
          final float _tmpRating;
          _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
          final int _tmpRatingCount;
          _tmpRatingCount = _cursor.getInt(_cursorIndexOfRatingCount);
          _result = new TrainingEntity(_tmpGuid,_tmpLabel,_tmpText,_tmpImage,_tmpApproxTime,_tmpFavoriteCnt,_tmpFavorite,_tmpLikesCnt,_tmpCardsCSV,_tmpCategoryGuid,_tmpIsShared,_tmpShareCount,_tmpShareViewCount,_tmpIsShareable,_tmpRating,_tmpRatingCount);
        } else {
          _result = null;
        }
        __db.E();
        return _result;
      } finally {
        _cursor.close();
        // The statement serves a single query here, so j() is called right after the cursor
        // closes, still before the outer j() on the database.
        _statement.j();
      }
    } finally {
      __db.j();
    }
  }

  @Override
  public void updateFavorite(String guid, int favoriteCnt, boolean favorite) {
    // Binds count, flag and guid at positions 1 to 3; for guid "g", favoriteCnt 12 and favorite
    // true it binds 12, 1 and "g", then follows the same run-and-release order as disableSharing.
    this.__db.d();
    final e1.k_2 _stmt = this.__preparedStmtOfUpdateFavorite.a();
    int _argIndex = 1;
    _stmt.q0(_argIndex, favoriteCnt);
    _argIndex = 2;
    final int _tmp;
    _tmp = favorite ? 1 : 0;
    _stmt.q0(_argIndex, _tmp);
    _argIndex = 3;
    if (guid == null) {
      _stmt.O0(_argIndex);
    } else {
      _stmt.Q(_argIndex, guid);
    }
    this.__db.e();
    try {
      _stmt.T();
      this.__db.E();
    } finally {
      this.__db.j();
      this.__preparedStmtOfUpdateFavorite.f(_stmt);
    }
  }
}
