/*
 * Reads and writes rows of the SQLite `feed` table through Room, and joins each row with its
 * related card, like, favorite, media-quality, exam-attempt, hashtag and comment-statistics rows.
 * Writes go through one insertion adapter and six shared statements, each run in its own
 * transaction and handed back afterwards. Paged reads return a DataSource.Factory whose
 * LimitOffsetDataSource converts each page in two passes: first gather the keys, then have the
 * private __fetch helpers load the related rows in batches, then build FeedWithRelations objects.
 * Single-row reads run inside a transaction and yield null or an empty Maybe when nothing matches.
 * Query arguments are bound once, when the DAO method is called, so every data source a factory
 * creates later reuses the same values.
 */
package app.feed3;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.m0_2;

import app.card.data.CardEntity;
import app.favorite2.FavoriteObject;
import app.hashtag.CardHashTagObject;
import app.mediaquality.MediaQuality2;

import androidx.room.paging.LimitOffsetDataSource;

import app.comments.CommentsStatistics;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Maybe;
import ik.t_2;
import ik.n_2;

import likes.Like;

import androidx.collection.ArrayMap;

import androidx.paging.DataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Every public method either runs a statement prepared in the constructor or builds a
 * RoomSQLiteQuery on each call; no state other than the database and the prepared statements is
 * kept between calls.
 */
public final class FeedDaoImpl implements FeedDao {
  /**
   * Shared by every statement, query and data source below. Transactions are opened on it, and
   * LimitOffsetDataSource watches its tables so that writes here invalidate open pages.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by insertFeeds. It binds each FeedItem2 into the
   * 17-column INSERT OR REPLACE statement.
   */
  private final EntityInsertionAdapter<FeedItem2> __insertionAdapterOfFeedItem2;

