/*
 * Reads, replaces and clears the duel statistics kept in `duels_stats` through Room. The
 * constructor prepares an insertion adapter and a shared DELETE statement. subscribeForDuelsStats
 * wraps a one-row SELECT in a Callable that it hands to m0_2.a with the table name. clearStats
 * deletes on the calling thread inside a transaction, and insert wraps its transactional write in
 * a Callable that it passes to b_2.t. The prepared statements are the only state the methods
 * share.
 */
package duels;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.m0_2;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.duel.DuelsStatsDao;
import app.duel.DuelsStatsEntity;

import com.oblezo.domain.entity.DuelsStats;

import ik.b_2;
import ik.f_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/** Room implementation of {@link DuelsStatsDao} over the `duels_stats` table. */
public final class DuelsStatsDao_Impl implements DuelsStatsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DuelsStatsEntity> __insertionAdapterOfDuelsStatsEntity;

  /**
   * One compiled DELETE is reused across calls: each call acquires it and must release it
   * afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearStats;

  public DuelsStatsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDuelsStatsEntity = new EntityInsertionAdapter<DuelsStatsEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 6 are bound in exactly this column order, so reordering the columns
        // here means reordering the binds as well.
        return "INSERT OR REPLACE INTO `duels_stats` (`gamesCount`,`drawCount`,`expiredCount`,`inProgressCount`,`winCount`,`loseCount`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DuelsStatsEntity value) {
        stmt.bindLong(1, value.getGamesCount());
        stmt.bindLong(2, value.getDrawCount());
        stmt.bindLong(3, value.getExpiredCount());
        stmt.bindLong(4, value.getInProgressCount());
        stmt.bindLong(5, value.getWinCount());
        stmt.bindLong(6, value.getLoseCount());
      }
    };
    this.__preparedStmtOfClearStats = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM duels_stats";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public f_2<DuelsStats> subscribeForDuelsStats() {
    // Only the first row is read. With an empty table the callable returns null rather than a
    // stats object with zero counts.
    final String _sql = "SELECT * FROM duels_stats LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The array names the table the query reads from, passed along with the callable.
    return m0_2.a(__db, false, new String[]{"duels_stats"}, new Callable<DuelsStats>() {
      @Override
      public DuelsStats call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each lookup throws IllegalArgumentException if its column is missing from the cursor,
          // so the table must hold all six count columns.
          final int _cursorIndexOfGamesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "gamesCount");
          final int _cursorIndexOfDrawCount = CursorUtil.getColumnIndexOrThrow(_cursor, "drawCount");
          final int _cursorIndexOfExpiredCount = CursorUtil.getColumnIndexOrThrow(_cursor, "expiredCount");
          final int _cursorIndexOfInProgressCount = CursorUtil.getColumnIndexOrThrow(_cursor, "inProgressCount");
          final int _cursorIndexOfWinCount = CursorUtil.getColumnIndexOrThrow(_cursor, "winCount");
          final int _cursorIndexOfLoseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "loseCount");
          final DuelsStats _result;
          // For example, an empty table makes moveToFirst return false, which gives a null result;
          // otherwise each of the six ints is read from its column.
          if (_cursor.moveToFirst()) {
            _result = new DuelsStats(_cursor.getInt(_cursorIndexOfGamesCount), _cursor.getInt(_cursorIndexOfDrawCount),
                _cursor.getInt(_cursorIndexOfExpiredCount), _cursor.getInt(_cursorIndexOfInProgressCount),
                _cursor.getInt(_cursorIndexOfWinCount), _cursor.getInt(_cursorIndexOfLoseCount));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on each call, even when reading it throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query can run many times, so its statement is released only when this callable is
        // finalized.
        _statement.release();
      }
    });
  }

  @Override
  public void clearStats() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearStats.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row of the table at once.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after the transaction ends and sits in finally, so the shared statement is
      // returned even if the delete fails.
      __preparedStmtOfClearStats.release(_stmt);
    }
  }

  @Override
  public b_2 insert(final DuelsStatsEntity stats) {
    // This method performs no write itself; the transactional insert lives in the Callable given
    // to b_2.t.
    return b_2.t(new Callable<Void>() {
      @Override
      public Void call() {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDuelsStatsEntity.insert(stats);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }
}
