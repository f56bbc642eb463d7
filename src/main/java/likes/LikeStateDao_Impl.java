/*
 * Reads the like state of one duel or feed post. Each public method passes its SQL and its table
 * name to observeState, which binds the guid and hands a Callable to m0_2.a together with that
 * table and `likes`. The Callable maps the first result row to a LikeState, or returns null when
 * no row matches the guid.
 */
package likes;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.m0_2;
import androidx.room.util.DBUtil;

import ik.f_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/** Room implementation of {@link LikeStateDao}: the like columns of `duel`/`feed` left-joined with `likes`. */
public final class LikeStateDao_Impl implements LikeStateDao {
  private final RoomDatabase __db;

  public LikeStateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public f_2<LikeState> getDuelFavorWithLikeState(final String guid) {
    // The LEFT JOIN keeps the duel's row when it has no pending like; isSent and isAdd are then
    // NULL.
    return observeState("SELECT d.is_like AS isLiked, d.likesCnt AS likesCount, l.isSent AS isSent, l.isAdd AS isAdd FROM duel AS d LEFT JOIN likes AS l ON d.guid == l.objectGuid WHERE d.guid IS ?", guid, "duel");
  }

  @Override
  public f_2<LikeState> getFeedFavorWithLikeState(final String guid) {
    return observeState("SELECT feed.is_like AS isLiked, feed.likesCnt AS likesCount, l.isSent AS isSent, l.isAdd AS isAdd FROM feed LEFT JOIN likes AS l ON feed.guid == l.objectGuid WHERE feed.guid IS ?", guid, "feed");
  }

  private f_2<LikeState> observeState(final String _sql, final String guid, final String table) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // With a null guid the query uses "IS NULL", so it matches rows whose guid is NULL.
    if (guid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, guid);
    }
    return m0_2.a(__db, false, new String[]{table, "likes"}, new Callable<LikeState>() {
      @Override
      public LikeState call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final LikeState _result;
          // Only the first row is read; if several `likes` rows share the object's guid, the
          // join's extra rows are ignored.
          if (_cursor.moveToFirst()) {
            // Columns are read by position 0 to 3 in the SELECT's order, so changing that order
            // breaks this mapping.
            final boolean _tmpIsLiked = _cursor.getInt(0) != 0;
            final int _tmpLikesCount = _cursor.getInt(1);
            // A NULL from the join becomes a null Boolean rather than false, so LikeState can tell
            // "no pending like" apart from one that is unsent.
            final Boolean _tmpIsSent = _cursor.isNull(2) ? null : _cursor.getInt(2) != 0;
            final Boolean _tmpIsAdd = _cursor.isNull(3) ? null : _cursor.getInt(3) != 0;
            _result = new LikeState(_tmpIsLiked, _tmpLikesCount, _tmpIsSent, _tmpIsAdd);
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
        _statement.release();
      }
    });
  }
}