  /**
   * Reusable compiled DELETE for visible pinned rows. Callers must acquire it, execute it and
   * release it, and the release must happen even when execution throws.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletePinned;

  /**
   * Reusable DELETE for visible unpinned rows, used by deleteFeeds. It never touches pinned rows
   * or rows with show = 0.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUnpinned;

  /**
   * Reusable UPDATE that overwrites the favorites counter and the is_favorite flag of the rows
   * matching one guid.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateFavorite;

  /**
   * Reusable UPDATE that overwrites likesCnt and is_like of the rows matching one guid, in the
   * same shape as the favorite statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateLike;

  /**
   * Reusable UPDATE that clears is_shareable on every row carrying a given cardGuid, so it can
   * affect several feed rows at once.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateShareable;

  /**
   * Reusable UPDATE that increments share_count and sets is_shared on every row with a given
   * cardGuid.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateShareCount;

  /**
   * Only wires up the adapter and the statements; the SQL text is compiled when each statement is
   * first acquired, so construction runs no query against the database.
   */
  public FeedDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // The adapter's bind method is called once per item during insert, with the statement reused
    // between items.
    this.__insertionAdapterOfFeedItem2 = new EntityInsertionAdapter<FeedItem2>(__db) {
      @Override
      public String createQuery() {
        // The 17 placeholders follow the column list, so bind must use index 1 for guid up to 17
        // for pinned_timestamp. On a unique or primary key clash, SQLite's REPLACE deletes the old
        // row and inserts the new one, so every column, counters and pin state included, takes the
        // incoming item's value.
        return "INSERT OR REPLACE INTO `feed` (`guid`,`cardGuid`,`favorites`,`is_favorite`,`likesCnt`,`is_like`,`position`,`show`,`timestamp`,`is_shared`,`share_count`,`share_view_count`,`is_shareable`,`content_title`,`content_type`,`is_pinned`,`pinned_timestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final FeedItem2 value) {
        // A null String is bound with bindNull because the Android bindString rejects a null
        // value; the same pattern guards cardGuid, content_title and content_type.
        if (value.getGuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGuid());
        }
        if (value.getCardGuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCardGuid());
        }
        // Plain int getters need no null check. The counters go in as they are, so a negative
        // count would be stored unchanged.
        stmt.bindLong(3, value.getFavorites());
        final int _tmp;
        // Booleans are stored as 1 or 0. The readers below turn any non-zero value back into true.
        _tmp = value.isFavorite() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.getLikesCnt());
        final int _tmp_1;
        _tmp_1 = value.isLike() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        // Column 7 is position, 8 is show and 9 is timestamp. The FeedItem2 constructor used by
        // the readers takes timestamp before show, so the two orders differ and each must be
        // edited on its own terms.
        stmt.bindLong(7, value.getPosition());
        final int _tmp_2;
        _tmp_2 = value.isShow() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        // Bound as a long. The readers fetch it with getLong, so no value is cut down to int
        // width.
        stmt.bindLong(9, value.getTimestamp());
        final int _tmp_3;
        _tmp_3 = value.isShared() ? 1 : 0;
        stmt.bindLong(10, _tmp_3);
        stmt.bindLong(11, value.getShareCount());
        stmt.bindLong(12, value.getShareViewCount());
        final int _tmp_4;
        _tmp_4 = value.isShareable() ? 1 : 0;
        stmt.bindLong(13, _tmp_4);
        // Content title and type are the only nullable columns besides the two guids; all other
        // columns are bound from primitives.
        if (value.getContentTitle() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getContentTitle());
        }
        if (value.getContentType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getContentType());
        }
        // The pin flag and the pin timestamp are bound last, at 16 and 17, which matches the end
        // of the column list.
        final int _tmp_5;
        _tmp_5 = value.isPinned() ? 1 : 0;
        stmt.bindLong(16, _tmp_5);
        stmt.bindLong(17, value.getPinnedTimestamp());
      }
    };
    // These two statements are created but never kept or used.
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM feed";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM feed WHERE show = 1";
        return _query;
      }
    };
    // Removes only rows with show = 1 and is_pinned = 1. A row with show = 0 stays even when
    // pinned.
    this.__preparedStmtOfDeletePinned = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM feed WHERE show = 1 and is_pinned = 1";
        return _query;
      }
    };
    // The unpinned half of the same split. Running this and the pinned delete together clears
    // every visible row but keeps the hidden ones.
    this.__preparedStmtOfDeleteUnpinned = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM feed WHERE show = 1 and is_pinned = 0";
        return _query;
      }
    };
    // The placeholders are bound in text order: 1 is favorites, 2 is is_favorite, 3 is guid. The
    // IS operator treats NULL as equal to NULL, so a null guid updates rows whose guid is NULL
    // instead of matching nothing.
    this.__preparedStmtOfUpdateFavorite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE feed SET favorites = ?, is_favorite = ? WHERE guid IS ?";
        return _query;
      }
    };
    // Same shape as the favorite update: 1 is likesCnt, 2 is is_like, 3 is guid matched with IS.
    this.__preparedStmtOfUpdateLike = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE feed SET likesCnt = ?, is_like = ? WHERE guid IS ?";
        return _query;
      }
    };
    // The value 0 is fixed in the SQL, so the only argument is the cardGuid. Every feed row
    // pointing at that card loses its shareable flag.
    this.__preparedStmtOfUpdateShareable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE feed SET is_shareable = 0 WHERE cardGuid IS ?";
        return _query;
      }
    };
    // The count is raised relative to its stored value, so calls add up. Example: rows with
    // cardGuid c1 holding share_count 3 and 0 become 4 and 1 after one call, and both end with
    // is_shared = 1.
    this.__preparedStmtOfUpdateShareCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE feed SET share_count = share_count + 1, is_shared = 1 WHERE cardGuid IS ?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list: none of the columns handled here need a type converter class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertFeeds(final List<FeedItem2> feedList) {
    // Fails fast if the caller is inside one of Room's suspending transactions, where this
    // blocking call would be used on the wrong thread.
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction. If any item fails, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row; for example, when the second of three items
    // throws, none of the three stays stored.
    __db.beginTransaction();
    try {
      // Walks the list and runs the shared INSERT OR REPLACE once per item. An empty list commits
      // an empty transaction and changes nothing.
      __insertionAdapterOfFeedItem2.insert(feedList);
      // Marks the commit only after every insert returned. An exception jumps straight to the
      // finally block and leaves the transaction marked for rollback.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure, so the transaction opened above is always closed before
      // the exception, if any, reaches the caller.
      __db.endTransaction();
    }
  }

  @Override
  public void deletePinnedFeeds() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and handed back after endTransaction in the
    // finally block. This order keeps it bound to this call until the delete is committed or
    // rolled back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePinned.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows is returned by executeUpdateDelete but dropped, so callers
      // cannot tell whether anything matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Without this release the shared statement stays marked as in use, and later calls would
      // compile a fresh statement each time instead of reusing it.
      __preparedStmtOfDeletePinned.release(_stmt);
    }
  }

  @Override
  public void deleteFeeds() {
    __db.assertNotSuspendingTransaction();
    // Clears the visible unpinned rows while keeping the pinned ones. The method name does not
    // show that filter, so check the SQL before relying on it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUnpinned.acquire();
    __db.beginTransaction();
    try {
      // Executes under the transaction begun just above, so the deletion becomes visible to
      // readers only after endTransaction commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Hands the statement back even when the delete threw, keeping the acquire/release pairing
      // intact.
      __preparedStmtOfDeleteUnpinned.release(_stmt);
    }
  }

  @Override
  public void updateFavoriteCount(final String guid, final int favorites, final boolean favorite) {
    __db.assertNotSuspendingTransaction();
    // The arguments are bound before the transaction begins. They stay on the acquired statement
    // until the release below clears it for the next caller.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFavorite.acquire();
    // Index 1 must be favorites and index 2 is_favorite to match the SQL; swapping them would
    // write the flag into the counter.
    _stmt.bindLong(1, favorites);
    final int _tmp;
    _tmp = favorite ? 1 : 0;
    _stmt.bindLong(2, _tmp);
    // A null guid is bound as SQL NULL. Because the statement compares with IS, rows whose guid is
    // NULL are then updated.
    if (guid == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, guid);
    }
    __db.beginTransaction();
    try {
      // Updates every row with that guid. If none exists, nothing changes and no error is raised.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Handed back after the transaction closes, whatever the outcome of the update.
      __preparedStmtOfUpdateFavorite.release(_stmt);
    }
  }

  @Override
  public void updateLikesCount(final String guid, final int likesCnt, final boolean like) {
    __db.assertNotSuspendingTransaction();
    // Same flow as updateFavoriteCount: acquire, bind count, flag and guid, then execute inside
    // its own transaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLike.acquire();
    _stmt.bindLong(1, likesCnt);
    final int _tmp;
    _tmp = like ? 1 : 0;
    _stmt.bindLong(2, _tmp);
    // As with the favorite update, a null guid binds NULL and matches rows whose guid is NULL
    // under IS.
    if (guid == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, guid);
    }
    __db.beginTransaction();
    try {
      // The counter is overwritten, not incremented, so the caller must pass the final like count,
      // for example 5 rather than +1.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLike.release(_stmt);
    }
  }

  @Override
  public void unsharePost(final String cardGuid) {
    __db.assertNotSuspendingTransaction();
    // Takes the single-argument statement; the fixed 0 in the SQL means the call can only clear
    // the flag, never set it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateShareable.acquire();
    // A null cardGuid binds NULL, which under IS affects rows whose cardGuid is NULL.
    if (cardGuid == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, cardGuid);
    }
    __db.beginTransaction();
    try {
      // Clears is_shareable on all rows sharing the card, which may be several feed rows at once.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateShareable.release(_stmt);
    }
  }

  @Override
  public void sharePost(final String cardGuid) {
    __db.assertNotSuspendingTransaction();
    // Increment statement; each call raises share_count by exactly one on every matching row.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateShareCount.acquire();
    if (cardGuid == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, cardGuid);
    }
    __db.beginTransaction();
    try {
      // Runs share_count = share_count + 1 in the database itself, so no count is read into Java
      // first and the new value is computed by SQLite.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateShareCount.release(_stmt);
    }
  }

  @Override
  public t_2<Integer> getCachedPinnedFeedsCount() {
    // The aggregate count() returns one row with a non-null number, 0 when no visible pinned rows
    // exist. For example, three visible pinned rows and one hidden pinned row give 3.
    final String _sql = "SELECT count() FROM feed as f WHERE show = 1 and is_pinned = 1";
    // The query takes no arguments, so it is acquired with an argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable queries afresh each time it is called and closes its cursor before returning.
    return m0_2.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() {
        // Runs the count without asking for a copied cursor and without a cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // With count() the first row exists, so the null branches are only reached if the query
          // yields no row or a NULL value.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          // A missing result becomes EmptyResultSetException carrying the SQL text, instead of a
          // null Integer being returned.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so an exception while reading does not leave it open.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query object returns to the RoomSQLiteQuery pool only when the callable
        // itself is finalized, not after each run, because the callable may run more than once.
        _statement.release();
      }
    });
  }

  @Override
  public DataSource.Factory<Integer, FeedWithRelations> getFeedsByCardType(final int limit) {
    // Selects every feed column plus attempts_count under the alias userAttempsCount. Rows are
    // visible pinned ones, newest pin first. The inner LIMIT caps the whole set before paging:
    // with limit 5 and twelve pinned rows, only five can ever be paged. When several attempt rows
    // match one feed row, the LEFT JOIN returns that feed row once per match.
    final String _sql = "SELECT f.*, attemps.attempts_count as userAttempsCount FROM feed as f LEFT JOIN card AS c ON f.cardGuid = c.guid LEFT JOIN user_exam_attempt AS attemps ON f.cardGuid = attemps.card_id AND f.guid = attemps.post_id " +
            " AND attemps.task_id IS 'null' AND attemps.training_id IS 'null' " +
            " WHERE show = 1 and is_pinned = 1 ORDER BY pinned_timestamp DESC LIMIT ?" +
            " ";
    // One argument, the LIMIT value. The query object is shared by every data source the factory
    // creates.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The limit is bound once here. A data source recreated after invalidation reuses the same
    // limit; a new limit needs a new call to this method.
    _statement.bindLong(_argIndex, limit);
    // Each create() builds a new data source around the same bound statement. The paging library
    // calls it again after the old source is invalidated.
    return new DataSource.Factory<Integer, FeedWithRelations>() {
      @Override
      public LimitOffsetDataSource<FeedWithRelations> create() {
        // LimitOffsetDataSource pages the statement by wrapping it with its own LIMIT and OFFSET
        // and counts rows by wrapping it in a COUNT query. The listed tables are watched, so a
        // write to any of them invalidates this source; the two true flags ask for loads inside a
        // transaction and for the observer to be registered at once.
        return new LimitOffsetDataSource<FeedWithRelations>(__db, _statement, true, true, "card","likes","favorite","media_quality","user_exam_attempt","card_hashtag","comments_statistics","feed") {
          @Override
          protected List<FeedWithRelations> convertRows(final Cursor cursor) {
            // Column positions are looked up by name once per page; if a column is missing,
            // getColumnIndexOrThrow throws instead of reading the wrong position.
            final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(cursor, "guid");
            final int _cursorIndexOfCardGuid = CursorUtil.getColumnIndexOrThrow(cursor, "cardGuid");
            final int _cursorIndexOfFavorites = CursorUtil.getColumnIndexOrThrow(cursor, "favorites");
            final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "is_favorite");
            final int _cursorIndexOfLikesCnt = CursorUtil.getColumnIndexOrThrow(cursor, "likesCnt");
            final int _cursorIndexOfIsLike = CursorUtil.getColumnIndexOrThrow(cursor, "is_like");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(cursor, "position");
            final int _cursorIndexOfShow = CursorUtil.getColumnIndexOrThrow(cursor, "show");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(cursor, "is_shared");
            final int _cursorIndexOfShareCount = CursorUtil.getColumnIndexOrThrow(cursor, "share_count");
            final int _cursorIndexOfShareViewCount = CursorUtil.getColumnIndexOrThrow(cursor, "share_view_count");
            final int _cursorIndexOfIsShareable = CursorUtil.getColumnIndexOrThrow(cursor, "is_shareable");
            final int _cursorIndexOfContentTitle = CursorUtil.getColumnIndexOrThrow(cursor, "content_title");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(cursor, "content_type");
            final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(cursor, "is_pinned");
            final int _cursorIndexOfPinnedTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "pinned_timestamp");
            // One map per relation. Cards, media qualities, hashtags and comment statistics are
            // keyed by cardGuid; likes, favorites and exam attempts are keyed by the feed row's
            // guid.
            final ArrayMap<String, ArrayList<CardEntity>> _collectionCards = new ArrayMap<String, ArrayList<CardEntity>>();
            final ArrayMap<String, ArrayList<Like>> _collectionLikes = new ArrayMap<String, ArrayList<Like>>();
            final ArrayMap<String, ArrayList<FavoriteObject>> _collectionFavorites = new ArrayMap<String, ArrayList<FavoriteObject>>();
            final ArrayMap<String, ArrayList<MediaQuality2>> _collectionMediaQualities = new ArrayMap<String, ArrayList<MediaQuality2>>();
            final ArrayMap<String, ArrayList<Integer>> _collectionExamAttempts = new ArrayMap<String, ArrayList<Integer>>();
            final ArrayMap<String, ArrayList<CardHashTagObject>> _collectionHashTags = new ArrayMap<String, ArrayList<CardHashTagObject>>();
            final ArrayMap<String, CommentsStatistics> _collectionCommentsStatistics = new ArrayMap<String, CommentsStatistics>();
            // First pass: only collects the distinct keys present in this page, so each relation
            // is fetched with one query per key batch rather than one query per row.
            while (cursor.moveToNext()) {
              // Rows with a NULL cardGuid add no key here. In the second pass they get a new empty
              // card list.
              if (!cursor.isNull(_cursorIndexOfCardGuid)) {
                final String _tmpKey = cursor.getString(_cursorIndexOfCardGuid);
                // The get-then-put keeps one list per distinct key. Two rows with cardGuid c1
                // therefore end up holding the same ArrayList object, so a change to one row's
                // cards also shows in the other's.
                ArrayList<CardEntity> _tmpCardsCollection = _collectionCards.get(_tmpKey);
                if (_tmpCardsCollection == null) {
                  _tmpCardsCollection = new ArrayList<CardEntity>();
                  _collectionCards.put(_tmpKey, _tmpCardsCollection);
                }
              }
              // Likes are looked up by the feed guid, not the card, so two rows sharing a card
              // still get separate like lists.
              if (!cursor.isNull(_cursorIndexOfGuid)) {
                final String _tmpKey_1 = cursor.getString(_cursorIndexOfGuid);
                ArrayList<Like> _tmpLikesCollection = _collectionLikes.get(_tmpKey_1);
                if (_tmpLikesCollection == null) {
                  _tmpLikesCollection = new ArrayList<Like>();
                  _collectionLikes.put(_tmpKey_1, _tmpLikesCollection);
                }
              }
              // Favorites use the feed guid as well, in the same way as likes.
              if (!cursor.isNull(_cursorIndexOfGuid)) {
                final String _tmpKey_2 = cursor.getString(_cursorIndexOfGuid);
                ArrayList<FavoriteObject> _tmpFavoritesCollection = _collectionFavorites.get(_tmpKey_2);
                if (_tmpFavoritesCollection == null) {
                  _tmpFavoritesCollection = new ArrayList<FavoriteObject>();
                  _collectionFavorites.put(_tmpKey_2, _tmpFavoritesCollection);
                }
              }
              // Media qualities are keyed by cardGuid; __fetchMediaQualities later matches these
              // keys against media_quality.id.
              if (!cursor.isNull(_cursorIndexOfCardGuid)) {
                final String _tmpKey_3 = cursor.getString(_cursorIndexOfCardGuid);
                ArrayList<MediaQuality2> _tmpMediaQualitiesCollection = _collectionMediaQualities.get(_tmpKey_3);
                if (_tmpMediaQualitiesCollection == null) {
                  _tmpMediaQualitiesCollection = new ArrayList<MediaQuality2>();
                  _collectionMediaQualities.put(_tmpKey_3, _tmpMediaQualitiesCollection);
                }
              }
              // Exam attempts are keyed by the feed guid and later matched against
              // user_exam_attempt.post_id.
              if (!cursor.isNull(_cursorIndexOfGuid)) {
                final String _tmpKey_4 = cursor.getString(_cursorIndexOfGuid);
                ArrayList<Integer> _tmpExamAttemptsCollection = _collectionExamAttempts.get(_tmpKey_4);
                if (_tmpExamAttemptsCollection == null) {
                  _tmpExamAttemptsCollection = new ArrayList<Integer>();
                  _collectionExamAttempts.put(_tmpKey_4, _tmpExamAttemptsCollection);
                }
              }
              // Hashtags are keyed by cardGuid and later matched against card_hashtag.parentId.
              if (!cursor.isNull(_cursorIndexOfCardGuid)) {
                final String _tmpKey_5 = cursor.getString(_cursorIndexOfCardGuid);
                ArrayList<CardHashTagObject> _tmpHashTagsCollection = _collectionHashTags.get(_tmpKey_5);
                if (_tmpHashTagsCollection == null) {
                  _tmpHashTagsCollection = new ArrayList<CardHashTagObject>();
                  _collectionHashTags.put(_tmpKey_5, _tmpHashTagsCollection);
                }
              }
              // Comment statistics are single objects, not lists, so each key is seeded with null.
              // __fetchCommentsStatistics replaces the value only where a row exists.
              if (!cursor.isNull(_cursorIndexOfCardGuid)) {
                final String _tmpKey_6 = cursor.getString(_cursorIndexOfCardGuid);
                _collectionCommentsStatistics.put(_tmpKey_6, null);
              }
            }
            // Moves the cursor back to before the first row so that moveToNext in the second loop
            // starts at row 0. Without this, the build loop would see no rows and return an empty
            // page.
            cursor.moveToPosition(-1);
            // The seven fetches are independent and each fills only its own map. Their order
            // matters only in that all of them must finish before the build loop reads the maps.
            __fetchCards(_collectionCards);
            __fetchLikes(_collectionLikes);
            __fetchFavorites(_collectionFavorites);
            __fetchMediaQualities(_collectionMediaQualities);
            __fetchExamAttempts(_collectionExamAttempts);
            __fetchHashTags(_collectionHashTags);
            __fetchCommentsStatistics(_collectionCommentsStatistics);
            // Capacity is the page's row count; exactly one FeedWithRelations is added per cursor
            // row, including rows whose FeedItem2 ends up null.
            final List<FeedWithRelations> _result = new ArrayList<FeedWithRelations>(cursor.getCount());
            while(cursor.moveToNext()) {
              final FeedWithRelations _item;
              final FeedItem2 _tmpFeedItem;
              // The FeedItem2 becomes null only when all 17 feed columns are NULL. A row with even
              // one non-null column is built, and its missing numbers read as 0.
              if (cursor.isNull(_cursorIndexOfGuid) && cursor.isNull(_cursorIndexOfCardGuid) && cursor.isNull(_cursorIndexOfFavorites) && cursor.isNull(_cursorIndexOfIsFavorite) && cursor.isNull(_cursorIndexOfLikesCnt) && cursor.isNull(_cursorIndexOfIsLike) && cursor.isNull(_cursorIndexOfPosition) && cursor.isNull(_cursorIndexOfShow) && cursor.isNull(_cursorIndexOfTimestamp) && cursor.isNull(_cursorIndexOfIsShared) && cursor.isNull(_cursorIndexOfShareCount) && cursor.isNull(_cursorIndexOfShareViewCount) && cursor.isNull(_cursorIndexOfIsShareable) && cursor.isNull(_cursorIndexOfContentTitle) && cursor.isNull(_cursorIndexOfContentType) && cursor.isNull(_cursorIndexOfIsPinned) && cursor.isNull(_cursorIndexOfPinnedTimestamp)) {
                _tmpFeedItem = null;
              } else {
                final String _tmpGuid;
                if (cursor.isNull(_cursorIndexOfGuid)) {
                  _tmpGuid = null;
                } else {
                  _tmpGuid = cursor.getString(_cursorIndexOfGuid);
                }
                final String _tmpCardGuid;
                if (cursor.isNull(_cursorIndexOfCardGuid)) {
                  _tmpCardGuid = null;
                } else {
                  _tmpCardGuid = cursor.getString(_cursorIndexOfCardGuid);
                }
                final int _tmpFavorites;
                // For a NULL integer column getInt returns 0, so a NULL favorites count arrives as
                // 0 rather than failing.
                _tmpFavorites = cursor.getInt(_cursorIndexOfFavorites);
                final boolean _tmpIsFavorite;
                final int _tmp;
                _tmp = cursor.getInt(_cursorIndexOfIsFavorite);
                // Any stored non-zero value reads as true; for example, a stored 2 gives
                // isFavorite = true.
                _tmpIsFavorite = _tmp != 0;
                final int _tmpLikesCnt;
                _tmpLikesCnt = cursor.getInt(_cursorIndexOfLikesCnt);
                final boolean _tmpIsLike;
                final int _tmp_1;
                _tmp_1 = cursor.getInt(_cursorIndexOfIsLike);
                _tmpIsLike = _tmp_1 != 0;
                final int _tmpPosition;
                _tmpPosition = cursor.getInt(_cursorIndexOfPosition);
                final boolean _tmpShow;
                final int _tmp_2;
                _tmp_2 = cursor.getInt(_cursorIndexOfShow);
                _tmpShow = _tmp_2 != 0;
                final long _tmpTimestamp;
                // The timestamp is read with getLong, in the same width in which it was bound.
                _tmpTimestamp = cursor.getLong(_cursorIndexOfTimestamp);
                final boolean _tmpIsShared;
                final int _tmp_3;
                _tmp_3 = cursor.getInt(_cursorIndexOfIsShared);
                _tmpIsShared = _tmp_3 != 0;
                final int _tmpShareCount;
                _tmpShareCount = cursor.getInt(_cursorIndexOfShareCount);
                final int _tmpShareViewCount;
                _tmpShareViewCount = cursor.getInt(_cursorIndexOfShareViewCount);
                final boolean _tmpIsShareable;
                final int _tmp_4;
                _tmp_4 = cursor.getInt(_cursorIndexOfIsShareable);
                _tmpIsShareable = _tmp_4 != 0;
                final String _tmpContentTitle;
                if (cursor.isNull(_cursorIndexOfContentTitle)) {
                  _tmpContentTitle = null;
                } else {
                  _tmpContentTitle = cursor.getString(_cursorIndexOfContentTitle);
                }
                final String _tmpContentType;
                if (cursor.isNull(_cursorIndexOfContentType)) {
                  _tmpContentType = null;
                } else {
                  _tmpContentType = cursor.getString(_cursorIndexOfContentType);
                }
                final boolean _tmpIsPinned;
                final int _tmp_5;
                _tmp_5 = cursor.getInt(_cursorIndexOfIsPinned);
                _tmpIsPinned = _tmp_5 != 0;
                final long _tmpPinned_timestamp;
                _tmpPinned_timestamp = cursor.getLong(_cursorIndexOfPinnedTimestamp);
                // The constructor takes position, timestamp, show in that order, which differs
                // from the table's position, show, timestamp; a mismatch would swap values
                // silently only where types agree, so keep this order when editing.
                _tmpFeedItem = new FeedItem2(_tmpGuid,_tmpCardGuid,_tmpFavorites,_tmpIsFavorite,_tmpLikesCnt,_tmpIsLike,_tmpPosition,_tmpTimestamp,_tmpShow,_tmpIsShared,_tmpShareCount,_tmpShareViewCount,_tmpIsShareable,_tmpContentTitle,_tmpContentType,_tmpIsPinned,_tmpPinned_timestamp);
              }
              ArrayList<CardEntity> _tmpCardsCollection_1;
              // Looks up the list filled by __fetchCards for this row's cardGuid. The same key
              // therefore returns the same list object built in the first pass.
              if (!cursor.isNull(_cursorIndexOfCardGuid)) {
                final String _tmpKey_7 = cursor.getString(_cursorIndexOfCardGuid);
                _tmpCardsCollection_1 = _collectionCards.get(_tmpKey_7);
              } else {
                _tmpCardsCollection_1 = null;
              }
              // Rows without a cardGuid, or with a key that somehow has no map entry, get a fresh
              // empty list, so cards is never null.
              if (_tmpCardsCollection_1 == null) {
                _tmpCardsCollection_1 = new ArrayList<CardEntity>();
              }
              ArrayList<Like> _tmpLikesCollection_1;
              // Likes for this row come from the map filled under the row's own guid; a NULL guid
              // yields an empty list.
              if (!cursor.isNull(_cursorIndexOfGuid)) {
                final String _tmpKey_8 = cursor.getString(_cursorIndexOfGuid);
                _tmpLikesCollection_1 = _collectionLikes.get(_tmpKey_8);
              } else {
                _tmpLikesCollection_1 = null;
              }
              if (_tmpLikesCollection_1 == null) {
                _tmpLikesCollection_1 = new ArrayList<Like>();
              }
              ArrayList<FavoriteObject> _tmpFavoritesCollection_1;
              if (!cursor.isNull(_cursorIndexOfGuid)) {
                final String _tmpKey_9 = cursor.getString(_cursorIndexOfGuid);
                _tmpFavoritesCollection_1 = _collectionFavorites.get(_tmpKey_9);
              } else {
                _tmpFavoritesCollection_1 = null;
              }
              if (_tmpFavoritesCollection_1 == null) {
                _tmpFavoritesCollection_1 = new ArrayList<FavoriteObject>();
              }
              ArrayList<MediaQuality2> _tmpMediaQualitiesCollection_1;
              if (!cursor.isNull(_cursorIndexOfCardGuid)) {
                final String _tmpKey_10 = cursor.getString(_cursorIndexOfCardGuid);
                _tmpMediaQualitiesCollection_1 = _collectionMediaQualities.get(_tmpKey_10);
              } else {
                _tmpMediaQualitiesCollection_1 = null;
              }
              if (_tmpMediaQualitiesCollection_1 == null) {
                _tmpMediaQualitiesCollection_1 = new ArrayList<MediaQuality2>();
              }
              ArrayList<Integer> _tmpExamAttemptsCollection_1;
              if (!cursor.isNull(_cursorIndexOfGuid)) {
                final String _tmpKey_11 = cursor.getString(_cursorIndexOfGuid);
                _tmpExamAttemptsCollection_1 = _collectionExamAttempts.get(_tmpKey_11);
              } else {
                _tmpExamAttemptsCollection_1 = null;
              }
              if (_tmpExamAttemptsCollection_1 == null) {
                _tmpExamAttemptsCollection_1 = new ArrayList<Integer>();
              }
              ArrayList<CardHashTagObject> _tmpHashTagsCollection_1;
              if (!cursor.isNull(_cursorIndexOfCardGuid)) {
                final String _tmpKey_12 = cursor.getString(_cursorIndexOfCardGuid);
                _tmpHashTagsCollection_1 = _collectionHashTags.get(_tmpKey_12);
              } else {
                _tmpHashTagsCollection_1 = null;
              }
              if (_tmpHashTagsCollection_1 == null) {
                _tmpHashTagsCollection_1 = new ArrayList<CardHashTagObject>();
              }
              // Null here means either the row has no cardGuid or comments_statistics holds no row
              // for that card; callers must handle a null statistics object.
              final CommentsStatistics _tmpCommentsStatistics;
              if (!cursor.isNull(_cursorIndexOfCardGuid)) {
                final String _tmpKey_13 = cursor.getString(_cursorIndexOfCardGuid);
                _tmpCommentsStatistics = _collectionCommentsStatistics.get(_tmpKey_13);
              } else {
                _tmpCommentsStatistics = null;
              }
              // Relation lists are assigned without copying. Items sharing a key share list
              // instances with one another.
              _item = new FeedWithRelations();
              _item.feedItem = _tmpFeedItem;
              _item.cards = _tmpCardsCollection_1;
              _item.likes = _tmpLikesCollection_1;
              _item.favorites = _tmpFavoritesCollection_1;
              _item.mediaQualities = _tmpMediaQualitiesCollection_1;
              _item.examAttempts = _tmpExamAttemptsCollection_1;
              _item.hashTags = _tmpHashTagsCollection_1;
              _item.commentsStatistics = _tmpCommentsStatistics;
              _result.add(_item);
            }
            // The page's items, in the order of the paging query: newest pinned_timestamp first.
            return _result;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, FeedWithRelations> getAllFeedEntries() {
    // Same join and visible-pinned filter as getFeedsByCardType, but with no inner LIMIT, so every
    // visible pinned row can be paged.
    final String _sql = "SELECT f.*, attemps.attempts_count as userAttempsCount FROM feed as f LEFT JOIN card AS c ON f.cardGuid = c.guid LEFT JOIN user_exam_attempt AS attemps ON f.cardGuid = attemps.card_id AND f.guid = attemps.post_id " +
            " AND attemps.task_id IS 'null' AND attemps.training_id IS 'null' " +
            " WHERE show = 1 and is_pinned = 1 ORDER BY pinned_timestamp DESC";
    // No arguments are bound. Repeated data sources from this factory all see the same SQL and
    // differ only by the page window.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, FeedWithRelations>() {
      @Override
      public LimitOffsetDataSource<FeedWithRelations> create() {
        // Watches the same eight tables, so any write to one of them invalidates the paged list.
        return new LimitOffsetDataSource<FeedWithRelations>(__db, _statement, true, true, "card","likes","favorite","media_quality","user_exam_attempt","card_hashtag","comments_statistics","feed") {
          @Override
          protected List<FeedWithRelations> convertRows(final Cursor cursor) {
            final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(cursor, "guid");
            final int _cursorIndexOfCardGuid = CursorUtil.getColumnIndexOrThrow(cursor, "cardGuid");
            final int _cursorIndexOfFavorites = CursorUtil.getColumnIndexOrThrow(cursor, "favorites");
            final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "is_favorite");
            final int _cursorIndexOfLikesCnt = CursorUtil.getColumnIndexOrThrow(cursor, "likesCnt");
            final int _cursorIndexOfIsLike = CursorUtil.getColumnIndexOrThrow(cursor, "is_like");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(cursor, "position");
            final int _cursorIndexOfShow = CursorUtil.getColumnIndexOrThrow(cursor, "show");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(cursor, "is_shared");
            final int _cursorIndexOfShareCount = CursorUtil.getColumnIndexOrThrow(cursor, "share_count");
            final int _cursorIndexOfShareViewCount = CursorUtil.getColumnIndexOrThrow(cursor, "share_view_count");
            final int _cursorIndexOfIsShareable = CursorUtil.getColumnIndexOrThrow(cursor, "is_shareable");
            final int _cursorIndexOfContentTitle = CursorUtil.getColumnIndexOrThrow(cursor, "content_title");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(cursor, "content_type");
            final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(cursor, "is_pinned");
            final int _cursorIndexOfPinnedTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "pinned_timestamp");
            final ArrayMap<String, ArrayList<CardEntity>> _collectionCards = new ArrayMap<String, ArrayList<CardEntity>>();
            final ArrayMap<String, ArrayList<Like>> _collectionLikes = new ArrayMap<String, ArrayList<Like>>();
            final ArrayMap<String, ArrayList<FavoriteObject>> _collectionFavorites = new ArrayMap<String, ArrayList<FavoriteObject>>();
            final ArrayMap<String, ArrayList<MediaQuality2>> _collectionMediaQualities = new ArrayMap<String, ArrayList<MediaQuality2>>();
            final ArrayMap<String, ArrayList<Integer>> _collectionExamAttempts = new ArrayMap<String, ArrayList<Integer>>();
            final ArrayMap<String, ArrayList<CardHashTagObject>> _collectionHashTags = new ArrayMap<String, ArrayList<CardHashTagObject>>();
            final ArrayMap<String, CommentsStatistics> _collectionCommentsStatistics = new ArrayMap<String, CommentsStatistics>();
            // Key-gathering pass identical to getFeedsByCardType: each relation map receives one
            // entry per distinct non-null key on this page.
            while (cursor.moveToNext()) {
              if (!cursor.isNull(_cursorIndexOfCardGuid)) {
                final String _tmpKey = cursor.getString(_cursorIndexOfCardGuid);
                ArrayList<CardEntity> _tmpCardsCollection = _collectionCards.get(_tmpKey);
                if (_tmpCardsCollection == null) {
                  _tmpCardsCollection = new ArrayList<CardEntity>();
                  _collectionCards.put(_tmpKey, _tmpCardsCollection);
                }
              }
              if (!cursor.isNull(_cursorIndexOfGuid)) {
                final String _tmpKey_1 = cursor.getString(_cursorIndexOfGuid);
                ArrayList<Like> _tmpLikesCollection = _collectionLikes.get(_tmpKey_1);
                if (_tmpLikesCollection == null) {
                  _tmpLikesCollection = new ArrayList<Like>();
                  _collectionLikes.put(_tmpKey_1, _tmpLikesCollection);
                }
              }
              if (!cursor.isNull(_cursorIndexOfGuid)) {
                final String _tmpKey_2 = cursor.getString(_cursorIndexOfGuid);
                ArrayList<FavoriteObject> _tmpFavoritesCollection = _collectionFavorites.get(_tmpKey_2);
                if (_tmpFavoritesCollection == null) {
                  _tmpFavoritesCollection = new ArrayList<FavoriteObject>();
                  _collectionFavorites.put(_tmpKey_2, _tmpFavoritesCollection);
                }
              }
              if (!cursor.isNull(_cursorIndexOfCardGuid)) {
                final String _tmpKey_3 = cursor.getString(_cursorIndexOfCardGuid);
                ArrayList<MediaQuality2> _tmpMediaQualitiesCollection = _collectionMediaQualities.get(_tmpKey_3);
                if (_tmpMediaQualitiesCollection == null) {
                  _tmpMediaQualitiesCollection = new ArrayList<MediaQuality2>();
                  _collectionMediaQualities.put(_tmpKey_3, _tmpMediaQualitiesCollection);
                }
              }
              if (!cursor.isNull(_cursorIndexOfGuid)) {
                final String _tmpKey_4 = cursor.getString(_cursorIndexOfGuid);
                ArrayList<Integer> _tmpExamAttemptsCollection = _collectionExamAttempts.get(_tmpKey_4);
                if (_tmpExamAttemptsCollection == null) {
                  _tmpExamAttemptsCollection = new ArrayList<Integer>();
                  _collectionExamAttempts.put(_tmpKey_4, _tmpExamAttemptsCollection);
                }
              }
              if (!cursor.isNull(_cursorIndexOfCardGuid)) {
                final String _tmpKey_5 = cursor.getString(_cursorIndexOfCardGuid);
                ArrayList<CardHashTagObject> _tmpHashTagsCollection = _collectionHashTags.get(_tmpKey_5);
                if (_tmpHashTagsCollection == null) {
                  _tmpHashTagsCollection = new ArrayList<CardHashTagObject>();
                  _collectionHashTags.put(_tmpKey_5, _tmpHashTagsCollection);
                }
              }
              if (!cursor.isNull(_cursorIndexOfCardGuid)) {
                final String _tmpKey_6 = cursor.getString(_cursorIndexOfCardGuid);
                _collectionCommentsStatistics.put(_tmpKey_6, null);
              }
            }
            // Rewind before the fetches. The build loop below relies on starting from position -1.
            cursor.moveToPosition(-1);
            __fetchCards(_collectionCards);
            __fetchLikes(_collectionLikes);
            __fetchFavorites(_collectionFavorites);
            __fetchMediaQualities(_collectionMediaQualities);
            __fetchExamAttempts(_collectionExamAttempts);
            __fetchHashTags(_collectionHashTags);
            __fetchCommentsStatistics(_collectionCommentsStatistics);
            // One output item per cursor row, in cursor order.
            final List<FeedWithRelations> _result = new ArrayList<FeedWithRelations>(cursor.getCount());
            while(cursor.moveToNext()) {
              final FeedWithRelations _item;
              final FeedItem2 _tmpFeedItem;
              // Same all-columns-NULL test as in getFeedsByCardType; only a row with all 17 feed
              // columns NULL produces a null feedItem.
              if (cursor.isNull(_cursorIndexOfGuid) && cursor.isNull(_cursorIndexOfCardGuid) && cursor.isNull(_cursorIndexOfFavorites) && cursor.isNull(_cursorIndexOfIsFavorite) && cursor.isNull(_cursorIndexOfLikesCnt) && cursor.isNull(_cursorIndexOfIsLike) && cursor.isNull(_cursorIndexOfPosition) && cursor.isNull(_cursorIndexOfShow) && cursor.isNull(_cursorIndexOfTimestamp) && cursor.isNull(_cursorIndexOfIsShared) && cursor.isNull(_cursorIndexOfShareCount) && cursor.isNull(_cursorIndexOfShareViewCount) && cursor.isNull(_cursorIndexOfIsShareable) && cursor.isNull(_cursorIndexOfContentTitle) && cursor.isNull(_cursorIndexOfContentType) && cursor.isNull(_cursorIndexOfIsPinned) && cursor.isNull(_cursorIndexOfPinnedTimestamp)) {
                _tmpFeedItem = null;
              } else {
                final String _tmpGuid;
                if (cursor.isNull(_cursorIndexOfGuid)) {
                  _tmpGuid = null;
                } else {
                  _tmpGuid = cursor.getString(_cursorIndexOfGuid);
                }
                final String _tmpCardGuid;
                if (cursor.isNull(_cursorIndexOfCardGuid)) {
                  _tmpCardGuid = null;
                } else {
                  _tmpCardGuid = cursor.getString(_cursorIndexOfCardGuid);
                }
                final int _tmpFavorites;
                _tmpFavorites = cursor.getInt(_cursorIndexOfFavorites);
                final boolean _tmpIsFavorite;
                final int _tmp;
                _tmp = cursor.getInt(_cursorIndexOfIsFavorite);
                _tmpIsFavorite = _tmp != 0;
                final int _tmpLikesCnt;
                _tmpLikesCnt = cursor.getInt(_cursorIndexOfLikesCnt);
                final boolean _tmpIsLike;
                final int _tmp_1;
                _tmp_1 = cursor.getInt(_cursorIndexOfIsLike);
                _tmpIsLike = _tmp_1 != 0;
                final int _tmpPosition;
                _tmpPosition = cursor.getInt(_cursorIndexOfPosition);
                final boolean _tmpShow;
                final int _tmp_2;
                _tmp_2 = cursor.getInt(_cursorIndexOfShow);
                _tmpShow = _tmp_2 != 0;
                final long _tmpTimestamp;
                _tmpTimestamp = cursor.getLong(_cursorIndexOfTimestamp);
                final boolean _tmpIsShared;
                final int _tmp_3;
                _tmp_3 = cursor.getInt(_cursorIndexOfIsShared);
                _tmpIsShared = _tmp_3 != 0;
                final int _tmpShareCount;
                _tmpShareCount = cursor.getInt(_cursorIndexOfShareCount);
                final int _tmpShareViewCount;
                _tmpShareViewCount = cursor.getInt(_cursorIndexOfShareViewCount);
                final boolean _tmpIsShareable;
                final int _tmp_4;
                _tmp_4 = cursor.getInt(_cursorIndexOfIsShareable);
                _tmpIsShareable = _tmp_4 != 0;
                final String _tmpContentTitle;
                if (cursor.isNull(_cursorIndexOfContentTitle)) {
                  _tmpContentTitle = null;
                } else {
                  _tmpContentTitle = cursor.getString(_cursorIndexOfContentTitle);
                }
                final String _tmpContentType;
                if (cursor.isNull(_cursorIndexOfContentType)) {
                  _tmpContentType = null;
                } else {
                  _tmpContentType = cursor.getString(_cursorIndexOfContentType);
                }
                final boolean _tmpIsPinned;
                final int _tmp_5;
                _tmp_5 = cursor.getInt(_cursorIndexOfIsPinned);
                _tmpIsPinned = _tmp_5 != 0;
                final long _tmpPinned_timestamp;
                _tmpPinned_timestamp = cursor.getLong(_cursorIndexOfPinnedTimestamp);
                // Same argument order as elsewhere: timestamp comes before show.
                _tmpFeedItem = new FeedItem2(_tmpGuid,_tmpCardGuid,_tmpFavorites,_tmpIsFavorite,_tmpLikesCnt,_tmpIsLike,_tmpPosition,_tmpTimestamp,_tmpShow,_tmpIsShared,_tmpShareCount,_tmpShareViewCount,_tmpIsShareable,_tmpContentTitle,_tmpContentType,_tmpIsPinned,_tmpPinned_timestamp);
              }
              // From here each relation is resolved from the filled maps, with a new empty list
              // whenever the key is NULL or missing.
              ArrayList<CardEntity> _tmpCardsCollection_1;
              if (!cursor.isNull(_cursorIndexOfCardGuid)) {
                final String _tmpKey_7 = cursor.getString(_cursorIndexOfCardGuid);
                _tmpCardsCollection_1 = _collectionCards.get(_tmpKey_7);
              } else {
                _tmpCardsCollection_1 = null;
              }
              if (_tmpCardsCollection_1 == null) {
                _tmpCardsCollection_1 = new ArrayList<CardEntity>();
              }
              ArrayList<Like> _tmpLikesCollection_1;
              if (!cursor.isNull(_cursorIndexOfGuid)) {
                final String _tmpKey_8 = cursor.getString(_cursorIndexOfGuid);
                _tmpLikesCollection_1 = _collectionLikes.get(_tmpKey_8);
              } else {
                _tmpLikesCollection_1 = null;
              }
              if (_tmpLikesCollection_1 == null) {
                _tmpLikesCollection_1 = new ArrayList<Like>();
              }
              ArrayList<FavoriteObject> _tmpFavoritesCollection_1;
              if (!cursor.isNull(_cursorIndexOfGuid)) {
                final String _tmpKey_9 = cursor.getString(_cursorIndexOfGuid);
                _tmpFavoritesCollection_1 = _collectionFavorites.get(_tmpKey_9);
              } else {
                _tmpFavoritesCollection_1 = null;
              }
              if (_tmpFavoritesCollection_1 == null) {
                _tmpFavoritesCollection_1 = new ArrayList<FavoriteObject>();
              }
              ArrayList<MediaQuality2> _tmpMediaQualitiesCollection_1;
              if (!cursor.isNull(_cursorIndexOfCardGuid)) {
                final String _tmpKey_10 = cursor.getString(_cursorIndexOfCardGuid);
                _tmpMediaQualitiesCollection_1 = _collectionMediaQualities.get(_tmpKey_10);
              } else {
                _tmpMediaQualitiesCollection_1 = null;
              }
              if (_tmpMediaQualitiesCollection_1 == null) {
                _tmpMediaQualitiesCollection_1 = new ArrayList<MediaQuality2>();
              }
              ArrayList<Integer> _tmpExamAttemptsCollection_1;
              if (!cursor.isNull(_cursorIndexOfGuid)) {
                final String _tmpKey_11 = cursor.getString(_cursorIndexOfGuid);
                _tmpExamAttemptsCollection_1 = _collectionExamAttempts.get(_tmpKey_11);
              } else {
                _tmpExamAttemptsCollection_1 = null;
              }
              if (_tmpExamAttemptsCollection_1 == null) {
                _tmpExamAttemptsCollection_1 = new ArrayList<Integer>();
              }
              ArrayList<CardHashTagObject> _tmpHashTagsCollection_1;
              if (!cursor.isNull(_cursorIndexOfCardGuid)) {
                final String _tmpKey_12 = cursor.getString(_cursorIndexOfCardGuid);
                _tmpHashTagsCollection_1 = _collectionHashTags.get(_tmpKey_12);
              } else {
                _tmpHashTagsCollection_1 = null;
              }
              if (_tmpHashTagsCollection_1 == null) {
                _tmpHashTagsCollection_1 = new ArrayList<CardHashTagObject>();
              }
              // The statistics lookup may return the seeded null, which means no
              // comments_statistics row was found for the card.
              final CommentsStatistics _tmpCommentsStatistics;
              if (!cursor.isNull(_cursorIndexOfCardGuid)) {
                final String _tmpKey_13 = cursor.getString(_cursorIndexOfCardGuid);
                _tmpCommentsStatistics = _collectionCommentsStatistics.get(_tmpKey_13);
              } else {
                _tmpCommentsStatistics = null;
              }
              // Builds the item by assigning fields directly; no constructor validates them.
              _item = new FeedWithRelations();
              _item.feedItem = _tmpFeedItem;
              _item.cards = _tmpCardsCollection_1;
              _item.likes = _tmpLikesCollection_1;
              _item.favorites = _tmpFavoritesCollection_1;
              _item.mediaQualities = _tmpMediaQualitiesCollection_1;
              _item.examAttempts = _tmpExamAttemptsCollection_1;
              _item.hashTags = _tmpHashTagsCollection_1;
              _item.commentsStatistics = _tmpCommentsStatistics;
              _result.add(_item);
            }
            // The page result holds cursor.getCount() items.
            return _result;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, FeedWithRelations> getFilteredFeeds(
      final Set<Integer> typesList) {
    // The SQL is built at call time because the number of placeholders depends on the size of
    // typesList.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The LEFT JOIN to card supplies c.type for the filter below; the attempt join is the same as
    // in the other paged queries.
    _stringBuilder.append("SELECT f.*, attemps.attempts_count as userAttempsCount FROM feed as f LEFT JOIN card AS c ON f.cardGuid = c.guid LEFT JOIN user_exam_attempt AS attemps ON f.cardGuid = attemps.card_id AND f.guid = attemps.post_id");
    _stringBuilder.append(" AND attemps.task_id IS 'null' AND attemps.training_id IS 'null' ");
    // Visible unpinned rows only. Because the filter tests c.type, rows with no matching card have
    // c.type NULL and are left out, even though the join is a LEFT JOIN.
    _stringBuilder.append(" WHERE show = 1 and is_pinned = 0 AND c.type in (");
    // The set size fixes the placeholder count. An empty set produces IN (), which SQLite accepts
    // and which matches no row, so the list comes out empty.
    final int _inputSize = typesList.size();
    // Appends one ? per element, separated by commas; for size 3 the text becomes in (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    _stringBuilder.append("ORDER BY timestamp DESC ");
    final String _sql = _stringBuilder.toString();
    // Only the type placeholders are arguments; there is no limit here. With typesList {1, 4} the
    // count is 2.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds in the set's iteration order starting at index 1; for {1, 4}, ?1 = 1 and ?2 = 4. The
    // order does not change what IN matches.
    for (Integer _item : typesList) {
      // A null element binds NULL, which never compares equal inside IN, so it adds no matches.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The factory keeps the statement bound with this call's types; a new type set needs a new
    // call.
    return new DataSource.Factory<Integer, FeedWithRelations>() {
      @Override
      public LimitOffsetDataSource<FeedWithRelations> create() {
        // The same eight tables are observed, so an unpinning or a card type change invalidates
        // the source.
        return new LimitOffsetDataSource<FeedWithRelations>(__db, _statement, true, true, "card","likes","favorite","media_quality","user_exam_attempt","card_hashtag","comments_statistics","feed") {
          @Override
          protected List<FeedWithRelations> convertRows(final Cursor cursor) {
            final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(cursor, "guid");
            final int _cursorIndexOfCardGuid = CursorUtil.getColumnIndexOrThrow(cursor, "cardGuid");
            final int _cursorIndexOfFavorites = CursorUtil.getColumnIndexOrThrow(cursor, "favorites");
            final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "is_favorite");
            final int _cursorIndexOfLikesCnt = CursorUtil.getColumnIndexOrThrow(cursor, "likesCnt");
            final int _cursorIndexOfIsLike = CursorUtil.getColumnIndexOrThrow(cursor, "is_like");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(cursor, "position");
            final int _cursorIndexOfShow = CursorUtil.getColumnIndexOrThrow(cursor, "show");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(cursor, "is_shared");
            final int _cursorIndexOfShareCount = CursorUtil.getColumnIndexOrThrow(cursor, "share_count");
            final int _cursorIndexOfShareViewCount = CursorUtil.getColumnIndexOrThrow(cursor, "share_view_count");
            final int _cursorIndexOfIsShareable = CursorUtil.getColumnIndexOrThrow(cursor, "is_shareable");
            final int _cursorIndexOfContentTitle = CursorUtil.getColumnIndexOrThrow(cursor, "content_title");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(cursor, "content_type");
            final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(cursor, "is_pinned");
            final int _cursorIndexOfPinnedTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "pinned_timestamp");
            final ArrayMap<String, ArrayList<CardEntity>> _collectionCards = new ArrayMap<String, ArrayList<CardEntity>>();
            final ArrayMap<String, ArrayList<Like>> _collectionLikes = new ArrayMap<String, ArrayList<Like>>();
            final ArrayMap<String, ArrayList<FavoriteObject>> _collectionFavorites = new ArrayMap<String, ArrayList<FavoriteObject>>();
            final ArrayMap<String, ArrayList<MediaQuality2>> _collectionMediaQualities = new ArrayMap<String, ArrayList<MediaQuality2>>();
            final ArrayMap<String, ArrayList<Integer>> _collectionExamAttempts = new ArrayMap<String, ArrayList<Integer>>();
            final ArrayMap<String, ArrayList<CardHashTagObject>> _collectionHashTags = new ArrayMap<String, ArrayList<CardHashTagObject>>();
            final ArrayMap<String, CommentsStatistics> _collectionCommentsStatistics = new ArrayMap<String, CommentsStatistics>();
            // First pass as in the other paged readers: only distinct non-null keys are recorded.
            while (cursor.moveToNext()) {
              if (!cursor.isNull(_cursorIndexOfCardGuid)) {
                final String _tmpKey = cursor.getString(_cursorIndexOfCardGuid);
                ArrayList<CardEntity> _tmpCardsCollection = _collectionCards.get(_tmpKey);
                if (_tmpCardsCollection == null) {
                  _tmpCardsCollection = new ArrayList<CardEntity>();
                  _collectionCards.put(_tmpKey, _tmpCardsCollection);
                }
              }
              if (!cursor.isNull(_cursorIndexOfGuid)) {
                final String _tmpKey_1 = cursor.getString(_cursorIndexOfGuid);
                ArrayList<Like> _tmpLikesCollection = _collectionLikes.get(_tmpKey_1);
                if (_tmpLikesCollection == null) {
                  _tmpLikesCollection = new ArrayList<Like>();
                  _collectionLikes.put(_tmpKey_1, _tmpLikesCollection);
                }
              }
              if (!cursor.isNull(_cursorIndexOfGuid)) {
                final String _tmpKey_2 = cursor.getString(_cursorIndexOfGuid);
                ArrayList<FavoriteObject> _tmpFavoritesCollection = _collectionFavorites.get(_tmpKey_2);
                if (_tmpFavoritesCollection == null) {
                  _tmpFavoritesCollection = new ArrayList<FavoriteObject>();
                  _collectionFavorites.put(_tmpKey_2, _tmpFavoritesCollection);
                }
              }
              if (!cursor.isNull(_cursorIndexOfCardGuid)) {
                final String _tmpKey_3 = cursor.getString(_cursorIndexOfCardGuid);
                ArrayList<MediaQuality2> _tmpMediaQualitiesCollection = _collectionMediaQualities.get(_tmpKey_3);
                if (_tmpMediaQualitiesCollection == null) {
                  _tmpMediaQualitiesCollection = new ArrayList<MediaQuality2>();
                  _collectionMediaQualities.put(_tmpKey_3, _tmpMediaQualitiesCollection);
                }
              }
              if (!cursor.isNull(_cursorIndexOfGuid)) {
                final String _tmpKey_4 = cursor.getString(_cursorIndexOfGuid);
                ArrayList<Integer> _tmpExamAttemptsCollection = _collectionExamAttempts.get(_tmpKey_4);
                if (_tmpExamAttemptsCollection == null) {
                  _tmpExamAttemptsCollection = new ArrayList<Integer>();
                  _collectionExamAttempts.put(_tmpKey_4, _tmpExamAttemptsCollection);
                }
              }
              if (!cursor.isNull(_cursorIndexOfCardGuid)) {
                final String _tmpKey_5 = cursor.getString(_cursorIndexOfCardGuid);
                ArrayList<CardHashTagObject> _tmpHashTagsCollection = _collectionHashTags.get(_tmpKey_5);
                if (_tmpHashTagsCollection == null) {
                  _tmpHashTagsCollection = new ArrayList<CardHashTagObject>();
                  _collectionHashTags.put(_tmpKey_5, _tmpHashTagsCollection);
                }
              }
              if (!cursor.isNull(_cursorIndexOfCardGuid)) {
                final String _tmpKey_6 = cursor.getString(_cursorIndexOfCardGuid);
                _collectionCommentsStatistics.put(_tmpKey_6, null);
              }
            }
            // Rewind, then run all seven batch fetches before building any item.
            cursor.moveToPosition(-1);
            __fetchCards(_collectionCards);
            __fetchLikes(_collectionLikes);
            __fetchFavorites(_collectionFavorites);
            __fetchMediaQualities(_collectionMediaQualities);
            __fetchExamAttempts(_collectionExamAttempts);
            __fetchHashTags(_collectionHashTags);
            __fetchCommentsStatistics(_collectionCommentsStatistics);
            // Sized to the page's row count.
            final List<FeedWithRelations> _result = new ArrayList<FeedWithRelations>(cursor.getCount());
            while(cursor.moveToNext()) {
              final FeedWithRelations _item_1;
              final FeedItem2 _tmpFeedItem_1;
              // A null feed item results only when all 17 columns are NULL; this query's filters
              // do not change that rule.
              if (cursor.isNull(_cursorIndexOfGuid) && cursor.isNull(_cursorIndexOfCardGuid) && cursor.isNull(_cursorIndexOfFavorites) && cursor.isNull(_cursorIndexOfIsFavorite) && cursor.isNull(_cursorIndexOfLikesCnt) && cursor.isNull(_cursorIndexOfIsLike) && cursor.isNull(_cursorIndexOfPosition) && cursor.isNull(_cursorIndexOfShow) && cursor.isNull(_cursorIndexOfTimestamp) && cursor.isNull(_cursorIndexOfIsShared) && cursor.isNull(_cursorIndexOfShareCount) && cursor.isNull(_cursorIndexOfShareViewCount) && cursor.isNull(_cursorIndexOfIsShareable) && cursor.isNull(_cursorIndexOfContentTitle) && cursor.isNull(_cursorIndexOfContentType) && cursor.isNull(_cursorIndexOfIsPinned) && cursor.isNull(_cursorIndexOfPinnedTimestamp)) {
                _tmpFeedItem_1 = null;
              } else {
                final String _tmpGuid_1;
                if (cursor.isNull(_cursorIndexOfGuid)) {
                  _tmpGuid_1 = null;
                } else {
                  _tmpGuid_1 = cursor.getString(_cursorIndexOfGuid);
                }
                final String _tmpCardGuid_1;
                if (cursor.isNull(_cursorIndexOfCardGuid)) {
                  _tmpCardGuid_1 = null;
                } else {
                  _tmpCardGuid_1 = cursor.getString(_cursorIndexOfCardGuid);
                }
                final int _tmpFavorites_1;
                _tmpFavorites_1 = cursor.getInt(_cursorIndexOfFavorites);
                final boolean _tmpIsFavorite_1;
                final int _tmp_7;
                _tmp_7 = cursor.getInt(_cursorIndexOfIsFavorite);
                _tmpIsFavorite_1 = _tmp_7 != 0;
                final int _tmpLikesCnt_1;
                _tmpLikesCnt_1 = cursor.getInt(_cursorIndexOfLikesCnt);
                final boolean _tmpIsLike_1;
                final int _tmp_8;
                _tmp_8 = cursor.getInt(_cursorIndexOfIsLike);
                _tmpIsLike_1 = _tmp_8 != 0;
                final int _tmpPosition_1;
                _tmpPosition_1 = cursor.getInt(_cursorIndexOfPosition);
                final boolean _tmpShow_1;
                final int _tmp_9;
                _tmp_9 = cursor.getInt(_cursorIndexOfShow);
                _tmpShow_1 = _tmp_9 != 0;
                final long _tmpTimestamp_1;
                _tmpTimestamp_1 = cursor.getLong(_cursorIndexOfTimestamp);
                final boolean _tmpIsShared_1;
                final int _tmp_10;
                _tmp_10 = cursor.getInt(_cursorIndexOfIsShared);
                _tmpIsShared_1 = _tmp_10 != 0;
                final int _tmpShareCount_1;
                _tmpShareCount_1 = cursor.getInt(_cursorIndexOfShareCount);
                final int _tmpShareViewCount_1;
                _tmpShareViewCount_1 = cursor.getInt(_cursorIndexOfShareViewCount);
                final boolean _tmpIsShareable_1;
                final int _tmp_11;
                _tmp_11 = cursor.getInt(_cursorIndexOfIsShareable);
                _tmpIsShareable_1 = _tmp_11 != 0;
                final String _tmpContentTitle_1;
                if (cursor.isNull(_cursorIndexOfContentTitle)) {
                  _tmpContentTitle_1 = null;
                } else {
                  _tmpContentTitle_1 = cursor.getString(_cursorIndexOfContentTitle);
                }
                final String _tmpContentType_1;
                if (cursor.isNull(_cursorIndexOfContentType)) {
                  _tmpContentType_1 = null;
                } else {
                  _tmpContentType_1 = cursor.getString(_cursorIndexOfContentType);
                }
                final boolean _tmpIsPinned_1;
                final int _tmp_12;
                _tmp_12 = cursor.getInt(_cursorIndexOfIsPinned);
                _tmpIsPinned_1 = _tmp_12 != 0;
                final long _tmpPinned_timestamp_1;
                _tmpPinned_timestamp_1 = cursor.getLong(_cursorIndexOfPinnedTimestamp);
                // Built with timestamp before show, matching the constructor's parameter order.
                _tmpFeedItem_1 = new FeedItem2(_tmpGuid_1,_tmpCardGuid_1,_tmpFavorites_1,_tmpIsFavorite_1,_tmpLikesCnt_1,_tmpIsLike_1,_tmpPosition_1,_tmpTimestamp_1,_tmpShow_1,_tmpIsShared_1,_tmpShareCount_1,_tmpShareViewCount_1,_tmpIsShareable_1,_tmpContentTitle_1,_tmpContentType_1,_tmpIsPinned_1,_tmpPinned_timestamp_1);
              }
              // Cards for the row; items sharing a cardGuid reuse one list from the first pass.
              ArrayList<CardEntity> _tmpCardsCollection_1;
              if (!cursor.isNull(_cursorIndexOfCardGuid)) {
                final String _tmpKey_7 = cursor.getString(_cursorIndexOfCardGuid);
                _tmpCardsCollection_1 = _collectionCards.get(_tmpKey_7);
              } else {
                _tmpCardsCollection_1 = null;
              }
              if (_tmpCardsCollection_1 == null) {
                _tmpCardsCollection_1 = new ArrayList<CardEntity>();
              }
              ArrayList<Like> _tmpLikesCollection_1;
              if (!cursor.isNull(_cursorIndexOfGuid)) {
                final String _tmpKey_8 = cursor.getString(_cursorIndexOfGuid);
                _tmpLikesCollection_1 = _collectionLikes.get(_tmpKey_8);
              } else {
                _tmpLikesCollection_1 = null;
              }
              if (_tmpLikesCollection_1 == null) {
                _tmpLikesCollection_1 = new ArrayList<Like>();
              }
              ArrayList<FavoriteObject> _tmpFavoritesCollection_1;
              if (!cursor.isNull(_cursorIndexOfGuid)) {
                final String _tmpKey_9 = cursor.getString(_cursorIndexOfGuid);
                _tmpFavoritesCollection_1 = _collectionFavorites.get(_tmpKey_9);
              } else {
                _tmpFavoritesCollection_1 = null;
              }
              if (_tmpFavoritesCollection_1 == null) {
                _tmpFavoritesCollection_1 = new ArrayList<FavoriteObject>();
              }
              ArrayList<MediaQuality2> _tmpMediaQualitiesCollection_1;
              if (!cursor.isNull(_cursorIndexOfCardGuid)) {
                final String _tmpKey_10 = cursor.getString(_cursorIndexOfCardGuid);
                _tmpMediaQualitiesCollection_1 = _collectionMediaQualities.get(_tmpKey_10);
              } else {
                _tmpMediaQualitiesCollection_1 = null;
              }
              if (_tmpMediaQualitiesCollection_1 == null) {
                _tmpMediaQualitiesCollection_1 = new ArrayList<MediaQuality2>();
              }
              ArrayList<Integer> _tmpExamAttemptsCollection_1;
              if (!cursor.isNull(_cursorIndexOfGuid)) {
                final String _tmpKey_11 = cursor.getString(_cursorIndexOfGuid);
                _tmpExamAttemptsCollection_1 = _collectionExamAttempts.get(_tmpKey_11);
              } else {
                _tmpExamAttemptsCollection_1 = null;
              }
              if (_tmpExamAttemptsCollection_1 == null) {
                _tmpExamAttemptsCollection_1 = new ArrayList<Integer>();
              }
              ArrayList<CardHashTagObject> _tmpHashTagsCollection_1;
              if (!cursor.isNull(_cursorIndexOfCardGuid)) {
                final String _tmpKey_12 = cursor.getString(_cursorIndexOfCardGuid);
                _tmpHashTagsCollection_1 = _collectionHashTags.get(_tmpKey_12);
              } else {
                _tmpHashTagsCollection_1 = null;
              }
              if (_tmpHashTagsCollection_1 == null) {
                _tmpHashTagsCollection_1 = new ArrayList<CardHashTagObject>();
              }
              // Null when no statistics row exists or the row has no cardGuid.
              final CommentsStatistics _tmpCommentsStatistics;
              if (!cursor.isNull(_cursorIndexOfCardGuid)) {
                final String _tmpKey_13 = cursor.getString(_cursorIndexOfCardGuid);
                _tmpCommentsStatistics = _collectionCommentsStatistics.get(_tmpKey_13);
              } else {
                _tmpCommentsStatistics = null;
              }
              // Assembles the item from the resolved parts; relation lists may be shared with
              // other items on the same page.
              _item_1 = new FeedWithRelations();
              _item_1.feedItem = _tmpFeedItem_1;
              _item_1.cards = _tmpCardsCollection_1;
              _item_1.likes = _tmpLikesCollection_1;
              _item_1.favorites = _tmpFavoritesCollection_1;
              _item_1.mediaQualities = _tmpMediaQualitiesCollection_1;
              _item_1.examAttempts = _tmpExamAttemptsCollection_1;
              _item_1.hashTags = _tmpHashTagsCollection_1;
              _item_1.commentsStatistics = _tmpCommentsStatistics;
              _result.add(_item_1);
            }
            // Items in cursor order, newest timestamp first.
            return _result;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, FeedWithRelations> getFeedEntriesByFilters(
      final Set<Integer> typesList) {
    // Pinned counterpart of getFilteredFeeds: the placeholder count again comes from the size of
    // typesList.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT f.*, attemps.attempts_count as userAttempsCount FROM feed as f LEFT JOIN card AS c ON f.cardGuid = c.guid LEFT JOIN user_exam_attempt AS attemps ON f.cardGuid = attemps.card_id AND f.guid = attemps.post_id ");
    _stringBuilder.append(" AND attemps.task_id IS 'null' AND attemps.training_id IS 'null' ");
    // Visible pinned rows whose card type is in the set; as before, rows without a matching card
    // drop out through the c.type test.
    _stringBuilder.append(" WHERE show = 1 and is_pinned = 1 and c.type in (");
    final int _inputSize = typesList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    // Sorted by pin time, newest first, with no limit clause.
    _stringBuilder.append("ORDER BY pinned_timestamp DESC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // Argument count equals the number of types; an empty set gives no arguments and an empty
    // result.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Types are bound from index 1 upward; null elements bind NULL and match nothing.
    for (Integer _item : typesList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    return new DataSource.Factory<Integer, FeedWithRelations>() {
      @Override
      public LimitOffsetDataSource<FeedWithRelations> create() {
        // Watches the same tables as the other paged queries.
        return new LimitOffsetDataSource<FeedWithRelations>(__db, _statement, true, true, "card","likes","favorite","media_quality","user_exam_attempt","card_hashtag","comments_statistics","feed") {
          @Override
          protected List<FeedWithRelations> convertRows(final Cursor cursor) {
            final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(cursor, "guid");
            final int _cursorIndexOfCardGuid = CursorUtil.getColumnIndexOrThrow(cursor, "cardGuid");
            final int _cursorIndexOfFavorites = CursorUtil.getColumnIndexOrThrow(cursor, "favorites");
            final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "is_favorite");
            final int _cursorIndexOfLikesCnt = CursorUtil.getColumnIndexOrThrow(cursor, "likesCnt");
            final int _cursorIndexOfIsLike = CursorUtil.getColumnIndexOrThrow(cursor, "is_like");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(cursor, "position");
            final int _cursorIndexOfShow = CursorUtil.getColumnIndexOrThrow(cursor, "show");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(cursor, "is_shared");
            final int _cursorIndexOfShareCount = CursorUtil.getColumnIndexOrThrow(cursor, "share_count");
            final int _cursorIndexOfShareViewCount = CursorUtil.getColumnIndexOrThrow(cursor, "share_view_count");
            final int _cursorIndexOfIsShareable = CursorUtil.getColumnIndexOrThrow(cursor, "is_shareable");
            final int _cursorIndexOfContentTitle = CursorUtil.getColumnIndexOrThrow(cursor, "content_title");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(cursor, "content_type");
            final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(cursor, "is_pinned");
            final int _cursorIndexOfPinnedTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "pinned_timestamp");
            final ArrayMap<String, ArrayList<CardEntity>> _collectionCards = new ArrayMap<String, ArrayList<CardEntity>>();
            final ArrayMap<String, ArrayList<Like>> _collectionLikes = new ArrayMap<String, ArrayList<Like>>();
            final ArrayMap<String, ArrayList<FavoriteObject>> _collectionFavorites = new ArrayMap<String, ArrayList<FavoriteObject>>();
            final ArrayMap<String, ArrayList<MediaQuality2>> _collectionMediaQualities = new ArrayMap<String, ArrayList<MediaQuality2>>();
            final ArrayMap<String, ArrayList<Integer>> _collectionExamAttempts = new ArrayMap<String, ArrayList<Integer>>();
            final ArrayMap<String, ArrayList<CardHashTagObject>> _collectionHashTags = new ArrayMap<String, ArrayList<CardHashTagObject>>();
            final ArrayMap<String, CommentsStatistics> _collectionCommentsStatistics = new ArrayMap<String, CommentsStatistics>();
            // Collects keys for the seven relations from this page's rows.
            while (cursor.moveToNext()) {
              if (!cursor.isNull(_cursorIndexOfCardGuid)) {
                final String _tmpKey = cursor.getString(_cursorIndexOfCardGuid);
                ArrayList<CardEntity> _tmpCardsCollection = _collectionCards.get(_tmpKey);
                if (_tmpCardsCollection == null) {
                  _tmpCardsCollection = new ArrayList<CardEntity>();
                  _collectionCards.put(_tmpKey, _tmpCardsCollection);
                }
              }
              if (!cursor.isNull(_cursorIndexOfGuid)) {
                final String _tmpKey_1 = cursor.getString(_cursorIndexOfGuid);
                ArrayList<Like> _tmpLikesCollection = _collectionLikes.get(_tmpKey_1);
                if (_tmpLikesCollection == null) {
                  _tmpLikesCollection = new ArrayList<Like>();
                  _collectionLikes.put(_tmpKey_1, _tmpLikesCollection);
                }
              }
              if (!cursor.isNull(_cursorIndexOfGuid)) {
                final String _tmpKey_2 = cursor.getString(_cursorIndexOfGuid);
                ArrayList<FavoriteObject> _tmpFavoritesCollection = _collectionFavorites.get(_tmpKey_2);
                if (_tmpFavoritesCollection == null) {
                  _tmpFavoritesCollection = new ArrayList<FavoriteObject>();
                  _collectionFavorites.put(_tmpKey_2, _tmpFavoritesCollection);
                }
              }
              if (!cursor.isNull(_cursorIndexOfCardGuid)) {
                final String _tmpKey_3 = cursor.getString(_cursorIndexOfCardGuid);
                ArrayList<MediaQuality2> _tmpMediaQualitiesCollection = _collectionMediaQualities.get(_tmpKey_3);
                if (_tmpMediaQualitiesCollection == null) {
                  _tmpMediaQualitiesCollection = new ArrayList<MediaQuality2>();
                  _collectionMediaQualities.put(_tmpKey_3, _tmpMediaQualitiesCollection);
                }
              }
              if (!cursor.isNull(_cursorIndexOfGuid)) {
                final String _tmpKey_4 = cursor.getString(_cursorIndexOfGuid);
                ArrayList<Integer> _tmpExamAttemptsCollection = _collectionExamAttempts.get(_tmpKey_4);
                if (_tmpExamAttemptsCollection == null) {
                  _tmpExamAttemptsCollection = new ArrayList<Integer>();
                  _collectionExamAttempts.put(_tmpKey_4, _tmpExamAttemptsCollection);
                }
              }
              if (!cursor.isNull(_cursorIndexOfCardGuid)) {
                final String _tmpKey_5 = cursor.getString(_cursorIndexOfCardGuid);
                ArrayList<CardHashTagObject> _tmpHashTagsCollection = _collectionHashTags.get(_tmpKey_5);
                if (_tmpHashTagsCollection == null) {
                  _tmpHashTagsCollection = new ArrayList<CardHashTagObject>();
                  _collectionHashTags.put(_tmpKey_5, _tmpHashTagsCollection);
                }
              }
              if (!cursor.isNull(_cursorIndexOfCardGuid)) {
                final String _tmpKey_6 = cursor.getString(_cursorIndexOfCardGuid);
                _collectionCommentsStatistics.put(_tmpKey_6, null);
              }
            }
            // Rewind is required before the second pass; the fetches do not move this cursor.
            cursor.moveToPosition(-1);
            __fetchCards(_collectionCards);
            __fetchLikes(_collectionLikes);
            __fetchFavorites(_collectionFavorites);
            __fetchMediaQualities(_collectionMediaQualities);
            __fetchExamAttempts(_collectionExamAttempts);
            __fetchHashTags(_collectionHashTags);
            __fetchCommentsStatistics(_collectionCommentsStatistics);
            final List<FeedWithRelations> _result = new ArrayList<FeedWithRelations>(cursor.getCount());
            while(cursor.moveToNext()) {
              final FeedWithRelations _item_1;
              final FeedItem2 _tmpFeedItem_1;
              // Null feedItem only for a fully NULL row of feed columns.
              if (cursor.isNull(_cursorIndexOfGuid) && cursor.isNull(_cursorIndexOfCardGuid) && cursor.isNull(_cursorIndexOfFavorites) && cursor.isNull(_cursorIndexOfIsFavorite) && cursor.isNull(_cursorIndexOfLikesCnt) && cursor.isNull(_cursorIndexOfIsLike) && cursor.isNull(_cursorIndexOfPosition) && cursor.isNull(_cursorIndexOfShow) && cursor.isNull(_cursorIndexOfTimestamp) && cursor.isNull(_cursorIndexOfIsShared) && cursor.isNull(_cursorIndexOfShareCount) && cursor.isNull(_cursorIndexOfShareViewCount) && cursor.isNull(_cursorIndexOfIsShareable) && cursor.isNull(_cursorIndexOfContentTitle) && cursor.isNull(_cursorIndexOfContentType) && cursor.isNull(_cursorIndexOfIsPinned) && cursor.isNull(_cursorIndexOfPinnedTimestamp)) {
                _tmpFeedItem_1 = null;
              } else {
                final String _tmpGuid_1;
                if (cursor.isNull(_cursorIndexOfGuid)) {
                  _tmpGuid_1 = null;
                } else {
                  _tmpGuid_1 = cursor.getString(_cursorIndexOfGuid);
                }
                final String _tmpCardGuid_1;
                if (cursor.isNull(_cursorIndexOfCardGuid)) {
                  _tmpCardGuid_1 = null;
                } else {
                  _tmpCardGuid_1 = cursor.getString(_cursorIndexOfCardGuid);
                }
                final int _tmpFavorites_1;
                _tmpFavorites_1 = cursor.getInt(_cursorIndexOfFavorites);
                final boolean _tmpIsFavorite_1;
                final int _tmp_7;
                _tmp_7 = cursor.getInt(_cursorIndexOfIsFavorite);
                _tmpIsFavorite_1 = _tmp_7 != 0;
                final int _tmpLikesCnt_1;
                _tmpLikesCnt_1 = cursor.getInt(_cursorIndexOfLikesCnt);
                final boolean _tmpIsLike_1;
                final int _tmp_8;
                _tmp_8 = cursor.getInt(_cursorIndexOfIsLike);
                _tmpIsLike_1 = _tmp_8 != 0;
                final int _tmpPosition_1;
                _tmpPosition_1 = cursor.getInt(_cursorIndexOfPosition);
                final boolean _tmpShow_1;
                final int _tmp_9;
                _tmp_9 = cursor.getInt(_cursorIndexOfShow);
                _tmpShow_1 = _tmp_9 != 0;
                final long _tmpTimestamp_1;
                _tmpTimestamp_1 = cursor.getLong(_cursorIndexOfTimestamp);
                final boolean _tmpIsShared_1;
                final int _tmp_10;
                _tmp_10 = cursor.getInt(_cursorIndexOfIsShared);
                _tmpIsShared_1 = _tmp_10 != 0;
                final int _tmpShareCount_1;
                _tmpShareCount_1 = cursor.getInt(_cursorIndexOfShareCount);
                final int _tmpShareViewCount_1;
                _tmpShareViewCount_1 = cursor.getInt(_cursorIndexOfShareViewCount);
                final boolean _tmpIsShareable_1;
                final int _tmp_11;
                _tmp_11 = cursor.getInt(_cursorIndexOfIsShareable);
                _tmpIsShareable_1 = _tmp_11 != 0;
                final String _tmpContentTitle_1;
                if (cursor.isNull(_cursorIndexOfContentTitle)) {
                  _tmpContentTitle_1 = null;
                } else {
                  _tmpContentTitle_1 = cursor.getString(_cursorIndexOfContentTitle);
                }
                final String _tmpContentType_1;
                if (cursor.isNull(_cursorIndexOfContentType)) {
                  _tmpContentType_1 = null;
                } else {
                  _tmpContentType_1 = cursor.getString(_cursorIndexOfContentType);
                }
                final boolean _tmpIsPinned_1;
                final int _tmp_12;
                _tmp_12 = cursor.getInt(_cursorIndexOfIsPinned);
                _tmpIsPinned_1 = _tmp_12 != 0;
                final long _tmpPinned_timestamp_1;
                _tmpPinned_timestamp_1 = cursor.getLong(_cursorIndexOfPinnedTimestamp);
                // Same constructor call and argument order as the other readers.
                _tmpFeedItem_1 = new FeedItem2(_tmpGuid_1,_tmpCardGuid_1,_tmpFavorites_1,_tmpIsFavorite_1,_tmpLikesCnt_1,_tmpIsLike_1,_tmpPosition_1,_tmpTimestamp_1,_tmpShow_1,_tmpIsShared_1,_tmpShareCount_1,_tmpShareViewCount_1,_tmpIsShareable_1,_tmpContentTitle_1,_tmpContentType_1,_tmpIsPinned_1,_tmpPinned_timestamp_1);
              }
              ArrayList<CardEntity> _tmpCardsCollection_1;
              if (!cursor.isNull(_cursorIndexOfCardGuid)) {
                final String _tmpKey_7 = cursor.getString(_cursorIndexOfCardGuid);
                _tmpCardsCollection_1 = _collectionCards.get(_tmpKey_7);
              } else {
                _tmpCardsCollection_1 = null;
              }
              if (_tmpCardsCollection_1 == null) {
                _tmpCardsCollection_1 = new ArrayList<CardEntity>();
              }
              ArrayList<Like> _tmpLikesCollection_1;
              if (!cursor.isNull(_cursorIndexOfGuid)) {
                final String _tmpKey_8 = cursor.getString(_cursorIndexOfGuid);
                _tmpLikesCollection_1 = _collectionLikes.get(_tmpKey_8);
              } else {
                _tmpLikesCollection_1 = null;
              }
              if (_tmpLikesCollection_1 == null) {
                _tmpLikesCollection_1 = new ArrayList<Like>();
              }
              ArrayList<FavoriteObject> _tmpFavoritesCollection_1;
              if (!cursor.isNull(_cursorIndexOfGuid)) {
                final String _tmpKey_9 = cursor.getString(_cursorIndexOfGuid);
                _tmpFavoritesCollection_1 = _collectionFavorites.get(_tmpKey_9);
              } else {
                _tmpFavoritesCollection_1 = null;
              }
              if (_tmpFavoritesCollection_1 == null) {
                _tmpFavoritesCollection_1 = new ArrayList<FavoriteObject>();
              }
              ArrayList<MediaQuality2> _tmpMediaQualitiesCollection_1;
              if (!cursor.isNull(_cursorIndexOfCardGuid)) {
                final String _tmpKey_10 = cursor.getString(_cursorIndexOfCardGuid);
                _tmpMediaQualitiesCollection_1 = _collectionMediaQualities.get(_tmpKey_10);
              } else {
                _tmpMediaQualitiesCollection_1 = null;
              }
              if (_tmpMediaQualitiesCollection_1 == null) {
                _tmpMediaQualitiesCollection_1 = new ArrayList<MediaQuality2>();
              }
              ArrayList<Integer> _tmpExamAttemptsCollection_1;
              if (!cursor.isNull(_cursorIndexOfGuid)) {
                final String _tmpKey_11 = cursor.getString(_cursorIndexOfGuid);
                _tmpExamAttemptsCollection_1 = _collectionExamAttempts.get(_tmpKey_11);
              } else {
                _tmpExamAttemptsCollection_1 = null;
              }
              if (_tmpExamAttemptsCollection_1 == null) {
                _tmpExamAttemptsCollection_1 = new ArrayList<Integer>();
              }
              ArrayList<CardHashTagObject> _tmpHashTagsCollection_1;
              if (!cursor.isNull(_cursorIndexOfCardGuid)) {
                final String _tmpKey_12 = cursor.getString(_cursorIndexOfCardGuid);
                _tmpHashTagsCollection_1 = _collectionHashTags.get(_tmpKey_12);
              } else {
                _tmpHashTagsCollection_1 = null;
              }
              if (_tmpHashTagsCollection_1 == null) {
                _tmpHashTagsCollection_1 = new ArrayList<CardHashTagObject>();
              }
              // Comment statistics are resolved by cardGuid; null when absent.
              final CommentsStatistics _tmpCommentsStatistics;
              if (!cursor.isNull(_cursorIndexOfCardGuid)) {
                final String _tmpKey_13 = cursor.getString(_cursorIndexOfCardGuid);
                _tmpCommentsStatistics = _collectionCommentsStatistics.get(_tmpKey_13);
              } else {
                _tmpCommentsStatistics = null;
              }
              // One item per row, appended in cursor order.
              _item_1 = new FeedWithRelations();
              _item_1.feedItem = _tmpFeedItem_1;
              _item_1.cards = _tmpCardsCollection_1;
              _item_1.likes = _tmpLikesCollection_1;
              _item_1.favorites = _tmpFavoritesCollection_1;
              _item_1.mediaQualities = _tmpMediaQualitiesCollection_1;
              _item_1.examAttempts = _tmpExamAttemptsCollection_1;
              _item_1.hashTags = _tmpHashTagsCollection_1;
              _item_1.commentsStatistics = _tmpCommentsStatistics;
              _result.add(_item_1);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public n_2<FeedItem2> getFeedObservable(final String guid) {
    // Reads only the feed table, with no joins, so the result carries no relations.
    final String _sql = "SELECT * FROM feed WHERE guid IS ?";
    // One argument, the guid.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null guid binds NULL; with IS this matches a row whose guid is NULL.
    if (guid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, guid);
    }
    // The callable is passed to m0_2.c together with the database, the flag true and the table
    // name "feed".
    return m0_2.c(__db, true, new String[]{"feed"}, new Callable<FeedItem2>() {
      @Override
      public FeedItem2 call() {
        // The read runs inside a transaction, so the cursor is filled from one consistent state of
        // the table.
        __db.beginTransaction();
        try {
          // A plain cursor: no copy is requested and no cancellation signal is passed.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Resolved by name, so the code does not depend on the column order of SELECT *.
            final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
            final int _cursorIndexOfCardGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "cardGuid");
            final int _cursorIndexOfFavorites = CursorUtil.getColumnIndexOrThrow(_cursor, "favorites");
            final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
            final int _cursorIndexOfLikesCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "likesCnt");
            final int _cursorIndexOfIsLike = CursorUtil.getColumnIndexOrThrow(_cursor, "is_like");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfShow = CursorUtil.getColumnIndexOrThrow(_cursor, "show");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "is_shared");
            final int _cursorIndexOfShareCount = CursorUtil.getColumnIndexOrThrow(_cursor, "share_count");
            final int _cursorIndexOfShareViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "share_view_count");
            final int _cursorIndexOfIsShareable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_shareable");
            final int _cursorIndexOfContentTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "content_title");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
            final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pinned");
            final int _cursorIndexOfPinnedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_timestamp");
            final FeedItem2 _result;
            // Only the first row is read. If several rows share the guid, the rest are ignored,
            // and the row picked is not defined by any ORDER BY.
            if(_cursor.moveToFirst()) {
              final String _tmpGuid;
              if (_cursor.isNull(_cursorIndexOfGuid)) {
                _tmpGuid = null;
              } else {
                _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
              }
              final String _tmpCardGuid;
              if (_cursor.isNull(_cursorIndexOfCardGuid)) {
                _tmpCardGuid = null;
              } else {
                _tmpCardGuid = _cursor.getString(_cursorIndexOfCardGuid);
              }
              final int _tmpFavorites;
              _tmpFavorites = _cursor.getInt(_cursorIndexOfFavorites);
              final boolean _tmpIsFavorite;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
              _tmpIsFavorite = _tmp != 0;
              final int _tmpLikesCnt;
              _tmpLikesCnt = _cursor.getInt(_cursorIndexOfLikesCnt);
              final boolean _tmpIsLike;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsLike);
              _tmpIsLike = _tmp_1 != 0;
              final int _tmpPosition;
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
              final boolean _tmpShow;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfShow);
              _tmpShow = _tmp_2 != 0;
              final long _tmpTimestamp;
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
              final boolean _tmpIsShared;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsShared);
              _tmpIsShared = _tmp_3 != 0;
              final int _tmpShareCount;
              _tmpShareCount = _cursor.getInt(_cursorIndexOfShareCount);
              final int _tmpShareViewCount;
              _tmpShareViewCount = _cursor.getInt(_cursorIndexOfShareViewCount);
              final boolean _tmpIsShareable;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsShareable);
              _tmpIsShareable = _tmp_4 != 0;
              final String _tmpContentTitle;
              if (_cursor.isNull(_cursorIndexOfContentTitle)) {
                _tmpContentTitle = null;
              } else {
                _tmpContentTitle = _cursor.getString(_cursorIndexOfContentTitle);
              }
              final String _tmpContentType;
              if (_cursor.isNull(_cursorIndexOfContentType)) {
                _tmpContentType = null;
              } else {
                _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
              }
              final boolean _tmpIsPinned;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsPinned);
              _tmpIsPinned = _tmp_5 != 0;
              final long _tmpPinned_timestamp;
              _tmpPinned_timestamp = _cursor.getLong(_cursorIndexOfPinnedTimestamp);
              // Built with the same argument order as in the paged readers: timestamp before show.
              _result = new FeedItem2(_tmpGuid,_tmpCardGuid,_tmpFavorites,_tmpIsFavorite,_tmpLikesCnt,_tmpIsLike,_tmpPosition,_tmpTimestamp,_tmpShow,_tmpIsShared,_tmpShareCount,_tmpShareViewCount,_tmpIsShareable,_tmpContentTitle,_tmpContentType,_tmpIsPinned,_tmpPinned_timestamp);
            } else {
              // No matching row gives null; the caller of the callable receives null instead of an
              // exception.
              _result = null;
            }
            // Marked successful after the row is built. The transaction only read, so the commit
            // writes nothing.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Closed before endTransaction runs in the outer finally.
            _cursor.close();
          }
        } finally {
          // Closes the transaction even if reading a column threw.
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned only once the callable is finalized, because the callable
        // may be run again for the same bound guid.
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<FeedWithRelations> getFeedDataObjectById(final String guid) {
    // The card join here is INNER, so a feed row whose cardGuid matches no card yields no row and
    // the Maybe completes empty. There is no show or pin filter: hidden and pinned rows are found
    // as well.
    final String _sql = "SELECT f.*, attemps.attempts_count as userAttempsCount FROM feed as f INNER JOIN card AS c ON f.cardGuid = c.guid " +
            " LEFT JOIN user_exam_attempt AS attemps ON f.cardGuid = attemps.card_id AND f.guid = attemps.post_id " +
            " AND attemps.task_id IS 'null' AND attemps.training_id IS 'null' " +
            " WHERE f.guid IS ?";
    // One argument, the guid, compared with IS.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (guid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, guid);
    }
    // Maybe.fromCallable completes empty when the callable returns null, succeeds with the value
    // otherwise, and reports exceptions as errors.
    return Maybe.fromCallable(new Callable<FeedWithRelations>() {
      @Override
      public FeedWithRelations call() {
        // The main query and all seven relation queries run in one transaction, so the item and
        // its relations come from the same database state.
        __db.beginTransaction();
        try {
          // Unlike the other single reads, this query is run with the copy flag set to true.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
            final int _cursorIndexOfCardGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "cardGuid");
            final int _cursorIndexOfFavorites = CursorUtil.getColumnIndexOrThrow(_cursor, "favorites");
            final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
            final int _cursorIndexOfLikesCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "likesCnt");
            final int _cursorIndexOfIsLike = CursorUtil.getColumnIndexOrThrow(_cursor, "is_like");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfShow = CursorUtil.getColumnIndexOrThrow(_cursor, "show");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "is_shared");
            final int _cursorIndexOfShareCount = CursorUtil.getColumnIndexOrThrow(_cursor, "share_count");
            final int _cursorIndexOfShareViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "share_view_count");
            final int _cursorIndexOfIsShareable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_shareable");
            final int _cursorIndexOfContentTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "content_title");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
            final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pinned");
            final int _cursorIndexOfPinnedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_timestamp");
            final ArrayMap<String, ArrayList<CardEntity>> _collectionCards = new ArrayMap<String, ArrayList<CardEntity>>();
            final ArrayMap<String, ArrayList<Like>> _collectionLikes = new ArrayMap<String, ArrayList<Like>>();
            final ArrayMap<String, ArrayList<FavoriteObject>> _collectionFavorites = new ArrayMap<String, ArrayList<FavoriteObject>>();
            final ArrayMap<String, ArrayList<MediaQuality2>> _collectionMediaQualities = new ArrayMap<String, ArrayList<MediaQuality2>>();
            final ArrayMap<String, ArrayList<Integer>> _collectionExamAttempts = new ArrayMap<String, ArrayList<Integer>>();
            final ArrayMap<String, ArrayList<CardHashTagObject>> _collectionHashTags = new ArrayMap<String, ArrayList<CardHashTagObject>>();
            final ArrayMap<String, CommentsStatistics> _collectionCommentsStatistics = new ArrayMap<String, CommentsStatistics>();
            // Keys are collected from every row, even though only the first row becomes the
            // result. With several attempt rows joined to one feed row, the keys are the same and
            // the maps do not grow.
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfCardGuid)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfCardGuid);
                ArrayList<CardEntity> _tmpCardsCollection = _collectionCards.get(_tmpKey);
                if (_tmpCardsCollection == null) {
                  _tmpCardsCollection = new ArrayList<CardEntity>();
                  _collectionCards.put(_tmpKey, _tmpCardsCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfGuid)) {
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfGuid);
                ArrayList<Like> _tmpLikesCollection = _collectionLikes.get(_tmpKey_1);
                if (_tmpLikesCollection == null) {
                  _tmpLikesCollection = new ArrayList<Like>();
                  _collectionLikes.put(_tmpKey_1, _tmpLikesCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfGuid)) {
                final String _tmpKey_2 = _cursor.getString(_cursorIndexOfGuid);
                ArrayList<FavoriteObject> _tmpFavoritesCollection = _collectionFavorites.get(_tmpKey_2);
                if (_tmpFavoritesCollection == null) {
                  _tmpFavoritesCollection = new ArrayList<FavoriteObject>();
                  _collectionFavorites.put(_tmpKey_2, _tmpFavoritesCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfCardGuid)) {
                final String _tmpKey_3 = _cursor.getString(_cursorIndexOfCardGuid);
                ArrayList<MediaQuality2> _tmpMediaQualitiesCollection = _collectionMediaQualities.get(_tmpKey_3);
                if (_tmpMediaQualitiesCollection == null) {
                  _tmpMediaQualitiesCollection = new ArrayList<MediaQuality2>();
                  _collectionMediaQualities.put(_tmpKey_3, _tmpMediaQualitiesCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfGuid)) {
                final String _tmpKey_4 = _cursor.getString(_cursorIndexOfGuid);
                ArrayList<Integer> _tmpExamAttemptsCollection = _collectionExamAttempts.get(_tmpKey_4);
                if (_tmpExamAttemptsCollection == null) {
                  _tmpExamAttemptsCollection = new ArrayList<Integer>();
                  _collectionExamAttempts.put(_tmpKey_4, _tmpExamAttemptsCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfCardGuid)) {
                final String _tmpKey_5 = _cursor.getString(_cursorIndexOfCardGuid);
                ArrayList<CardHashTagObject> _tmpHashTagsCollection = _collectionHashTags.get(_tmpKey_5);
                if (_tmpHashTagsCollection == null) {
                  _tmpHashTagsCollection = new ArrayList<CardHashTagObject>();
                  _collectionHashTags.put(_tmpKey_5, _tmpHashTagsCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfCardGuid)) {
                final String _tmpKey_6 = _cursor.getString(_cursorIndexOfCardGuid);
                _collectionCommentsStatistics.put(_tmpKey_6, null);
              }
            }
            // Rewind so that moveToFirst below lands on the same first row the key pass saw.
            _cursor.moveToPosition(-1);
            // Relations are loaded before the result is built, still inside the transaction opened
            // above.
            __fetchCards(_collectionCards);
            __fetchLikes(_collectionLikes);
            __fetchFavorites(_collectionFavorites);
            __fetchMediaQualities(_collectionMediaQualities);
            __fetchExamAttempts(_collectionExamAttempts);
            __fetchHashTags(_collectionHashTags);
            __fetchCommentsStatistics(_collectionCommentsStatistics);
            final FeedWithRelations _result;
            // Only the first row is turned into a result; an empty cursor leads to null and thus
            // an empty Maybe.
            if(_cursor.moveToFirst()) {
              final FeedItem2 _tmpFeedItem;
              // Negated form of the all-NULL test: any non-null feed column leads to building the
              // FeedItem2, otherwise it is null.
              if (!(_cursor.isNull(_cursorIndexOfGuid) && _cursor.isNull(_cursorIndexOfCardGuid) && _cursor.isNull(_cursorIndexOfFavorites) && _cursor.isNull(_cursorIndexOfIsFavorite) && _cursor.isNull(_cursorIndexOfLikesCnt) && _cursor.isNull(_cursorIndexOfIsLike) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfShow) && _cursor.isNull(_cursorIndexOfTimestamp) && _cursor.isNull(_cursorIndexOfIsShared) && _cursor.isNull(_cursorIndexOfShareCount) && _cursor.isNull(_cursorIndexOfShareViewCount) && _cursor.isNull(_cursorIndexOfIsShareable) && _cursor.isNull(_cursorIndexOfContentTitle) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfIsPinned) && _cursor.isNull(_cursorIndexOfPinnedTimestamp))) {
                final String _tmpGuid;
                if (_cursor.isNull(_cursorIndexOfGuid)) {
                  _tmpGuid = null;
                } else {
                  _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
                }
                final String _tmpCardGuid;
                if (_cursor.isNull(_cursorIndexOfCardGuid)) {
                  _tmpCardGuid = null;
                } else {
                  _tmpCardGuid = _cursor.getString(_cursorIndexOfCardGuid);
                }
                final int _tmpFavorites;
                _tmpFavorites = _cursor.getInt(_cursorIndexOfFavorites);
                final boolean _tmpIsFavorite;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
                _tmpIsFavorite = _tmp != 0;
                final int _tmpLikesCnt;
                _tmpLikesCnt = _cursor.getInt(_cursorIndexOfLikesCnt);
                final boolean _tmpIsLike;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsLike);
                _tmpIsLike = _tmp_1 != 0;
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                final boolean _tmpShow;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfShow);
                _tmpShow = _tmp_2 != 0;
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final boolean _tmpIsShared;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsShared);
                _tmpIsShared = _tmp_3 != 0;
                final int _tmpShareCount;
                _tmpShareCount = _cursor.getInt(_cursorIndexOfShareCount);
                final int _tmpShareViewCount;
                _tmpShareViewCount = _cursor.getInt(_cursorIndexOfShareViewCount);
                final boolean _tmpIsShareable;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsShareable);
                _tmpIsShareable = _tmp_4 != 0;
                final String _tmpContentTitle;
                if (_cursor.isNull(_cursorIndexOfContentTitle)) {
                  _tmpContentTitle = null;
                } else {
                  _tmpContentTitle = _cursor.getString(_cursorIndexOfContentTitle);
                }
                final String _tmpContentType;
                if (_cursor.isNull(_cursorIndexOfContentType)) {
                  _tmpContentType = null;
                } else {
                  _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
                }
                final boolean _tmpIsPinned;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsPinned);
                _tmpIsPinned = _tmp_5 != 0;
                final long _tmpPinned_timestamp;
                _tmpPinned_timestamp = _cursor.getLong(_cursorIndexOfPinnedTimestamp);
                // Same constructor argument order, with timestamp before show.
                _tmpFeedItem = new FeedItem2(_tmpGuid,_tmpCardGuid,_tmpFavorites,_tmpIsFavorite,_tmpLikesCnt,_tmpIsLike,_tmpPosition,_tmpTimestamp,_tmpShow,_tmpIsShared,_tmpShareCount,_tmpShareViewCount,_tmpIsShareable,_tmpContentTitle,_tmpContentType,_tmpIsPinned,_tmpPinned_timestamp);
              }  else  {
                _tmpFeedItem = null;
              }
              // Relations are resolved exactly as in the paged readers, with an empty list for a
              // NULL or missing key.
              ArrayList<CardEntity> _tmpCardsCollection_1;
              if (!_cursor.isNull(_cursorIndexOfCardGuid)) {
                final String _tmpKey_7 = _cursor.getString(_cursorIndexOfCardGuid);
                _tmpCardsCollection_1 = _collectionCards.get(_tmpKey_7);
              } else {
                _tmpCardsCollection_1 = null;
              }
              if (_tmpCardsCollection_1 == null) {
                _tmpCardsCollection_1 = new ArrayList<CardEntity>();
              }
              ArrayList<Like> _tmpLikesCollection_1;
              if (!_cursor.isNull(_cursorIndexOfGuid)) {
                final String _tmpKey_8 = _cursor.getString(_cursorIndexOfGuid);
                _tmpLikesCollection_1 = _collectionLikes.get(_tmpKey_8);
              } else {
                _tmpLikesCollection_1 = null;
              }
              if (_tmpLikesCollection_1 == null) {
                _tmpLikesCollection_1 = new ArrayList<Like>();
              }
              ArrayList<FavoriteObject> _tmpFavoritesCollection_1;
              if (!_cursor.isNull(_cursorIndexOfGuid)) {
                final String _tmpKey_9 = _cursor.getString(_cursorIndexOfGuid);
                _tmpFavoritesCollection_1 = _collectionFavorites.get(_tmpKey_9);
              } else {
                _tmpFavoritesCollection_1 = null;
              }
              if (_tmpFavoritesCollection_1 == null) {
                _tmpFavoritesCollection_1 = new ArrayList<FavoriteObject>();
              }
              ArrayList<MediaQuality2> _tmpMediaQualitiesCollection_1;
              if (!_cursor.isNull(_cursorIndexOfCardGuid)) {
                final String _tmpKey_10 = _cursor.getString(_cursorIndexOfCardGuid);
                _tmpMediaQualitiesCollection_1 = _collectionMediaQualities.get(_tmpKey_10);
              } else {
                _tmpMediaQualitiesCollection_1 = null;
              }
              if (_tmpMediaQualitiesCollection_1 == null) {
                _tmpMediaQualitiesCollection_1 = new ArrayList<MediaQuality2>();
              }
              ArrayList<Integer> _tmpExamAttemptsCollection_1;
              if (!_cursor.isNull(_cursorIndexOfGuid)) {
                final String _tmpKey_11 = _cursor.getString(_cursorIndexOfGuid);
                _tmpExamAttemptsCollection_1 = _collectionExamAttempts.get(_tmpKey_11);
              } else {
                _tmpExamAttemptsCollection_1 = null;
              }
              if (_tmpExamAttemptsCollection_1 == null) {
                _tmpExamAttemptsCollection_1 = new ArrayList<Integer>();
              }
              ArrayList<CardHashTagObject> _tmpHashTagsCollection_1;
              if (!_cursor.isNull(_cursorIndexOfCardGuid)) {
                final String _tmpKey_12 = _cursor.getString(_cursorIndexOfCardGuid);
                _tmpHashTagsCollection_1 = _collectionHashTags.get(_tmpKey_12);
              } else {
                _tmpHashTagsCollection_1 = null;
              }
              if (_tmpHashTagsCollection_1 == null) {
                _tmpHashTagsCollection_1 = new ArrayList<CardHashTagObject>();
              }
              // Null when the card has no statistics row.
              final CommentsStatistics _tmpCommentsStatistics;
              if (!_cursor.isNull(_cursorIndexOfCardGuid)) {
                final String _tmpKey_13 = _cursor.getString(_cursorIndexOfCardGuid);
                _tmpCommentsStatistics = _collectionCommentsStatistics.get(_tmpKey_13);
              } else {
                _tmpCommentsStatistics = null;
              }
              // The single result object; its lists come straight from the fetch maps.
              _result = new FeedWithRelations();
              _result.feedItem = _tmpFeedItem;
              _result.cards = _tmpCardsCollection_1;
              _result.likes = _tmpLikesCollection_1;
              _result.favorites = _tmpFavoritesCollection_1;
              _result.mediaQualities = _tmpMediaQualitiesCollection_1;
              _result.examAttempts = _tmpExamAttemptsCollection_1;
              _result.hashTags = _tmpHashTagsCollection_1;
              _result.commentsStatistics = _tmpCommentsStatistics;
            } else {
              // Returning null makes the Maybe complete without a value rather than emit a null.
              _result = null;
            }
            // Commits the read-only transaction only after every relation was attached.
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
        // The query object is returned to the pool when the callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<List<String>> getExistedFeed(final List<String> guids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Returns the subset of the given guids that already exist in feed.
    _stringBuilder.append("SELECT guid FROM feed WHERE guid IN (");
    // One placeholder per guid. An empty list yields IN (), so the query returns no row and the
    // Maybe succeeds with an empty list.
    final int _inputSize = guids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // Argument count equals the list size; more than RoomDatabase.MAX_BIND_PARAMETER_CNT guids are
    // not split into batches here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Bound in list order. Duplicates in the input bind twice but still produce each stored guid
    // once, because IN only tests membership.
    for (String _item : guids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The list is never null, so this Maybe succeeds with a possibly empty list rather than
    // completing empty.
    return Maybe.fromCallable(new Callable<List<String>>() {
      @Override
      public List<String> call() {
        // The read is wrapped in a transaction like the other single reads.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Has no ORDER BY, so the result order need not follow the input order.
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final String _item_1;
              // Column 0 is guid. A NULL guid can be added as null only if such a row matched,
              // which IN with bound values never does.
              if (_cursor.isNull(0)) {
                _item_1 = null;
              } else {
                _item_1 = _cursor.getString(0);
              }
              _result.add(_item_1);
            }
            // Committed only after all rows have been copied out.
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
        // The query object is returned to the pool when the callable is finalized.
        _statement.release();
      }
    });
  }

  /**
   * Fills each list in the map with the card rows whose guid equals the list's key. The lists are
   * the same objects the caller later attaches to items, so filling them in place is how results
   * get back to the caller.
   */
  private void __fetchCards(final ArrayMap<String, ArrayList<CardEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty key set returns without running a query, so a page whose rows all lack a cardGuid
    // costs nothing here.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in batches within the bind-argument limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each batch map holds at most RoomDatabase.MAX_BIND_PARAMETER_CNT (999) keys, one bind
      // argument each.
      ArrayMap<String, ArrayList<CardEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<CardEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The batch map receives the original list object, not a copy, so rows added by the
        // recursive call land in the caller's list directly.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full batch is fetched at once. Example: 2100 keys give batches of 999 and 999 here,
        // and the remaining 102 are fetched after the loop.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchCards(_tmpInnerMap);
          // A new map is started rather than clearing the old one; the lists held by the old map
          // are already filled.
          _tmpInnerMap = new ArrayMap<String, ArrayList<CardEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Fetches the final partial batch; it is skipped when the key count is an exact multiple of
      // 999.
      if (_tmpIndex > 0) {
        __fetchCards(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The columns are selected in a fixed order that the hard-coded indexes below rely on; adding
    // or moving a column means updating those indexes.
    _stringBuilder.append("SELECT `guid`,`type`,`label`,`imageUrl`,`description`,`timestamp`,`favoriteCnt`,`likesCnt`,`specialCSV`,`attempt_count` FROM `card` WHERE `guid` IN (");
    // Within the limit, one placeholder per key; for three keys the clause reads IN (?,?,?).
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The key set iterates in the map's index order, so argument i is the i-th key. The order does
    // not affect the result, since IN only tests membership.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Runs outside any transaction of its own; the callers run it while their own page or single
    // read is open.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the guid column cannot be found, the method returns at once and every list stays empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "guid");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions following the SELECT list: guid is 0 and attempt_count is 9.
      final int _cursorIndexOfGuid = 0;
      final int _cursorIndexOfType = 1;
      final int _cursorIndexOfLabel = 2;
      final int _cursorIndexOfImageUrl = 3;
      final int _cursorIndexOfDescription = 4;
      final int _cursorIndexOfTimestamp = 5;
      final int _cursorIndexOfFavoriteCnt = 6;
      final int _cursorIndexOfLikesCnt = 7;
      final int _cursorIndexOfSpecialCSV = 8;
      final int _cursorIndexOfAttemptCount = 9;
      while (_cursor.moveToNext()) {
        // Rows with a NULL key are skipped, since no list could be keyed by them.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          // A key with no list in the map is skipped; each matched row adds one CardEntity to its
          // key's list, so duplicate card rows would add twice.
          final ArrayList<CardEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final CardEntity _item_1;
            final String _tmpGuid;
            if (_cursor.isNull(_cursorIndexOfGuid)) {
              _tmpGuid = null;
            } else {
              _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            // Unlike the feed readers, a NULL timestamp stays null here because it is read into a
            // Long.
            final Long _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            final int _tmpFavoriteCnt;
            _tmpFavoriteCnt = _cursor.getInt(_cursorIndexOfFavoriteCnt);
            final int _tmpLikesCnt;
            _tmpLikesCnt = _cursor.getInt(_cursorIndexOfLikesCnt);
            final String _tmpSpecialCSV;
            if (_cursor.isNull(_cursorIndexOfSpecialCSV)) {
              _tmpSpecialCSV = null;
            } else {
              _tmpSpecialCSV = _cursor.getString(_cursorIndexOfSpecialCSV);
            }
            // attempt_count is read into an Integer, so NULL stays null instead of becoming 0.
            final Integer _tmpAttemptCount;
            if (_cursor.isNull(_cursorIndexOfAttemptCount)) {
              _tmpAttemptCount = null;
            } else {
              _tmpAttemptCount = _cursor.getInt(_cursorIndexOfAttemptCount);
            }
            // The ten values are passed in SELECT order; integer columns read as 0 when NULL.
            _item_1 = new CardEntity(_tmpGuid,_tmpType,_tmpLabel,_tmpImageUrl,_tmpDescription,_tmpTimestamp,_tmpFavoriteCnt,_tmpLikesCnt,_tmpSpecialCSV,_tmpAttemptCount);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // The cursor is closed even when the early return or a read exception leaves the loop.
      _cursor.close();
    }
  }

  /**
   * Same batching scheme as __fetchCards, for likes keyed by feed guid and matched against
   * likes.objectGuid.
   */
  private void __fetchLikes(final ArrayMap<String, ArrayList<Like>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      // A page whose rows all have a NULL guid ends here, and the like lists built later are
      // empty.
      return;
    }
    // Too many keys for one query: fetch in batches within the bind-argument limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<Like>> _tmpInnerMap = new ArrayMap<String, ArrayList<Like>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // The same split at 999 keys; recursion happens only on batches at or below the limit, so
        // it never goes more than one level deep.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchLikes(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Like>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchLikes(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects by objectGuid. The keys are feed guids, so the likes attached are those whose
    // objectGuid equals the feed row's guid.
    _stringBuilder.append("SELECT `objectGuid`,`taskGuid`,`cardGuid`,`type`,`isAdd`,`isSent`,`createdAt` FROM `likes` WHERE `objectGuid` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Returns at once if objectGuid is missing from the result.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "objectGuid");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions follow the SELECT list, with objectGuid at 0 and createdAt at 6.
      final int _cursorIndexOfObjectGuid = 0;
      final int _cursorIndexOfTaskGuid = 1;
      final int _cursorIndexOfCardGuid = 2;
      final int _cursorIndexOfType = 3;
      final int _cursorIndexOfIsAdd = 4;
      final int _cursorIndexOfIsSent = 5;
      final int _cursorIndexOfCreatedAt = 6;
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          final ArrayList<Like> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Like _item_1;
            final String _tmpObjectGuid;
            if (_cursor.isNull(_cursorIndexOfObjectGuid)) {
              _tmpObjectGuid = null;
            } else {
              _tmpObjectGuid = _cursor.getString(_cursorIndexOfObjectGuid);
            }
            final String _tmpTaskGuid;
            if (_cursor.isNull(_cursorIndexOfTaskGuid)) {
              _tmpTaskGuid = null;
            } else {
              _tmpTaskGuid = _cursor.getString(_cursorIndexOfTaskGuid);
            }
            final String _tmpCardGuid;
            if (_cursor.isNull(_cursorIndexOfCardGuid)) {
              _tmpCardGuid = null;
            } else {
              _tmpCardGuid = _cursor.getString(_cursorIndexOfCardGuid);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final boolean _tmpIsAdd;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAdd);
            // isAdd and isSent are stored as integers; any non-zero value reads as true.
            _tmpIsAdd = _tmp != 0;
            final boolean _tmpIsSent;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSent);
            _tmpIsSent = _tmp_1 != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            // Every like row matching the key is appended, in cursor order, which no ORDER BY
            // fixes.
            _item_1 = new Like(_tmpObjectGuid,_tmpTaskGuid,_tmpCardGuid,_tmpType,_tmpIsAdd,_tmpIsSent,_tmpCreatedAt);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Favorite counterpart of __fetchLikes, keyed by feed guid and matched on favorite.objectGuid.
   */
  private void __fetchFavorites(final ArrayMap<String, ArrayList<FavoriteObject>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in batches within the bind-argument limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<FavoriteObject>> _tmpInnerMap = new ArrayMap<String, ArrayList<FavoriteObject>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          // Batches of at most 999 keys are fetched recursively into the shared lists.
          __fetchFavorites(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<FavoriteObject>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchFavorites(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The column order here differs from likes: cardGuid comes sixth, after isSent, and the
    // indexes below follow that.
    _stringBuilder.append("SELECT `objectGuid`,`taskGuid`,`type`,`isAdd`,`isSent`,`cardGuid`,`createdAt` FROM `favorite` WHERE `objectGuid` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Returns at once when the key column is absent.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "objectGuid");
      if (_itemKeyIndex == -1) {
        return;
      }
      // cardGuid sits at index 5 and createdAt at 6, matching the SELECT list rather than the
      // likes layout.
      final int _cursorIndexOfObjectGuid = 0;
      final int _cursorIndexOfTaskGuid = 1;
      final int _cursorIndexOfType = 2;
      final int _cursorIndexOfIsAdd = 3;
      final int _cursorIndexOfIsSent = 4;
      final int _cursorIndexOfCardGuid = 5;
      final int _cursorIndexOfCreatedAt = 6;
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          final ArrayList<FavoriteObject> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final FavoriteObject _item_1;
            final String _tmpObjectGuid;
            if (_cursor.isNull(_cursorIndexOfObjectGuid)) {
              _tmpObjectGuid = null;
            } else {
              _tmpObjectGuid = _cursor.getString(_cursorIndexOfObjectGuid);
            }
            final String _tmpTaskGuid;
            if (_cursor.isNull(_cursorIndexOfTaskGuid)) {
              _tmpTaskGuid = null;
            } else {
              _tmpTaskGuid = _cursor.getString(_cursorIndexOfTaskGuid);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final boolean _tmpIsAdd;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAdd);
            _tmpIsAdd = _tmp != 0;
            final boolean _tmpIsSent;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSent);
            _tmpIsSent = _tmp_1 != 0;
            final String _tmpCardGuid;
            if (_cursor.isNull(_cursorIndexOfCardGuid)) {
              _tmpCardGuid = null;
            } else {
              _tmpCardGuid = _cursor.getString(_cursorIndexOfCardGuid);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            // Arguments in the FavoriteObject constructor order, which follows the SELECT list.
            _item_1 = new FavoriteObject(_tmpObjectGuid,_tmpTaskGuid,_tmpType,_tmpIsAdd,_tmpIsSent,_tmpCardGuid,_tmpCreatedAt);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills media-quality lists. The caller keys this map by the feed row's cardGuid, so the lists
   * hold media_quality rows whose id equals that cardGuid.
   */
  private void __fetchMediaQualities(final ArrayMap<String, ArrayList<MediaQuality2>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in batches within the bind-argument limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<MediaQuality2>> _tmpInnerMap = new ArrayMap<String, ArrayList<MediaQuality2>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          // Oversized key sets are split into 999-key batches like the other fetchers.
          __fetchMediaQualities(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<MediaQuality2>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchMediaQualities(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Matched on the id column. Every media_quality row with that id, one per quality variant, is
    // appended to the list.
    _stringBuilder.append("SELECT `id`,`child_id`,`sub_child_id`,`owner_type`,`type`,`name`,`format`,`width`,`height`,`size`,`url` FROM `media_quality` WHERE `id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is id; if it is missing, the lists stay empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Eleven fixed positions, id at 0 through url at 10.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfChildId = 1;
      final int _cursorIndexOfSubChildId = 2;
      final int _cursorIndexOfOwnerType = 3;
      final int _cursorIndexOfType = 4;
      final int _cursorIndexOfName = 5;
      final int _cursorIndexOfFormat = 6;
      final int _cursorIndexOfWidth = 7;
      final int _cursorIndexOfHeight = 8;
      final int _cursorIndexOfSize = 9;
      final int _cursorIndexOfUrl = 10;
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          final ArrayList<MediaQuality2> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final MediaQuality2 _item_1;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpChildId;
            if (_cursor.isNull(_cursorIndexOfChildId)) {
              _tmpChildId = null;
            } else {
              _tmpChildId = _cursor.getString(_cursorIndexOfChildId);
            }
            final String _tmpSubChildId;
            if (_cursor.isNull(_cursorIndexOfSubChildId)) {
              _tmpSubChildId = null;
            } else {
              _tmpSubChildId = _cursor.getString(_cursorIndexOfSubChildId);
            }
            final String _tmpOwnerType;
            if (_cursor.isNull(_cursorIndexOfOwnerType)) {
              _tmpOwnerType = null;
            } else {
              _tmpOwnerType = _cursor.getString(_cursorIndexOfOwnerType);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpFormat;
            if (_cursor.isNull(_cursorIndexOfFormat)) {
              _tmpFormat = null;
            } else {
              _tmpFormat = _cursor.getString(_cursorIndexOfFormat);
            }
            final int _tmpWidth;
            _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
            final int _tmpHeight;
            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
            final double _tmpSize;
            // Size is read as a double; width and height are ints and read as 0 when NULL.
            _tmpSize = _cursor.getDouble(_cursorIndexOfSize);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            // Appended in cursor order; the list is not sorted by width, height or size.
            _item_1 = new MediaQuality2(_tmpId,_tmpChildId,_tmpSubChildId,_tmpOwnerType,_tmpType,_tmpName,_tmpFormat,_tmpWidth,_tmpHeight,_tmpSize,_tmpUrl);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Collects attempts_count values per post. The caller keys the map by feed guid and matches it
   * against user_exam_attempt.post_id.
   */
  private void __fetchExamAttempts(final ArrayMap<String, ArrayList<Integer>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in batches within the bind-argument limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<Integer>> _tmpInnerMap = new ArrayMap<String, ArrayList<Integer>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          // Same 999-key batching as the other list fetchers.
          __fetchExamAttempts(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Integer>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchExamAttempts(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Rows are matched on post_id alone, without the card, task or training conditions used in the
    // paged queries' join, so the list can hold more values than that join matches.
    _stringBuilder.append("SELECT `attempts_count`,`post_id` FROM `user_exam_attempt` WHERE `post_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Looks up post_id by name, because it is the second selected column and not the first.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "post_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Only attempts_count at index 0 is read as data; post_id serves only as the key.
      final int _cursorIndexOfAttemptsCount = 0;
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          final ArrayList<Integer> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Integer _item_1;
            // A NULL count is kept as a null entry. Example: post p1 with rows 2 and NULL gives
            // the list [2, null].
            if (_cursor.isNull(_cursorIndexOfAttemptsCount)) {
              _item_1 = null;
            } else {
              _item_1 = _cursor.getInt(_cursorIndexOfAttemptsCount);
            }
            // The list may therefore contain nulls, and callers unboxing its entries must check
            // for them.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills hashtag lists keyed by cardGuid from card_hashtag rows whose parentId matches.
   */
  private void __fetchHashTags(final ArrayMap<String, ArrayList<CardHashTagObject>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in batches within the bind-argument limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<CardHashTagObject>> _tmpInnerMap = new ArrayMap<String, ArrayList<CardHashTagObject>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          // Keys over 999 are fetched in batches like the other list fetchers.
          __fetchHashTags(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<CardHashTagObject>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchHashTags(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The position column is selected but not used for ordering; the query has no ORDER BY.
    _stringBuilder.append("SELECT `parentId`,`tag`,`position` FROM `card_hashtag` WHERE `parentId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Returns at once if parentId cannot be found.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions: parentId 0, tag 1, position 2.
      final int _cursorIndexOfParentId = 0;
      final int _cursorIndexOfTag = 1;
      final int _cursorIndexOfPosition = 2;
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          final ArrayList<CardHashTagObject> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final CardHashTagObject _item_1;
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            final String _tmpTag;
            if (_cursor.isNull(_cursorIndexOfTag)) {
              _tmpTag = null;
            } else {
              _tmpTag = _cursor.getString(_cursorIndexOfTag);
            }
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            // Tags are appended in cursor order, so callers wanting them in position order must
            // sort by getPosition themselves.
            _item_1 = new CardHashTagObject(_tmpParentId,_tmpTag,_tmpPosition);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Unlike the list fetchers, this one replaces map values: each key seeded with null receives a
   * CommentsStatistics object if a row exists for that card_id.
   */
  private void __fetchCommentsStatistics(final ArrayMap<String, CommentsStatistics> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in batches and copy each batch's results back.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, CommentsStatistics> _tmpInnerMap = new ArrayMap<String, CommentsStatistics>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Batch maps are seeded with null instead of sharing values, because results are new
        // objects and not list contents.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchCommentsStatistics(_tmpInnerMap);
          // Copies each batch's results back into the caller's map; without this putAll the
          // statistics found for batches would be lost.
          _map.putAll((java.util.Map<String, CommentsStatistics>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, CommentsStatistics>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchCommentsStatistics(_tmpInnerMap);
        // The last partial batch is copied back the same way.
        _map.putAll((java.util.Map<String, CommentsStatistics>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // card_id is selected third, after the two counts, and is found by name below.
    _stringBuilder.append("SELECT `total_comments_count`,`user_comments_count`,`card_id` FROM `comments_statistics` WHERE `card_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the card_id column is missing, the method returns early and every key keeps its null
      // value.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "card_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // The two counts sit at fixed positions 0 and 1.
      final int _cursorIndexOfTotalCommentsCount = 0;
      final int _cursorIndexOfUserCommentsCount = 1;
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          // containsKey is used because the seeded values are null, so get() could not tell an
          // absent key from a seeded one.
          if (_map.containsKey(_tmpKey)) {
            final CommentsStatistics _item_1;
            // NULL counts read as 0 through getInt, so a statistics row with NULL totals becomes 0
            // and 0.
            _item_1 = new CommentsStatistics(_cursor.getInt(_cursorIndexOfTotalCommentsCount),_cursor.getInt(_cursorIndexOfUserCommentsCount));
            // If several rows share one card_id, each put overwrites the last, and the final row
            // in cursor order wins.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Pages visible unpinned rows of every card type, newest timestamp first. It has the same join
   * as the filtered variants but no type filter, so rows without a matching card stay included.
   */
  @Override
  public DataSource.Factory<Integer, FeedWithRelations> getFeeds() {
    final String _sql = "SELECT f.*, attemps.attempts_count as userAttempsCount FROM feed as f LEFT JOIN card AS c ON f.cardGuid = c.guid LEFT JOIN user_exam_attempt AS attemps ON f.cardGuid = attemps.card_id AND f.guid = attemps.post_id  AND attemps.task_id IS 'null' AND attemps.training_id IS 'null'  WHERE show = 1 and is_pinned = 0 ORDER BY timestamp DESC ";
    // No arguments; the SQL text is fixed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, FeedWithRelations>() {
      @Override
      public LimitOffsetDataSource<FeedWithRelations> create() {
        // Observes the same eight tables, so a new insert into feed invalidates the current
        // source.
        return new LimitOffsetDataSource<FeedWithRelations>(__db, _statement, true, true, "card","likes","favorite","media_quality","user_exam_attempt","card_hashtag","comments_statistics","feed") {
          @Override
          protected List<FeedWithRelations> convertRows(final Cursor cursor) {
            final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(cursor, "guid");
            final int _cursorIndexOfCardGuid = CursorUtil.getColumnIndexOrThrow(cursor, "cardGuid");
            final int _cursorIndexOfFavorites = CursorUtil.getColumnIndexOrThrow(cursor, "favorites");
            final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "is_favorite");
            final int _cursorIndexOfLikesCnt = CursorUtil.getColumnIndexOrThrow(cursor, "likesCnt");
            final int _cursorIndexOfIsLike = CursorUtil.getColumnIndexOrThrow(cursor, "is_like");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(cursor, "position");
            final int _cursorIndexOfShow = CursorUtil.getColumnIndexOrThrow(cursor, "show");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(cursor, "is_shared");
            final int _cursorIndexOfShareCount = CursorUtil.getColumnIndexOrThrow(cursor, "share_count");
            final int _cursorIndexOfShareViewCount = CursorUtil.getColumnIndexOrThrow(cursor, "share_view_count");
            final int _cursorIndexOfIsShareable = CursorUtil.getColumnIndexOrThrow(cursor, "is_shareable");
            final int _cursorIndexOfContentTitle = CursorUtil.getColumnIndexOrThrow(cursor, "content_title");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(cursor, "content_type");
            final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(cursor, "is_pinned");
            final int _cursorIndexOfPinnedTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "pinned_timestamp");
            final ArrayMap<String, ArrayList<CardEntity>> _collectionCards = new ArrayMap<String, ArrayList<CardEntity>>();
            final ArrayMap<String, ArrayList<Like>> _collectionLikes = new ArrayMap<String, ArrayList<Like>>();
            final ArrayMap<String, ArrayList<FavoriteObject>> _collectionFavorites = new ArrayMap<String, ArrayList<FavoriteObject>>();
            final ArrayMap<String, ArrayList<MediaQuality2>> _collectionMediaQualities = new ArrayMap<String, ArrayList<MediaQuality2>>();
            final ArrayMap<String, ArrayList<Integer>> _collectionExamAttempts = new ArrayMap<String, ArrayList<Integer>>();
            final ArrayMap<String, ArrayList<CardHashTagObject>> _collectionHashTags = new ArrayMap<String, ArrayList<CardHashTagObject>>();
            final ArrayMap<String, CommentsStatistics> _collectionCommentsStatistics = new ArrayMap<String, CommentsStatistics>();
            // Gathers relation keys for this page only, not for the whole table.
            while (cursor.moveToNext()) {
              if (!cursor.isNull(_cursorIndexOfCardGuid)) {
                final String _tmpKey = cursor.getString(_cursorIndexOfCardGuid);
                ArrayList<CardEntity> _tmpCardsCollection = _collectionCards.get(_tmpKey);
                if (_tmpCardsCollection == null) {
                  _tmpCardsCollection = new ArrayList<CardEntity>();
                  _collectionCards.put(_tmpKey, _tmpCardsCollection);
                }
              }
              if (!cursor.isNull(_cursorIndexOfGuid)) {
                final String _tmpKey_1 = cursor.getString(_cursorIndexOfGuid);
                ArrayList<Like> _tmpLikesCollection = _collectionLikes.get(_tmpKey_1);
                if (_tmpLikesCollection == null) {
                  _tmpLikesCollection = new ArrayList<Like>();
                  _collectionLikes.put(_tmpKey_1, _tmpLikesCollection);
                }
              }
              if (!cursor.isNull(_cursorIndexOfGuid)) {
                final String _tmpKey_2 = cursor.getString(_cursorIndexOfGuid);
                ArrayList<FavoriteObject> _tmpFavoritesCollection = _collectionFavorites.get(_tmpKey_2);
                if (_tmpFavoritesCollection == null) {
                  _tmpFavoritesCollection = new ArrayList<FavoriteObject>();
                  _collectionFavorites.put(_tmpKey_2, _tmpFavoritesCollection);
                }
              }
              if (!cursor.isNull(_cursorIndexOfCardGuid)) {
                final String _tmpKey_3 = cursor.getString(_cursorIndexOfCardGuid);
                ArrayList<MediaQuality2> _tmpMediaQualitiesCollection = _collectionMediaQualities.get(_tmpKey_3);
                if (_tmpMediaQualitiesCollection == null) {
                  _tmpMediaQualitiesCollection = new ArrayList<MediaQuality2>();
                  _collectionMediaQualities.put(_tmpKey_3, _tmpMediaQualitiesCollection);
                }
              }
              if (!cursor.isNull(_cursorIndexOfGuid)) {
                final String _tmpKey_4 = cursor.getString(_cursorIndexOfGuid);
                ArrayList<Integer> _tmpExamAttemptsCollection = _collectionExamAttempts.get(_tmpKey_4);
                if (_tmpExamAttemptsCollection == null) {
                  _tmpExamAttemptsCollection = new ArrayList<Integer>();
                  _collectionExamAttempts.put(_tmpKey_4, _tmpExamAttemptsCollection);
                }
              }
              if (!cursor.isNull(_cursorIndexOfCardGuid)) {
                final String _tmpKey_5 = cursor.getString(_cursorIndexOfCardGuid);
                ArrayList<CardHashTagObject> _tmpHashTagsCollection = _collectionHashTags.get(_tmpKey_5);
                if (_tmpHashTagsCollection == null) {
                  _tmpHashTagsCollection = new ArrayList<CardHashTagObject>();
                  _collectionHashTags.put(_tmpKey_5, _tmpHashTagsCollection);
                }
              }
              if (!cursor.isNull(_cursorIndexOfCardGuid)) {
                final String _tmpKey_6 = cursor.getString(_cursorIndexOfCardGuid);
                _collectionCommentsStatistics.put(_tmpKey_6, null);
              }
            }
            // Rewinds the cursor so that the build loop starts from row 0.
            cursor.moveToPosition(-1);
            __fetchCards(_collectionCards);
            __fetchLikes(_collectionLikes);
            __fetchFavorites(_collectionFavorites);
            __fetchMediaQualities(_collectionMediaQualities);
            __fetchExamAttempts(_collectionExamAttempts);
            __fetchHashTags(_collectionHashTags);
            __fetchCommentsStatistics(_collectionCommentsStatistics);
            // The list holds one item per page row.
            final List<FeedWithRelations> _result = new ArrayList<FeedWithRelations>(cursor.getCount());
            while(cursor.moveToNext()) {
              final FeedWithRelations _item;
              final FeedItem2 _tmpFeedItem;
              // A feedItem is null only if all 17 feed columns read NULL.
              if (cursor.isNull(_cursorIndexOfGuid) && cursor.isNull(_cursorIndexOfCardGuid) && cursor.isNull(_cursorIndexOfFavorites) && cursor.isNull(_cursorIndexOfIsFavorite) && cursor.isNull(_cursorIndexOfLikesCnt) && cursor.isNull(_cursorIndexOfIsLike) && cursor.isNull(_cursorIndexOfPosition) && cursor.isNull(_cursorIndexOfShow) && cursor.isNull(_cursorIndexOfTimestamp) && cursor.isNull(_cursorIndexOfIsShared) && cursor.isNull(_cursorIndexOfShareCount) && cursor.isNull(_cursorIndexOfShareViewCount) && cursor.isNull(_cursorIndexOfIsShareable) && cursor.isNull(_cursorIndexOfContentTitle) && cursor.isNull(_cursorIndexOfContentType) && cursor.isNull(_cursorIndexOfIsPinned) && cursor.isNull(_cursorIndexOfPinnedTimestamp)) {
                _tmpFeedItem = null;
              } else {
                final String _tmpGuid;
                if (cursor.isNull(_cursorIndexOfGuid)) {
                  _tmpGuid = null;
                } else {
                  _tmpGuid = cursor.getString(_cursorIndexOfGuid);
                }
                final String _tmpCardGuid;
                if (cursor.isNull(_cursorIndexOfCardGuid)) {
                  _tmpCardGuid = null;
                } else {
                  _tmpCardGuid = cursor.getString(_cursorIndexOfCardGuid);
                }
                final int _tmpFavorites;
                _tmpFavorites = cursor.getInt(_cursorIndexOfFavorites);
                final boolean _tmpIsFavorite;
                final int _tmp;
                _tmp = cursor.getInt(_cursorIndexOfIsFavorite);
                _tmpIsFavorite = _tmp != 0;
                final int _tmpLikesCnt;
                _tmpLikesCnt = cursor.getInt(_cursorIndexOfLikesCnt);
                final boolean _tmpIsLike;
                final int _tmp_1;
                _tmp_1 = cursor.getInt(_cursorIndexOfIsLike);
                _tmpIsLike = _tmp_1 != 0;
                final int _tmpPosition;
                _tmpPosition = cursor.getInt(_cursorIndexOfPosition);
                final boolean _tmpShow;
                final int _tmp_2;
                _tmp_2 = cursor.getInt(_cursorIndexOfShow);
                _tmpShow = _tmp_2 != 0;
                final long _tmpTimestamp;
                _tmpTimestamp = cursor.getLong(_cursorIndexOfTimestamp);
                final boolean _tmpIsShared;
                final int _tmp_3;
                _tmp_3 = cursor.getInt(_cursorIndexOfIsShared);
                _tmpIsShared = _tmp_3 != 0;
                final int _tmpShareCount;
                _tmpShareCount = cursor.getInt(_cursorIndexOfShareCount);
                final int _tmpShareViewCount;
                _tmpShareViewCount = cursor.getInt(_cursorIndexOfShareViewCount);
                final boolean _tmpIsShareable;
                final int _tmp_4;
                _tmp_4 = cursor.getInt(_cursorIndexOfIsShareable);
                _tmpIsShareable = _tmp_4 != 0;
                final String _tmpContentTitle;
                if (cursor.isNull(_cursorIndexOfContentTitle)) {
                  _tmpContentTitle = null;
                } else {
                  _tmpContentTitle = cursor.getString(_cursorIndexOfContentTitle);
                }
                final String _tmpContentType;
                if (cursor.isNull(_cursorIndexOfContentType)) {
                  _tmpContentType = null;
                } else {
                  _tmpContentType = cursor.getString(_cursorIndexOfContentType);
                }
                final boolean _tmpIsPinned;
                final int _tmp_5;
                _tmp_5 = cursor.getInt(_cursorIndexOfIsPinned);
                _tmpIsPinned = _tmp_5 != 0;
                final long _tmpPinned_timestamp;
                _tmpPinned_timestamp = cursor.getLong(_cursorIndexOfPinnedTimestamp);
                // timestamp is again passed before show in the constructor call.
                _tmpFeedItem = new FeedItem2(_tmpGuid,_tmpCardGuid,_tmpFavorites,_tmpIsFavorite,_tmpLikesCnt,_tmpIsLike,_tmpPosition,_tmpTimestamp,_tmpShow,_tmpIsShared,_tmpShareCount,_tmpShareViewCount,_tmpIsShareable,_tmpContentTitle,_tmpContentType,_tmpIsPinned,_tmpPinned_timestamp);
              }
              ArrayList<CardEntity> _tmpCardsCollection_1;
              if (!cursor.isNull(_cursorIndexOfCardGuid)) {
                final String _tmpKey_7 = cursor.getString(_cursorIndexOfCardGuid);
                _tmpCardsCollection_1 = _collectionCards.get(_tmpKey_7);
              } else {
                _tmpCardsCollection_1 = null;
              }
              if (_tmpCardsCollection_1 == null) {
                _tmpCardsCollection_1 = new ArrayList<CardEntity>();
              }
              ArrayList<Like> _tmpLikesCollection_1;
              if (!cursor.isNull(_cursorIndexOfGuid)) {
                final String _tmpKey_8 = cursor.getString(_cursorIndexOfGuid);
                _tmpLikesCollection_1 = _collectionLikes.get(_tmpKey_8);
              } else {
                _tmpLikesCollection_1 = null;
              }
              if (_tmpLikesCollection_1 == null) {
                _tmpLikesCollection_1 = new ArrayList<Like>();
              }
              ArrayList<FavoriteObject> _tmpFavoritesCollection_1;
              if (!cursor.isNull(_cursorIndexOfGuid)) {
                final String _tmpKey_9 = cursor.getString(_cursorIndexOfGuid);
                _tmpFavoritesCollection_1 = _collectionFavorites.get(_tmpKey_9);
              } else {
                _tmpFavoritesCollection_1 = null;
              }
              if (_tmpFavoritesCollection_1 == null) {
                _tmpFavoritesCollection_1 = new ArrayList<FavoriteObject>();
              }
              ArrayList<MediaQuality2> _tmpMediaQualitiesCollection_1;
              if (!cursor.isNull(_cursorIndexOfCardGuid)) {
                final String _tmpKey_10 = cursor.getString(_cursorIndexOfCardGuid);
                _tmpMediaQualitiesCollection_1 = _collectionMediaQualities.get(_tmpKey_10);
              } else {
                _tmpMediaQualitiesCollection_1 = null;
              }
              if (_tmpMediaQualitiesCollection_1 == null) {
                _tmpMediaQualitiesCollection_1 = new ArrayList<MediaQuality2>();
              }
              ArrayList<Integer> _tmpExamAttemptsCollection_1;
              if (!cursor.isNull(_cursorIndexOfGuid)) {
                final String _tmpKey_11 = cursor.getString(_cursorIndexOfGuid);
                _tmpExamAttemptsCollection_1 = _collectionExamAttempts.get(_tmpKey_11);
              } else {
                _tmpExamAttemptsCollection_1 = null;
              }
              if (_tmpExamAttemptsCollection_1 == null) {
                _tmpExamAttemptsCollection_1 = new ArrayList<Integer>();
              }
              ArrayList<CardHashTagObject> _tmpHashTagsCollection_1;
              if (!cursor.isNull(_cursorIndexOfCardGuid)) {
                final String _tmpKey_12 = cursor.getString(_cursorIndexOfCardGuid);
                _tmpHashTagsCollection_1 = _collectionHashTags.get(_tmpKey_12);
              } else {
                _tmpHashTagsCollection_1 = null;
              }
              if (_tmpHashTagsCollection_1 == null) {
                _tmpHashTagsCollection_1 = new ArrayList<CardHashTagObject>();
              }
              // Null statistics mean that no comments_statistics row was found for the row's card.
              final CommentsStatistics _tmpCommentsStatistics;
              if (!cursor.isNull(_cursorIndexOfCardGuid)) {
                final String _tmpKey_13 = cursor.getString(_cursorIndexOfCardGuid);
                _tmpCommentsStatistics = _collectionCommentsStatistics.get(_tmpKey_13);
              } else {
                _tmpCommentsStatistics = null;
              }
              // Each item carries the shared relation lists from the maps, or new empty ones.
              _item = new FeedWithRelations();
              _item.feedItem = _tmpFeedItem;
              _item.cards = _tmpCardsCollection_1;
              _item.likes = _tmpLikesCollection_1;
              _item.favorites = _tmpFavoritesCollection_1;
              _item.mediaQualities = _tmpMediaQualitiesCollection_1;
              _item.examAttempts = _tmpExamAttemptsCollection_1;
              _item.hashTags = _tmpHashTagsCollection_1;
              _item.commentsStatistics = _tmpCommentsStatistics;
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Combines the type filter with a limit over visible pinned rows, newest pin first.
   */
  @Override
  public DataSource.Factory<Integer, FeedWithRelations> getFeedsByCardTypeAndFilters(final int limit,
      final Set<Integer> typesList) {
    // Built at call time, since the placeholder count follows the size of typesList.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT f.*, attemps.attempts_count as userAttempsCount FROM feed as f LEFT JOIN card AS c ON f.cardGuid = c.guid LEFT JOIN user_exam_attempt AS attemps ON f.cardGuid = attemps.card_id AND f.guid = attemps.post_id ");
    _stringBuilder.append(" AND attemps.task_id IS 'null' AND attemps.training_id IS 'null' ");
    // Rows whose card is missing have c.type NULL and are excluded by the IN test.
    _stringBuilder.append(" WHERE show = 1 and is_pinned = 1 and c.type in (");
    final int _inputSize = typesList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    // The limit placeholder comes after all type placeholders in the SQL text.
    _stringBuilder.append("ORDER BY pinned_timestamp DESC LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    final String _sql = _stringBuilder.toString();
    // One more argument than there are types. Example: types {2, 5} and limit 10 give three
    // arguments.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : typesList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The limit index is set explicitly after the loop: with two types it is 3, so ?3 = 10 while
    // ?1 and ?2 hold the types.
    _argIndex = 1 + _inputSize;
    // As in getFeedsByCardType, this inner limit caps the rows the paging can ever reach.
    _statement.bindLong(_argIndex, limit);
    return new DataSource.Factory<Integer, FeedWithRelations>() {
      @Override
      public LimitOffsetDataSource<FeedWithRelations> create() {
        // The factory's data sources share this statement, with the types and the limit bound
        // once.
        return new LimitOffsetDataSource<FeedWithRelations>(__db, _statement, true, true, "card","likes","favorite","media_quality","user_exam_attempt","card_hashtag","comments_statistics","feed") {
          @Override
          protected List<FeedWithRelations> convertRows(final Cursor cursor) {
            final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(cursor, "guid");
            final int _cursorIndexOfCardGuid = CursorUtil.getColumnIndexOrThrow(cursor, "cardGuid");
            final int _cursorIndexOfFavorites = CursorUtil.getColumnIndexOrThrow(cursor, "favorites");
            final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "is_favorite");
            final int _cursorIndexOfLikesCnt = CursorUtil.getColumnIndexOrThrow(cursor, "likesCnt");
            final int _cursorIndexOfIsLike = CursorUtil.getColumnIndexOrThrow(cursor, "is_like");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(cursor, "position");
            final int _cursorIndexOfShow = CursorUtil.getColumnIndexOrThrow(cursor, "show");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(cursor, "is_shared");
            final int _cursorIndexOfShareCount = CursorUtil.getColumnIndexOrThrow(cursor, "share_count");
            final int _cursorIndexOfShareViewCount = CursorUtil.getColumnIndexOrThrow(cursor, "share_view_count");
            final int _cursorIndexOfIsShareable = CursorUtil.getColumnIndexOrThrow(cursor, "is_shareable");
            final int _cursorIndexOfContentTitle = CursorUtil.getColumnIndexOrThrow(cursor, "content_title");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(cursor, "content_type");
            final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(cursor, "is_pinned");
            final int _cursorIndexOfPinnedTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "pinned_timestamp");
            final ArrayMap<String, ArrayList<CardEntity>> _collectionCards = new ArrayMap<String, ArrayList<CardEntity>>();
            final ArrayMap<String, ArrayList<Like>> _collectionLikes = new ArrayMap<String, ArrayList<Like>>();
            final ArrayMap<String, ArrayList<FavoriteObject>> _collectionFavorites = new ArrayMap<String, ArrayList<FavoriteObject>>();
            final ArrayMap<String, ArrayList<MediaQuality2>> _collectionMediaQualities = new ArrayMap<String, ArrayList<MediaQuality2>>();
            final ArrayMap<String, ArrayList<Integer>> _collectionExamAttempts = new ArrayMap<String, ArrayList<Integer>>();
            final ArrayMap<String, ArrayList<CardHashTagObject>> _collectionHashTags = new ArrayMap<String, ArrayList<CardHashTagObject>>();
            final ArrayMap<String, CommentsStatistics> _collectionCommentsStatistics = new ArrayMap<String, CommentsStatistics>();
            // First pass, which records distinct keys only.
            while (cursor.moveToNext()) {
              if (!cursor.isNull(_cursorIndexOfCardGuid)) {
                final String _tmpKey = cursor.getString(_cursorIndexOfCardGuid);
                ArrayList<CardEntity> _tmpCardsCollection = _collectionCards.get(_tmpKey);
                if (_tmpCardsCollection == null) {
                  _tmpCardsCollection = new ArrayList<CardEntity>();
                  _collectionCards.put(_tmpKey, _tmpCardsCollection);
                }
              }
              if (!cursor.isNull(_cursorIndexOfGuid)) {
                final String _tmpKey_1 = cursor.getString(_cursorIndexOfGuid);
                ArrayList<Like> _tmpLikesCollection = _collectionLikes.get(_tmpKey_1);
                if (_tmpLikesCollection == null) {
                  _tmpLikesCollection = new ArrayList<Like>();
                  _collectionLikes.put(_tmpKey_1, _tmpLikesCollection);
                }
              }
              if (!cursor.isNull(_cursorIndexOfGuid)) {
                final String _tmpKey_2 = cursor.getString(_cursorIndexOfGuid);
                ArrayList<FavoriteObject> _tmpFavoritesCollection = _collectionFavorites.get(_tmpKey_2);
                if (_tmpFavoritesCollection == null) {
                  _tmpFavoritesCollection = new ArrayList<FavoriteObject>();
                  _collectionFavorites.put(_tmpKey_2, _tmpFavoritesCollection);
                }
              }
              if (!cursor.isNull(_cursorIndexOfCardGuid)) {
                final String _tmpKey_3 = cursor.getString(_cursorIndexOfCardGuid);
                ArrayList<MediaQuality2> _tmpMediaQualitiesCollection = _collectionMediaQualities.get(_tmpKey_3);
                if (_tmpMediaQualitiesCollection == null) {
                  _tmpMediaQualitiesCollection = new ArrayList<MediaQuality2>();
                  _collectionMediaQualities.put(_tmpKey_3, _tmpMediaQualitiesCollection);
                }
              }
              if (!cursor.isNull(_cursorIndexOfGuid)) {
                final String _tmpKey_4 = cursor.getString(_cursorIndexOfGuid);
                ArrayList<Integer> _tmpExamAttemptsCollection = _collectionExamAttempts.get(_tmpKey_4);
                if (_tmpExamAttemptsCollection == null) {
                  _tmpExamAttemptsCollection = new ArrayList<Integer>();
                  _collectionExamAttempts.put(_tmpKey_4, _tmpExamAttemptsCollection);
                }
              }
              if (!cursor.isNull(_cursorIndexOfCardGuid)) {
                final String _tmpKey_5 = cursor.getString(_cursorIndexOfCardGuid);
                ArrayList<CardHashTagObject> _tmpHashTagsCollection = _collectionHashTags.get(_tmpKey_5);
                if (_tmpHashTagsCollection == null) {
                  _tmpHashTagsCollection = new ArrayList<CardHashTagObject>();
                  _collectionHashTags.put(_tmpKey_5, _tmpHashTagsCollection);
                }
              }
              if (!cursor.isNull(_cursorIndexOfCardGuid)) {
                final String _tmpKey_6 = cursor.getString(_cursorIndexOfCardGuid);
                _collectionCommentsStatistics.put(_tmpKey_6, null);
              }
            }
            // Rewind before the fetches and before the build loop.
            cursor.moveToPosition(-1);
            __fetchCards(_collectionCards);
            __fetchLikes(_collectionLikes);
            __fetchFavorites(_collectionFavorites);
            __fetchMediaQualities(_collectionMediaQualities);
            __fetchExamAttempts(_collectionExamAttempts);
            __fetchHashTags(_collectionHashTags);
            __fetchCommentsStatistics(_collectionCommentsStatistics);
            final List<FeedWithRelations> _result = new ArrayList<FeedWithRelations>(cursor.getCount());
            while(cursor.moveToNext()) {
              final FeedWithRelations _item_1;
              final FeedItem2 _tmpFeedItem_1;
              // The feed item is null only for a fully NULL set of feed columns.
              if (cursor.isNull(_cursorIndexOfGuid) && cursor.isNull(_cursorIndexOfCardGuid) && cursor.isNull(_cursorIndexOfFavorites) && cursor.isNull(_cursorIndexOfIsFavorite) && cursor.isNull(_cursorIndexOfLikesCnt) && cursor.isNull(_cursorIndexOfIsLike) && cursor.isNull(_cursorIndexOfPosition) && cursor.isNull(_cursorIndexOfShow) && cursor.isNull(_cursorIndexOfTimestamp) && cursor.isNull(_cursorIndexOfIsShared) && cursor.isNull(_cursorIndexOfShareCount) && cursor.isNull(_cursorIndexOfShareViewCount) && cursor.isNull(_cursorIndexOfIsShareable) && cursor.isNull(_cursorIndexOfContentTitle) && cursor.isNull(_cursorIndexOfContentType) && cursor.isNull(_cursorIndexOfIsPinned) && cursor.isNull(_cursorIndexOfPinnedTimestamp)) {
                _tmpFeedItem_1 = null;
              } else {
                final String _tmpGuid_1;
                if (cursor.isNull(_cursorIndexOfGuid)) {
                  _tmpGuid_1 = null;
                } else {
                  _tmpGuid_1 = cursor.getString(_cursorIndexOfGuid);
                }
                final String _tmpCardGuid_1;
                if (cursor.isNull(_cursorIndexOfCardGuid)) {
                  _tmpCardGuid_1 = null;
                } else {
                  _tmpCardGuid_1 = cursor.getString(_cursorIndexOfCardGuid);
                }
                final int _tmpFavorites_1;
                _tmpFavorites_1 = cursor.getInt(_cursorIndexOfFavorites);
                final boolean _tmpIsFavorite_1;
                final int _tmp_7;
                _tmp_7 = cursor.getInt(_cursorIndexOfIsFavorite);
                _tmpIsFavorite_1 = _tmp_7 != 0;
                final int _tmpLikesCnt_1;
                _tmpLikesCnt_1 = cursor.getInt(_cursorIndexOfLikesCnt);
                final boolean _tmpIsLike_1;
                final int _tmp_8;
                _tmp_8 = cursor.getInt(_cursorIndexOfIsLike);
                _tmpIsLike_1 = _tmp_8 != 0;
                final int _tmpPosition_1;
                _tmpPosition_1 = cursor.getInt(_cursorIndexOfPosition);
                final boolean _tmpShow_1;
                final int _tmp_9;
                _tmp_9 = cursor.getInt(_cursorIndexOfShow);
                _tmpShow_1 = _tmp_9 != 0;
                final long _tmpTimestamp_1;
                _tmpTimestamp_1 = cursor.getLong(_cursorIndexOfTimestamp);
                final boolean _tmpIsShared_1;
                final int _tmp_10;
                _tmp_10 = cursor.getInt(_cursorIndexOfIsShared);
                _tmpIsShared_1 = _tmp_10 != 0;
                final int _tmpShareCount_1;
                _tmpShareCount_1 = cursor.getInt(_cursorIndexOfShareCount);
                final int _tmpShareViewCount_1;
                _tmpShareViewCount_1 = cursor.getInt(_cursorIndexOfShareViewCount);
                final boolean _tmpIsShareable_1;
                final int _tmp_11;
                _tmp_11 = cursor.getInt(_cursorIndexOfIsShareable);
                _tmpIsShareable_1 = _tmp_11 != 0;
                final String _tmpContentTitle_1;
                if (cursor.isNull(_cursorIndexOfContentTitle)) {
                  _tmpContentTitle_1 = null;
                } else {
                  _tmpContentTitle_1 = cursor.getString(_cursorIndexOfContentTitle);
                }
                final String _tmpContentType_1;
                if (cursor.isNull(_cursorIndexOfContentType)) {
                  _tmpContentType_1 = null;
                } else {
                  _tmpContentType_1 = cursor.getString(_cursorIndexOfContentType);
                }
                final boolean _tmpIsPinned_1;
                final int _tmp_12;
                _tmp_12 = cursor.getInt(_cursorIndexOfIsPinned);
                _tmpIsPinned_1 = _tmp_12 != 0;
                final long _tmpPinned_timestamp_1;
                _tmpPinned_timestamp_1 = cursor.getLong(_cursorIndexOfPinnedTimestamp);
                // Same constructor argument order as every other reader here.
                _tmpFeedItem_1 = new FeedItem2(_tmpGuid_1,_tmpCardGuid_1,_tmpFavorites_1,_tmpIsFavorite_1,_tmpLikesCnt_1,_tmpIsLike_1,_tmpPosition_1,_tmpTimestamp_1,_tmpShow_1,_tmpIsShared_1,_tmpShareCount_1,_tmpShareViewCount_1,_tmpIsShareable_1,_tmpContentTitle_1,_tmpContentType_1,_tmpIsPinned_1,_tmpPinned_timestamp_1);
              }
              ArrayList<CardEntity> _tmpCardsCollection_1;
              if (!cursor.isNull(_cursorIndexOfCardGuid)) {
                final String _tmpKey_7 = cursor.getString(_cursorIndexOfCardGuid);
                _tmpCardsCollection_1 = _collectionCards.get(_tmpKey_7);
              } else {
                _tmpCardsCollection_1 = null;
              }
              if (_tmpCardsCollection_1 == null) {
                _tmpCardsCollection_1 = new ArrayList<CardEntity>();
              }
              ArrayList<Like> _tmpLikesCollection_1;
              if (!cursor.isNull(_cursorIndexOfGuid)) {
                final String _tmpKey_8 = cursor.getString(_cursorIndexOfGuid);
                _tmpLikesCollection_1 = _collectionLikes.get(_tmpKey_8);
              } else {
                _tmpLikesCollection_1 = null;
              }
              if (_tmpLikesCollection_1 == null) {
                _tmpLikesCollection_1 = new ArrayList<Like>();
              }
              ArrayList<FavoriteObject> _tmpFavoritesCollection_1;
              if (!cursor.isNull(_cursorIndexOfGuid)) {
                final String _tmpKey_9 = cursor.getString(_cursorIndexOfGuid);
                _tmpFavoritesCollection_1 = _collectionFavorites.get(_tmpKey_9);
              } else {
                _tmpFavoritesCollection_1 = null;
              }
              if (_tmpFavoritesCollection_1 == null) {
                _tmpFavoritesCollection_1 = new ArrayList<FavoriteObject>();
              }
              ArrayList<MediaQuality2> _tmpMediaQualitiesCollection_1;
              if (!cursor.isNull(_cursorIndexOfCardGuid)) {
                final String _tmpKey_10 = cursor.getString(_cursorIndexOfCardGuid);
                _tmpMediaQualitiesCollection_1 = _collectionMediaQualities.get(_tmpKey_10);
              } else {
                _tmpMediaQualitiesCollection_1 = null;
              }
              if (_tmpMediaQualitiesCollection_1 == null) {
                _tmpMediaQualitiesCollection_1 = new ArrayList<MediaQuality2>();
              }
              ArrayList<Integer> _tmpExamAttemptsCollection_1;
              if (!cursor.isNull(_cursorIndexOfGuid)) {
                final String _tmpKey_11 = cursor.getString(_cursorIndexOfGuid);
                _tmpExamAttemptsCollection_1 = _collectionExamAttempts.get(_tmpKey_11);
              } else {
                _tmpExamAttemptsCollection_1 = null;
              }
              if (_tmpExamAttemptsCollection_1 == null) {
                _tmpExamAttemptsCollection_1 = new ArrayList<Integer>();
              }
              ArrayList<CardHashTagObject> _tmpHashTagsCollection_1;
              if (!cursor.isNull(_cursorIndexOfCardGuid)) {
                final String _tmpKey_12 = cursor.getString(_cursorIndexOfCardGuid);
                _tmpHashTagsCollection_1 = _collectionHashTags.get(_tmpKey_12);
              } else {
                _tmpHashTagsCollection_1 = null;
              }
              if (_tmpHashTagsCollection_1 == null) {
                _tmpHashTagsCollection_1 = new ArrayList<CardHashTagObject>();
              }
              // Statistics are resolved by cardGuid, with null when absent.
              final CommentsStatistics _tmpCommentsStatistics;
              if (!cursor.isNull(_cursorIndexOfCardGuid)) {
                final String _tmpKey_13 = cursor.getString(_cursorIndexOfCardGuid);
                _tmpCommentsStatistics = _collectionCommentsStatistics.get(_tmpKey_13);
              } else {
                _tmpCommentsStatistics = null;
              }
              // Completes the item; its lists may be shared with other items on the page.
              _item_1 = new FeedWithRelations();
              _item_1.feedItem = _tmpFeedItem_1;
              _item_1.cards = _tmpCardsCollection_1;
              _item_1.likes = _tmpLikesCollection_1;
              _item_1.favorites = _tmpFavoritesCollection_1;
              _item_1.mediaQualities = _tmpMediaQualitiesCollection_1;
              _item_1.examAttempts = _tmpExamAttemptsCollection_1;
              _item_1.hashTags = _tmpHashTagsCollection_1;
              _item_1.commentsStatistics = _tmpCommentsStatistics;
              _result.add(_item_1);
            }
            return _result;
          }
        };
      }
    };
  }
}
