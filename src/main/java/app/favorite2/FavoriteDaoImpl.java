/*
 * Reads and writes rows of the favorite table through Room and assembles each paged favorite with
 * the feed, training or duel record it points at, plus that record's likes, favorites, media
 * qualities, hashtags, cards, exam attempts and comment statistics. The simple operations insert
 * with replace, set isSent on chosen rows, or load lists of favorites whose queries run later
 * inside a Callable handed to j_2.o. The paging factory's data source converts a page of favorite
 * rows in two passes over the cursor. The first pass registers every objectGuid as a key in three
 * maps; fetchFeeds, fetchTrainings and fetchDuels then fill those maps with IN queries and call
 * the smaller fetch methods for their own children in the same way. Each fetch method takes a map
 * whose keys are the ids to look up, queries in batches of at most 999 keys, and adds or stores
 * each result row under its key. Callers must therefore create every map entry before the fetch
 * and read the entries only after it returns.
 */
package app.favorite2;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.room.paging.LimitOffsetDataSource;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.training2.TrainingDataObject;
import app.training2.TrainingEntity;

import ik.j_2;

import app.card.data.CardEntity;

import app.comments.CommentsStatistics;

import app.duel.DuelData;
import app.duel.PlayerProfile;

import app.feed3.FeedItem2;
import app.feed3.FeedWithRelations;

import androidx.collection.ArrayMap;

import app.hashtag.CardHashTagObject;
import app.hashtag.TrainingHashTagObject;

import hashtag.storage.DuelHashtagObject;

import likes.Like;

import androidx.paging.DataSource;

import app.mediaquality.MediaQuality2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Every query and write goes through the one RoomDatabase given to the constructor. Reads that
 * resolve relations build their own IN statements at call time instead of using prepared adapters,
 * because the number of placeholders depends on how many keys a page holds.
 */
public final class FavoriteDaoImpl implements FavoriteStore {
  /**
   * The database whose transactions each public method begins and ends. The private fetch methods
   * open none of their own, so they run inside whatever transaction their caller holds.
   */
  private final RoomDatabase database;

  /**
   * Compiled once in the constructor and shared by insert and insertAll, so both write the same
   * seven columns in the same order with the same replace-on-conflict rule.
   */
  private final EntityInsertionAdapter<FavoriteObject> favoriteInsertionAdapter;

  public FavoriteDaoImpl(RoomDatabase database) {
    this.database = database;
    // The insert SQL and bind below must stay in step: placeholder n in createQuery receives the
    // value bound at index n, so adding or moving a column means changing both places.
    this.favoriteInsertionAdapter = new EntityInsertionAdapter<FavoriteObject>(database) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a new row that clashes with an existing row on a unique or
        // primary key deletes the old row and writes the new one instead of failing, so inserting
        // the same favorite twice leaves one row holding the latest values.
        return "INSERT OR REPLACE INTO `favorite` (`objectGuid`,`taskGuid`,`type`,`isAdd`,`isSent`,`cardGuid`,`createdAt`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteObject value) {
        // Each nullable string is bound with bindNull when absent, so the column stores SQL NULL.
        // The readers below check isNull before getString so that the null comes back intact.
        if (value.getObjectGuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getObjectGuid());
        }
        if (value.getTaskGuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTaskGuid());
        }
        stmt.bindLong(3, value.getType());
        // SQLite has no boolean type, so flags are stored as 1 or 0. For example, isAdd true and
        // isSent false bind 1 at index 4 and 0 at index 5. Readers turn any nonzero value back
        // into true.
        final int _tmp = value.isAdd() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1 = value.isSent() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        if (value.getCardGuid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCardGuid());
        }
        // The object's timestamp is stored in the createdAt column. The ORDER BY createdAt clauses
        // in getPendingFavorites and the paging query sort on this value.
        stmt.bindLong(7, value.getTimestamp());
      }
    };
    new EntityDeletionOrUpdateAdapter<FavoriteObject>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `favorite` WHERE `objectGuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteObject value) {
        if (value.getObjectGuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getObjectGuid());
        }
      }
    };
    new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favorite";
        return _query;
      }
    };
  }

  /**
   * Writes the whole list in one transaction. If any row throws, setTransactionSuccessful is
   * skipped and endTransaction rolls back every row of this call, so a list is stored completely
   * or not at all.
   */
  @Override
  public void insertAll(List<FavoriteObject> favorites) {
    // Room checks here that the call is not made from inside a suspending transaction, where a
    // blocking transaction on this thread could conflict with the coroutine one.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      favoriteInsertionAdapter.insert(favorites);
      // Marking success must come after the insert and before endTransaction. If it came first, a
      // failed insert would still commit the rows written before it.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Loads every favorite row whose isSent is 0. The SQL is prepared when this method is called,
   * but the rows are read only when the Callable's call() runs.
   */
  @Override
  public j_2<List<FavoriteObject>> getFavorites() {
    // IS 0 matches rows stored with 0, which the insert binds when isSent is false. A row whose
    // isSent is NULL does not match.
    final String _sql = "SELECT * FROM favorite WHERE isSent IS 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Nothing touches the database in this method body. The Callable given to j_2.o holds the
    // query, and each call() reads the table afresh.
    return j_2.o(new Callable<List<FavoriteObject>>() {
      // The acquired statement is released only when this Callable is finalized. It therefore
      // stays usable for every call() made while the Callable is reachable.
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<FavoriteObject> call() {
        // The read runs inside a transaction, so getCount and every row come from one state of the
        // table even if another thread writes while the loop runs.
        database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(database, _statement, false, null);
          try {
            // Column positions are resolved by name once before the loop. getColumnIndexOrThrow
            // raises an exception if the table lacks a column, rather than letting the loop read a
            // wrong index.
            final int _cursorIndexOfObjectGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "objectGuid");
            final int _cursorIndexOfTaskGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "taskGuid");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfIsAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdd");
            final int _cursorIndexOfIsSent = CursorUtil.getColumnIndexOrThrow(_cursor, "isSent");
            final int _cursorIndexOfCardGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "cardGuid");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            // The list is pre-sized with the cursor's row count; an empty table yields an empty
            // list, not null.
            final List<FavoriteObject> _result = new ArrayList<FavoriteObject>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final FavoriteObject _item;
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
              // Any nonzero stored value reads as true, matching the 1 or 0 written by the insert
              // adapter.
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
              final long _tmpTimestamp;
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
              // The constructor takes fields in the same order as the insert columns. createdAt
              // feeds the timestamp argument, so a row written by insert reads back with the same
              // values.
              _item = new FavoriteObject(_tmpObjectGuid,_tmpTaskGuid,_tmpType,_tmpIsAdd,_tmpIsSent,_tmpCardGuid,_tmpTimestamp);
              _result.add(_item);
            }
            // Success is marked after the last row is read. The inner finally closes the cursor
            // before the outer finally ends the transaction, so the cursor never outlives the
            // transaction it was read in.
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  /**
   * Returns rows whose isAdd is 1, newest first, whatever their isSent value. Like getFavorites,
   * the rows are read inside a transaction each time call() runs, and the statement is released in
   * finalize.
   */
  @Override
  public j_2<List<FavoriteObject>> getPendingFavorites() {
    // Descending createdAt puts the newest first; for example, rows with createdAt 100, 300 and
    // 200 come back as 300, 200, 100.
    final String _sql = "SELECT * FROM favorite WHERE isAdd IS 1 ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return j_2.o(new Callable<List<FavoriteObject>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<FavoriteObject> call() {
        database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(database, _statement, false, null);
          try {
            final int _cursorIndexOfObjectGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "objectGuid");
            final int _cursorIndexOfTaskGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "taskGuid");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfIsAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdd");
            final int _cursorIndexOfIsSent = CursorUtil.getColumnIndexOrThrow(_cursor, "isSent");
            final int _cursorIndexOfCardGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "cardGuid");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final List<FavoriteObject> _result = new ArrayList<FavoriteObject>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final FavoriteObject _item;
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
              final long _tmpTimestamp;
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
              _item = new FavoriteObject(_tmpObjectGuid,_tmpTaskGuid,_tmpType,_tmpIsAdd,_tmpIsSent,_tmpCardGuid,_tmpTimestamp);
              _result.add(_item);
            }
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  /**
   * Writes one favorite in its own transaction, replacing any row it clashes with as insertAll
   * does.
   */
  @Override
  public void insert(FavoriteObject favorite) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      favoriteInsertionAdapter.insert(favorite);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Despite what the name suggests, the rows are kept: each row whose objectGuid is in ids gets
   * isSent set to 1, which drops it from getFavorites but not from getPendingFavorites or the
   * paging query.
   */
  @Override
  public void deleteByGuids(List<String> ids) {
    database.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The placeholder list matches the size of ids: for three ids the SQL ends in IN (?,?,?), and
    // the loop binds them at indexes 1 to 3 in list order.
    _stringBuilder.append("UPDATE favorite SET isSent = 1 WHERE objectGuid IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled per call, not held like the insert adapter, because its
    // placeholder count changes with the list size.
    final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        // A null id is bound as NULL. In SQL, an IN comparison against NULL is never true, so that
        // entry updates no row.
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Binding happens before the transaction starts, and only executeUpdateDelete runs inside it.
    // The update either applies to every matching row or, if it throws, to none.
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Builds paging sources over favorites whose isAdd is 1 and whose target record exists locally.
   * Each page is turned into SyncPayload objects carrying the favorite and the feed, training and
   * duel data loaded for its objectGuid.
   */
  @Override
  public DataSource.Factory<Integer, SyncPayload> getSyncPagingFactory() {
    // CASE picks which LEFT JOIN must have matched: type 0 needs a feed row, type 1 a training
    // row, and any other type a duel row. For example, a type 1 favorite whose objectGuid has no
    // training row is left out even if a feed row with that guid exists.
    final String _sql = "SELECT f.*, feed.guid, duel.guid, training.guid FROM favorite AS f LEFT JOIN feed ON feed.guid = f.objectGuid LEFT JOIN duel ON duel.guid = f.objectGuid LEFT JOIN training ON training.guid = f.objectGuid WHERE f.isAdd = 1 AND CASE f.type WHEN 0 THEN feed.guid IS NOT NULL WHEN 1 THEN training.guid IS NOT NULL ELSE duel.guid IS NOT NULL END ORDER BY createdAt DESC";
    // One statement object is shared by every data source this factory creates. Each source pages
    // it with its own limit and offset.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, SyncPayload>() {
      @Override
      public LimitOffsetDataSource<SyncPayload> create() {
        // The table names list every table read by the fetch chain below, so a change to any of
        // them, such as a new like or a hashtag edit, invalidates the source and causes the page
        // to be reloaded.
        return new LimitOffsetDataSource<SyncPayload>(database, _statement, true, true, "card","likes","favorite","media_quality","user_exam_attempt","card_hashtag","comments_statistics","feed","training_hashtag","training","duel_hashtag","duel") {
          @Override
          protected List<SyncPayload> convertRows(final Cursor cursor) {
            // f.* supplies the favorite columns by their own names. The three joined guid columns
            // share the name guid, so lookups here use only favorite column names.
            final int _cursorIndexOfObjectGuid = CursorUtil.getColumnIndexOrThrow(cursor, "objectGuid");
            final int _cursorIndexOfTaskGuid = CursorUtil.getColumnIndexOrThrow(cursor, "taskGuid");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfIsAdd = CursorUtil.getColumnIndexOrThrow(cursor, "isAdd");
            final int _cursorIndexOfIsSent = CursorUtil.getColumnIndexOrThrow(cursor, "isSent");
            final int _cursorIndexOfCardGuid = CursorUtil.getColumnIndexOrThrow(cursor, "cardGuid");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            final ArrayMap<String, ArrayList<FeedWithRelations>> _collectionFeedItem = new ArrayMap<String, ArrayList<FeedWithRelations>>();
            final ArrayMap<String, ArrayList<TrainingDataObject>> _collectionTraining = new ArrayMap<String, ArrayList<TrainingDataObject>>();
            final ArrayMap<String, ArrayList<DuelData>> _collectionDuel = new ArrayMap<String, ArrayList<DuelData>>();
            // Each row's objectGuid becomes a key in all three maps whatever its type. A type 0
            // favorite therefore also triggers training and duel lookups for its guid, which come
            // back empty unless those tables hold a row with the same guid.
            while (cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = cursor.getString(_cursorIndexOfObjectGuid);
              ArrayList<FeedWithRelations> _tmpFeedItemCollection = _collectionFeedItem.get(_tmpKey);
              if (_tmpFeedItemCollection == null) {
                _tmpFeedItemCollection = new ArrayList<FeedWithRelations>();
                _collectionFeedItem.put(_tmpKey, _tmpFeedItemCollection);
              }
              final String _tmpKey_1;
              _tmpKey_1 = cursor.getString(_cursorIndexOfObjectGuid);
              ArrayList<TrainingDataObject> _tmpTrainingCollection = _collectionTraining.get(_tmpKey_1);
              if (_tmpTrainingCollection == null) {
                _tmpTrainingCollection = new ArrayList<TrainingDataObject>();
                _collectionTraining.put(_tmpKey_1, _tmpTrainingCollection);
              }
              final String _tmpKey_2;
              _tmpKey_2 = cursor.getString(_cursorIndexOfObjectGuid);
              ArrayList<DuelData> _tmpDuelCollection = _collectionDuel.get(_tmpKey_2);
              if (_tmpDuelCollection == null) {
                _tmpDuelCollection = new ArrayList<DuelData>();
                _collectionDuel.put(_tmpKey_2, _tmpDuelCollection);
              }
            }
            // Rewinding to position -1 puts the cursor before the first row, so the next
            // moveToNext starts the second pass at row 0. Without it, the second loop would see no
            // rows.
            cursor.moveToPosition(-1);
            // All three maps must be filled before the second pass, because that pass hands out
            // the lists stored in the maps as they stand at that moment.
            fetchFeeds(_collectionFeedItem);
            fetchTrainings(_collectionTraining);
            fetchDuels(_collectionDuel);
            final List<SyncPayload> _result = new ArrayList<SyncPayload>(cursor.getCount());
            while(cursor.moveToNext()) {
              final SyncPayload _item;
              final FavoriteObject _tmpObj;
              final boolean _tmpObj__nullCheck;
              // The favorite becomes null only when all seven of its columns are NULL. Any
              // non-null column produces an object, with missing strings left null.
              _tmpObj__nullCheck = cursor.isNull(_cursorIndexOfObjectGuid) && cursor.isNull(_cursorIndexOfTaskGuid) && cursor.isNull(_cursorIndexOfType) && cursor.isNull(_cursorIndexOfIsAdd) && cursor.isNull(_cursorIndexOfIsSent) && cursor.isNull(_cursorIndexOfCardGuid) && cursor.isNull(_cursorIndexOfTimestamp);
              if (_tmpObj__nullCheck) {
                _tmpObj = null;
              } else {
                final String _tmpObjectGuid;
                if (cursor.isNull(_cursorIndexOfObjectGuid)) {
                  _tmpObjectGuid = null;
                } else {
                  _tmpObjectGuid = cursor.getString(_cursorIndexOfObjectGuid);
                }
                final String _tmpTaskGuid;
                if (cursor.isNull(_cursorIndexOfTaskGuid)) {
                  _tmpTaskGuid = null;
                } else {
                  _tmpTaskGuid = cursor.getString(_cursorIndexOfTaskGuid);
                }
                final int _tmpType;
                _tmpType = cursor.getInt(_cursorIndexOfType);
                final boolean _tmpIsAdd;
                final int _tmp;
                _tmp = cursor.getInt(_cursorIndexOfIsAdd);
                _tmpIsAdd = _tmp != 0;
                final boolean _tmpIsSent;
                final int _tmp_1;
                _tmp_1 = cursor.getInt(_cursorIndexOfIsSent);
                _tmpIsSent = _tmp_1 != 0;
                final String _tmpCardGuid;
                if (cursor.isNull(_cursorIndexOfCardGuid)) {
                  _tmpCardGuid = null;
                } else {
                  _tmpCardGuid = cursor.getString(_cursorIndexOfCardGuid);
                }
                final long _tmpTimestamp;
                _tmpTimestamp = cursor.getLong(_cursorIndexOfTimestamp);
                _tmpObj = new FavoriteObject(_tmpObjectGuid,_tmpTaskGuid,_tmpType,_tmpIsAdd,_tmpIsSent,_tmpCardGuid,_tmpTimestamp);
              }
              ArrayList<FeedWithRelations> _tmpFeedItemCollection_1;
              final String _tmpKey_3;
              _tmpKey_3 = cursor.getString(_cursorIndexOfObjectGuid);
              _tmpFeedItemCollection_1 = _collectionFeedItem.get(_tmpKey_3);
              // Every key was registered in the first pass, so this fallback only keeps a null
              // list from reaching SyncPayload. The same applies to the training and duel lists
              // below.
              if (_tmpFeedItemCollection_1 == null) {
                _tmpFeedItemCollection_1 = new ArrayList<FeedWithRelations>();
              }
              ArrayList<TrainingDataObject> _tmpTrainingCollection_1;
              final String _tmpKey_4;
              _tmpKey_4 = cursor.getString(_cursorIndexOfObjectGuid);
              _tmpTrainingCollection_1 = _collectionTraining.get(_tmpKey_4);
              if (_tmpTrainingCollection_1 == null) {
                _tmpTrainingCollection_1 = new ArrayList<TrainingDataObject>();
              }
              ArrayList<DuelData> _tmpDuelCollection_1;
              final String _tmpKey_5;
              _tmpKey_5 = cursor.getString(_cursorIndexOfObjectGuid);
              _tmpDuelCollection_1 = _collectionDuel.get(_tmpKey_5);
              if (_tmpDuelCollection_1 == null) {
                _tmpDuelCollection_1 = new ArrayList<DuelData>();
              }
              // The lists passed here are the same objects held in the maps. Rows in one page that
              // share an objectGuid get the same list instances rather than copies.
              _item = new SyncPayload(_tmpObj,_tmpFeedItemCollection_1,_tmpTrainingCollection_1,_tmpDuelCollection_1);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Fills each key's list with FeedWithRelations built from the feed row whose guid equals the
   * key. It also loads, for that row, cards, media qualities, card hashtags and comment statistics
   * by its cardGuid, and likes, favorites and exam attempts by its own guid.
   */
  private void fetchFeeds(final ArrayMap<String, ArrayList<FeedWithRelations>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite limits the number of bound arguments, so large key sets are queried in batches of 999
    if (_map.size() > 999) {
      // Each batch map holds the caller's own list objects, so rows added by the recursive call
      // land in the caller's lists with no copy back. For example, 2500 keys run as batches of
      // 999, 999 and 502.
      ArrayMap<String, ArrayList<FeedWithRelations>> _tmpInnerMap = new ArrayMap<String, ArrayList<FeedWithRelations>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          fetchFeeds(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<FeedWithRelations>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial batch; when the key count is an exact multiple of 999, the counter
      // is 0 here and no extra query runs.
      if (_tmpIndex > 0) {
        fetchFeeds(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The position of each column in this SELECT is the fixed index assigned below, so this list
    // and those constants must change together.
    _stringBuilder.append("SELECT `guid`,`cardGuid`,`favorites`,`is_favorite`,`likesCnt`,`is_like`,`position`,`show`,`timestamp`,`is_shared`,`share_count`,`share_view_count`,`is_shareable`,`content_title`,`content_type`,`is_pinned`,`pinned_timestamp` FROM `feed` WHERE `guid` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set order. Order does not matter to IN, but the count must equal the
    // placeholders appended above.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
    try {
      // guid is found by name only to check that the cursor has it. If it were missing, the method
      // would return with every list still empty.
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndex(_cursor, "guid");
      if (_cursorIndexOfGuid == -1) {
        return;
      }
      // The fixed indexes mirror the SELECT order, so guid is read both through the looked-up
      // index and through index 0, which point at the same column.
      final int _cursorIndexOfGuid_1 = 0;
      final int _cursorIndexOfCardGuid = 1;
      final int _cursorIndexOfFavorites = 2;
      final int _cursorIndexOfIsFavorite = 3;
      final int _cursorIndexOfLikesCnt = 4;
      final int _cursorIndexOfIsLike = 5;
      final int _cursorIndexOfPosition = 6;
      final int _cursorIndexOfShow = 7;
      final int _cursorIndexOfTimestamp = 8;
      final int _cursorIndexOfIsShared = 9;
      final int _cursorIndexOfShareCount = 10;
      final int _cursorIndexOfShareViewCount = 11;
      final int _cursorIndexOfIsShareable = 12;
      final int _cursorIndexOfContentTitle = 13;
      final int _cursorIndexOfContentType = 14;
      final int _cursorIndexOfIsPinned = 15;
      final int _cursorIndexOfPinnedTimestamp = 16;
      // Card, media quality, card hashtag and comment statistics maps are keyed by the feed row's
      // cardGuid; like, favorite and exam attempt maps are keyed by the feed row's guid.
      final ArrayMap<String, ArrayList<CardEntity>> _collectionCard = new ArrayMap<String, ArrayList<CardEntity>>();
      final ArrayMap<String, ArrayList<Like>> _collectionLike = new ArrayMap<String, ArrayList<Like>>();
      final ArrayMap<String, ArrayList<FavoriteObject>> _collectionFavmust = new ArrayMap<String, ArrayList<FavoriteObject>>();
      final ArrayMap<String, ArrayList<MediaQuality2>> _collectionMediaQuality = new ArrayMap<String, ArrayList<MediaQuality2>>();
      final ArrayMap<String, ArrayList<Integer>> _collectionUserExamAttempt = new ArrayMap<String, ArrayList<Integer>>();
      final ArrayMap<String, ArrayList<CardHashTagObject>> _collectionCardHashtagNullable = new ArrayMap<String, ArrayList<CardHashTagObject>>();
      // Comment statistics are a single value per card rather than a list. The map is seeded with
      // null values that fetchCommentsStatistics replaces where a row exists.
      final ArrayMap<String, CommentsStatistics> _collectionCommentsStatistics = new ArrayMap<String, CommentsStatistics>();
      while (_cursor.moveToNext()) {
        // Rows with a NULL cardGuid add no card-side keys, so their card, media quality, hashtag
        // and statistics fields end up as empty lists or null.
        if (!_cursor.isNull(_cursorIndexOfCardGuid)) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfCardGuid);
          ArrayList<CardEntity> _tmpCardCollection = _collectionCard.get(_tmpKey);
          if (_tmpCardCollection == null) {
            _tmpCardCollection = new ArrayList<CardEntity>();
            _collectionCard.put(_tmpKey, _tmpCardCollection);
          }
        }
        if (!_cursor.isNull(_cursorIndexOfGuid_1)) {
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfGuid_1);
          ArrayList<Like> _tmpLikeCollection = _collectionLike.get(_tmpKey_1);
          if (_tmpLikeCollection == null) {
            _tmpLikeCollection = new ArrayList<Like>();
            _collectionLike.put(_tmpKey_1, _tmpLikeCollection);
          }
        }
        if (!_cursor.isNull(_cursorIndexOfGuid_1)) {
          final String _tmpKey_2;
          _tmpKey_2 = _cursor.getString(_cursorIndexOfGuid_1);
          ArrayList<FavoriteObject> _tmpFavmustCollection = _collectionFavmust.get(_tmpKey_2);
          if (_tmpFavmustCollection == null) {
            _tmpFavmustCollection = new ArrayList<FavoriteObject>();
            _collectionFavmust.put(_tmpKey_2, _tmpFavmustCollection);
          }
        }
        if (!_cursor.isNull(_cursorIndexOfCardGuid)) {
          final String _tmpKey_3;
          _tmpKey_3 = _cursor.getString(_cursorIndexOfCardGuid);
          ArrayList<MediaQuality2> _tmpMediaQualityCollection = _collectionMediaQuality.get(_tmpKey_3);
          if (_tmpMediaQualityCollection == null) {
            _tmpMediaQualityCollection = new ArrayList<MediaQuality2>();
            _collectionMediaQuality.put(_tmpKey_3, _tmpMediaQualityCollection);
          }
        }
        if (!_cursor.isNull(_cursorIndexOfGuid_1)) {
          final String _tmpKey_4;
          _tmpKey_4 = _cursor.getString(_cursorIndexOfGuid_1);
          ArrayList<Integer> _tmpUserExamAttemptCollection = _collectionUserExamAttempt.get(_tmpKey_4);
          if (_tmpUserExamAttemptCollection == null) {
            _tmpUserExamAttemptCollection = new ArrayList<Integer>();
            _collectionUserExamAttempt.put(_tmpKey_4, _tmpUserExamAttemptCollection);
          }
        }
        if (!_cursor.isNull(_cursorIndexOfCardGuid)) {
          final String _tmpKey_5;
          _tmpKey_5 = _cursor.getString(_cursorIndexOfCardGuid);
          ArrayList<CardHashTagObject> _tmpCardHashtagNullableCollection = _collectionCardHashtagNullable.get(_tmpKey_5);
          if (_tmpCardHashtagNullableCollection == null) {
            _tmpCardHashtagNullableCollection = new ArrayList<CardHashTagObject>();
            _collectionCardHashtagNullable.put(_tmpKey_5, _tmpCardHashtagNullableCollection);
          }
        }
        if (!_cursor.isNull(_cursorIndexOfCardGuid)) {
          final String _tmpKey_6;
          _tmpKey_6 = _cursor.getString(_cursorIndexOfCardGuid);
          // The null placeholder only makes the key present. fetchCommentsStatistics uses
          // containsKey to decide which rows to store, so a missing key here would drop that
          // card's statistics.
          _collectionCommentsStatistics.put(_tmpKey_6, null);
        }
      }
      // Rewinds to before the first row so the building loop below revisits every feed row after
      // the child maps are filled.
      _cursor.moveToPosition(-1);
      // The seven child fetches are independent of one another. Each fills only its own map, and
      // all must finish before the loop below reads them.
      fetchCards(_collectionCard);
      fetchLikes(_collectionLike);
      fetchFavorites(_collectionFavmust);
      fetchMediaQualities(_collectionMediaQuality);
      fetchUserExamAttempts(_collectionUserExamAttempt);
      fetchCardHashtags(_collectionCardHashtagNullable);
      fetchCommentsStatistics(_collectionCommentsStatistics);
      while (_cursor.moveToNext()) {
        final ArrayList<FeedWithRelations> _tmpDestination;
        final String _tmpKey_7;
        _tmpKey_7 = _cursor.getString(_cursorIndexOfGuid);
        // Feed rows whose guid is not a key in this batch are skipped; the IN filter normally
        // returns only keyed rows.
        _tmpDestination = _map.get(_tmpKey_7);
        if (_tmpDestination != null) {
          final FeedItem2 _item_1;
          final boolean _tmpDestination_nullCheck;
          // The feed item is null only when all seventeen columns are NULL; otherwise the missing
          // strings stay null and the numeric columns are read directly.
          _tmpDestination_nullCheck = _cursor.isNull(_cursorIndexOfGuid_1) && _cursor.isNull(_cursorIndexOfCardGuid) && _cursor.isNull(_cursorIndexOfFavorites) && _cursor.isNull(_cursorIndexOfIsFavorite) && _cursor.isNull(_cursorIndexOfLikesCnt) && _cursor.isNull(_cursorIndexOfIsLike) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfShow) && _cursor.isNull(_cursorIndexOfTimestamp) && _cursor.isNull(_cursorIndexOfIsShared) && _cursor.isNull(_cursorIndexOfShareCount) && _cursor.isNull(_cursorIndexOfShareViewCount) && _cursor.isNull(_cursorIndexOfIsShareable) && _cursor.isNull(_cursorIndexOfContentTitle) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfIsPinned) && _cursor.isNull(_cursorIndexOfPinnedTimestamp);
          if (_tmpDestination_nullCheck) {
            _item_1 = null;
          } else {
            final String _tmpGuid;
            if (_cursor.isNull(_cursorIndexOfGuid_1)) {
              _tmpGuid = null;
            } else {
              _tmpGuid = _cursor.getString(_cursorIndexOfGuid_1);
            }
            final String _tmpCardGuid_1;
            if (_cursor.isNull(_cursorIndexOfCardGuid)) {
              _tmpCardGuid_1 = null;
            } else {
              _tmpCardGuid_1 = _cursor.getString(_cursorIndexOfCardGuid);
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
            final long _tmpPinnedTimestamp;
            _tmpPinnedTimestamp = _cursor.getLong(_cursorIndexOfPinnedTimestamp);
            // The constructor takes timestamp before show, which is the reverse of the SELECT
            // order, and takes the remaining fields in SELECT order. Reordering either side must
            // keep each value paired with its argument.
            _item_1 = new FeedItem2(_tmpGuid,_tmpCardGuid_1,_tmpFavorites,_tmpIsFavorite,_tmpLikesCnt,_tmpIsLike,_tmpPosition,_tmpTimestamp,_tmpShow,_tmpIsShared,_tmpShareCount,_tmpShareViewCount,_tmpIsShareable,_tmpContentTitle,_tmpContentType,_tmpIsPinned,_tmpPinnedTimestamp);
          }
          ArrayList<CardEntity> _tmpCardCollection_1;
          // A feed row without a cardGuid gets an empty card list rather than null, and the same
          // holds for every list field set below.
          if (!_cursor.isNull(_cursorIndexOfCardGuid)) {
            final String _tmpKey_8;
            _tmpKey_8 = _cursor.getString(_cursorIndexOfCardGuid);
            _tmpCardCollection_1 = _collectionCard.get(_tmpKey_8);
          } else {
            _tmpCardCollection_1 = null;
          }
          if (_tmpCardCollection_1 == null) {
            _tmpCardCollection_1 = new ArrayList<CardEntity>();
          }
          ArrayList<Like> _tmpLikeCollection_1;
          if (!_cursor.isNull(_cursorIndexOfGuid_1)) {
            final String _tmpKey_9;
            _tmpKey_9 = _cursor.getString(_cursorIndexOfGuid_1);
            _tmpLikeCollection_1 = _collectionLike.get(_tmpKey_9);
          } else {
            _tmpLikeCollection_1 = null;
          }
          if (_tmpLikeCollection_1 == null) {
            _tmpLikeCollection_1 = new ArrayList<Like>();
          }
          ArrayList<FavoriteObject> _tmpFavmustCollection_1;
          if (!_cursor.isNull(_cursorIndexOfGuid_1)) {
            final String _tmpKey_10;
            _tmpKey_10 = _cursor.getString(_cursorIndexOfGuid_1);
            _tmpFavmustCollection_1 = _collectionFavmust.get(_tmpKey_10);
          } else {
            _tmpFavmustCollection_1 = null;
          }
          if (_tmpFavmustCollection_1 == null) {
            _tmpFavmustCollection_1 = new ArrayList<FavoriteObject>();
          }
          ArrayList<MediaQuality2> _tmpMediaQualityCollection_1;
          if (!_cursor.isNull(_cursorIndexOfCardGuid)) {
            final String _tmpKey_11;
            _tmpKey_11 = _cursor.getString(_cursorIndexOfCardGuid);
            _tmpMediaQualityCollection_1 = _collectionMediaQuality.get(_tmpKey_11);
          } else {
            _tmpMediaQualityCollection_1 = null;
          }
          if (_tmpMediaQualityCollection_1 == null) {
            _tmpMediaQualityCollection_1 = new ArrayList<MediaQuality2>();
          }
          ArrayList<Integer> _tmpUserExamAttemptCollection_1;
          if (!_cursor.isNull(_cursorIndexOfGuid_1)) {
            final String _tmpKey_12;
            _tmpKey_12 = _cursor.getString(_cursorIndexOfGuid_1);
            _tmpUserExamAttemptCollection_1 = _collectionUserExamAttempt.get(_tmpKey_12);
          } else {
            _tmpUserExamAttemptCollection_1 = null;
          }
          if (_tmpUserExamAttemptCollection_1 == null) {
            _tmpUserExamAttemptCollection_1 = new ArrayList<Integer>();
          }
          ArrayList<CardHashTagObject> _tmpCardHashtagNullableCollection_1;
          if (!_cursor.isNull(_cursorIndexOfCardGuid)) {
            final String _tmpKey_13;
            _tmpKey_13 = _cursor.getString(_cursorIndexOfCardGuid);
            _tmpCardHashtagNullableCollection_1 = _collectionCardHashtagNullable.get(_tmpKey_13);
          } else {
            _tmpCardHashtagNullableCollection_1 = null;
          }
          if (_tmpCardHashtagNullableCollection_1 == null) {
            _tmpCardHashtagNullableCollection_1 = new ArrayList<CardHashTagObject>();
          }
          // Statistics stay null when the row has no cardGuid or when comments_statistics holds no
          // row for that card.
          final CommentsStatistics _tmpCommentsStatistics;
          if (!_cursor.isNull(_cursorIndexOfCardGuid)) {
            final String _tmpKey_14;
            _tmpKey_14 = _cursor.getString(_cursorIndexOfCardGuid);
            _tmpCommentsStatistics = _collectionCommentsStatistics.get(_tmpKey_14);
          } else {
            _tmpCommentsStatistics = null;
          }
          // The wrapper is filled through its public fields, one per relation, in the order the
          // child maps were built.
          final FeedWithRelations _item_2 = new FeedWithRelations();
          _item_2.feedItem = _item_1;
          _item_2.cards = _tmpCardCollection_1;
          _item_2.likes = _tmpLikeCollection_1;
          _item_2.favorites = _tmpFavmustCollection_1;
          _item_2.mediaQualities = _tmpMediaQualityCollection_1;
          _item_2.examAttempts = _tmpUserExamAttemptCollection_1;
          _item_2.hashTags = _tmpCardHashtagNullableCollection_1;
          _item_2.commentsStatistics = _tmpCommentsStatistics;
          // The destination list belongs to the caller's map, so this add is how the result
          // reaches getSyncPagingFactory's SyncPayload.
          _tmpDestination.add(_item_2);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each key's list with TrainingDataObject built from the training row whose guid equals
   * the key. It also loads that training's favorites, media qualities and training hashtags, all
   * keyed by the training guid.
   */
  private void fetchTrainings(final ArrayMap<String, ArrayList<TrainingDataObject>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite limits the number of bound arguments, so large key sets are queried in batches of 999
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<TrainingDataObject>> _tmpInnerMap = new ArrayMap<String, ArrayList<TrainingDataObject>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          fetchTrainings(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<TrainingDataObject>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        fetchTrainings(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The sixteen SELECT columns map to the fixed indexes 0 to 15 assigned below.
    _stringBuilder.append("SELECT `guid`,`label`,`text`,`image`,`approxTime`,`favoriteCnt`,`is_favorite`,`cardsCSV`,`categoryGuid`,`likesCnt`,`is_shared`,`share_count`,`share_view_count`,`is_shareable`,`rating`,`rating_count` FROM `training` WHERE `guid` IN (");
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
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
    try {
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndex(_cursor, "guid");
      if (_cursorIndexOfGuid == -1) {
        return;
      }
      final int _cursorIndexOfGuid_1 = 0;
      final int _cursorIndexOfLabel = 1;
      final int _cursorIndexOfText = 2;
      final int _cursorIndexOfImage = 3;
      final int _cursorIndexOfApproxTime = 4;
      final int _cursorIndexOfFavoriteCnt = 5;
      final int _cursorIndexOfIsFavorite = 6;
      final int _cursorIndexOfCardsCSV = 7;
      final int _cursorIndexOfCategoryGuid = 8;
      final int _cursorIndexOfLikesCnt = 9;
      final int _cursorIndexOfIsShared = 10;
      final int _cursorIndexOfShareCount = 11;
      final int _cursorIndexOfShareViewCount = 12;
      final int _cursorIndexOfIsShareable = 13;
      final int _cursorIndexOfRating = 14;
      final int _cursorIndexOfRatingCount = 15;
      final ArrayMap<String, ArrayList<FavoriteObject>> _collectionFavmust = new ArrayMap<String, ArrayList<FavoriteObject>>();
      final ArrayMap<String, ArrayList<MediaQuality2>> _collectionMediaQuality = new ArrayMap<String, ArrayList<MediaQuality2>>();
      final ArrayMap<String, ArrayList<TrainingHashTagObject>> _collectionTrainingHashtag = new ArrayMap<String, ArrayList<TrainingHashTagObject>>();
      // Every returned training row registers its guid in all three child maps; the guid is read
      // without an isNull check, so a NULL guid would become a null key.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfGuid_1);
        ArrayList<FavoriteObject> _tmpFavmustCollection = _collectionFavmust.get(_tmpKey);
        if (_tmpFavmustCollection == null) {
          _tmpFavmustCollection = new ArrayList<FavoriteObject>();
          _collectionFavmust.put(_tmpKey, _tmpFavmustCollection);
        }
        final String _tmpKey_1;
        _tmpKey_1 = _cursor.getString(_cursorIndexOfGuid_1);
        ArrayList<MediaQuality2> _tmpMediaQualityCollection = _collectionMediaQuality.get(_tmpKey_1);
        if (_tmpMediaQualityCollection == null) {
          _tmpMediaQualityCollection = new ArrayList<MediaQuality2>();
          _collectionMediaQuality.put(_tmpKey_1, _tmpMediaQualityCollection);
        }
        final String _tmpKey_2;
        _tmpKey_2 = _cursor.getString(_cursorIndexOfGuid_1);
        ArrayList<TrainingHashTagObject> _tmpTrainingHashtagCollection = _collectionTrainingHashtag.get(_tmpKey_2);
        if (_tmpTrainingHashtagCollection == null) {
          _tmpTrainingHashtagCollection = new ArrayList<TrainingHashTagObject>();
          _collectionTrainingHashtag.put(_tmpKey_2, _tmpTrainingHashtagCollection);
        }
      }
      // Rewinds so the second pass starts again at the first training row after the child maps are
      // filled.
      _cursor.moveToPosition(-1);
      // fetchFavorites here reads the favorite table again, now for favorites whose objectGuid is
      // this training's guid, of any isAdd or isSent value.
      fetchFavorites(_collectionFavmust);
      fetchMediaQualities(_collectionMediaQuality);
      fetchTrainingHashtags(_collectionTrainingHashtag);
      while (_cursor.moveToNext()) {
        final ArrayList<TrainingDataObject> _tmpDestination;
        final String _tmpKey_3;
        _tmpKey_3 = _cursor.getString(_cursorIndexOfGuid);
        _tmpDestination = _map.get(_tmpKey_3);
        if (_tmpDestination != null) {
          final TrainingEntity _item_1;
          final boolean _tmpDestination_nullCheck;
          // The entity is null only when all sixteen columns are NULL.
          _tmpDestination_nullCheck = _cursor.isNull(_cursorIndexOfGuid_1) && _cursor.isNull(_cursorIndexOfLabel) && _cursor.isNull(_cursorIndexOfText) && _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfApproxTime) && _cursor.isNull(_cursorIndexOfFavoriteCnt) && _cursor.isNull(_cursorIndexOfIsFavorite) && _cursor.isNull(_cursorIndexOfCardsCSV) && _cursor.isNull(_cursorIndexOfCategoryGuid) && _cursor.isNull(_cursorIndexOfLikesCnt) && _cursor.isNull(_cursorIndexOfIsShared) && _cursor.isNull(_cursorIndexOfShareCount) && _cursor.isNull(_cursorIndexOfShareViewCount) && _cursor.isNull(_cursorIndexOfIsShareable) && _cursor.isNull(_cursorIndexOfRating) && _cursor.isNull(_cursorIndexOfRatingCount);
          if (_tmpDestination_nullCheck) {
            _item_1 = null;
          } else {
            final String _tmpGuid;
            if (_cursor.isNull(_cursorIndexOfGuid_1)) {
              _tmpGuid = null;
            } else {
              _tmpGuid = _cursor.getString(_cursorIndexOfGuid_1);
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
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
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
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsShared);
            _tmpIsShared = _tmp_1 != 0;
            final int _tmpShareCount;
            _tmpShareCount = _cursor.getInt(_cursorIndexOfShareCount);
            final int _tmpShareViewCount;
            _tmpShareViewCount = _cursor.getInt(_cursorIndexOfShareViewCount);
            final boolean _tmpIsShareable;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsShareable);
            _tmpIsShareable = _tmp_2 != 0;
            final float _tmpRating;
            _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
            final int _tmpRatingCount;
            _tmpRatingCount = _cursor.getInt(_cursorIndexOfRatingCount);
            // The constructor takes likesCnt before cardsCSV and categoryGuid, unlike the SELECT,
            // where likesCnt comes after them. The remaining arguments follow SELECT order.
            _item_1 = new TrainingEntity(_tmpGuid,_tmpLabel,_tmpText,_tmpImage,_tmpApproxTime,_tmpFavoriteCnt,_tmpIsFavorite,_tmpLikesCnt,_tmpCardsCSV,_tmpCategoryGuid,_tmpIsShared,_tmpShareCount,_tmpShareViewCount,_tmpIsShareable,_tmpRating,_tmpRatingCount);
          }
          ArrayList<FavoriteObject> _tmpFavmustCollection_1;
          final String _tmpKey_4;
          // Child lists are looked up by the row's guid, the same key used when the maps were
          // filled, with an empty list as the fallback.
          _tmpKey_4 = _cursor.getString(_cursorIndexOfGuid_1);
          _tmpFavmustCollection_1 = _collectionFavmust.get(_tmpKey_4);
          if (_tmpFavmustCollection_1 == null) {
            _tmpFavmustCollection_1 = new ArrayList<FavoriteObject>();
          }
          ArrayList<MediaQuality2> _tmpMediaQualityCollection_1;
          final String _tmpKey_5;
          _tmpKey_5 = _cursor.getString(_cursorIndexOfGuid_1);
          _tmpMediaQualityCollection_1 = _collectionMediaQuality.get(_tmpKey_5);
          if (_tmpMediaQualityCollection_1 == null) {
            _tmpMediaQualityCollection_1 = new ArrayList<MediaQuality2>();
          }
          ArrayList<TrainingHashTagObject> _tmpTrainingHashtagCollection_1;
          final String _tmpKey_6;
          _tmpKey_6 = _cursor.getString(_cursorIndexOfGuid_1);
          _tmpTrainingHashtagCollection_1 = _collectionTrainingHashtag.get(_tmpKey_6);
          if (_tmpTrainingHashtagCollection_1 == null) {
            _tmpTrainingHashtagCollection_1 = new ArrayList<TrainingHashTagObject>();
          }
          // A new TrainingDataObject is added to the caller's list for each matching training row.
          _tmpDestination.add(new TrainingDataObject(_item_1,_tmpFavmustCollection_1,_tmpMediaQualityCollection_1,_tmpTrainingHashtagCollection_1));
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each key's list with DuelData built from the duel row whose guid equals the key, plus
   * that duel's likes, favorites, media qualities and duel hashtags, all keyed by the duel guid.
   */
  private void fetchDuels(final ArrayMap<String, ArrayList<DuelData>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite limits the number of bound arguments, so large key sets are queried in batches of 999
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<DuelData>> _tmpInnerMap = new ArrayMap<String, ArrayList<DuelData>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          fetchDuels(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<DuelData>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        fetchDuels(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The seventeen SELECT columns map to the fixed indexes 0 to 16 assigned below.
    _stringBuilder.append("SELECT `guid`,`label`,`imageUrl`,`description`,`timestamp`,`blocksCSV`,`timeLimit`,`favoritesCnt`,`is_favorite`,`likesCnt`,`is_like`,`updatedAt`,`publishedAt`,`is_shared`,`share_count`,`share_view_count`,`is_shareable` FROM `duel` WHERE `guid` IN (");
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
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
    try {
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndex(_cursor, "guid");
      if (_cursorIndexOfGuid == -1) {
        return;
      }
      final int _cursorIndexOfGuid_1 = 0;
      final int _cursorIndexOfLabel = 1;
      final int _cursorIndexOfImageUrl = 2;
      final int _cursorIndexOfDescription = 3;
      final int _cursorIndexOfTimestamp = 4;
      final int _cursorIndexOfBlocksCSV = 5;
      final int _cursorIndexOfTimeLimit = 6;
      final int _cursorIndexOfFavoritesCnt = 7;
      final int _cursorIndexOfIsFavorite = 8;
      final int _cursorIndexOfLikesCnt = 9;
      final int _cursorIndexOfIsLike = 10;
      final int _cursorIndexOfUpdatedAt = 11;
      final int _cursorIndexOfPublishedAt = 12;
      final int _cursorIndexOfIsShared = 13;
      final int _cursorIndexOfShareCount = 14;
      final int _cursorIndexOfShareViewCount = 15;
      final int _cursorIndexOfIsShareable = 16;
      // All four child maps are keyed by the duel's own guid, so one duel row registers the same
      // key four times.
      final ArrayMap<String, ArrayList<Like>> _collectionLike = new ArrayMap<String, ArrayList<Like>>();
      final ArrayMap<String, ArrayList<FavoriteObject>> _collectionFavmust = new ArrayMap<String, ArrayList<FavoriteObject>>();
      final ArrayMap<String, ArrayList<MediaQuality2>> _collectionMediaQuality = new ArrayMap<String, ArrayList<MediaQuality2>>();
      final ArrayMap<String, ArrayList<DuelHashtagObject>> _collectionDuelHashtag = new ArrayMap<String, ArrayList<DuelHashtagObject>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfGuid_1);
        ArrayList<Like> _tmpLikeCollection = _collectionLike.get(_tmpKey);
        if (_tmpLikeCollection == null) {
          _tmpLikeCollection = new ArrayList<Like>();
          _collectionLike.put(_tmpKey, _tmpLikeCollection);
        }
        final String _tmpKey_1;
        _tmpKey_1 = _cursor.getString(_cursorIndexOfGuid_1);
        ArrayList<FavoriteObject> _tmpFavmustCollection = _collectionFavmust.get(_tmpKey_1);
        if (_tmpFavmustCollection == null) {
          _tmpFavmustCollection = new ArrayList<FavoriteObject>();
          _collectionFavmust.put(_tmpKey_1, _tmpFavmustCollection);
        }
        final String _tmpKey_2;
        _tmpKey_2 = _cursor.getString(_cursorIndexOfGuid_1);
        ArrayList<MediaQuality2> _tmpMediaQualityCollection = _collectionMediaQuality.get(_tmpKey_2);
        if (_tmpMediaQualityCollection == null) {
          _tmpMediaQualityCollection = new ArrayList<MediaQuality2>();
          _collectionMediaQuality.put(_tmpKey_2, _tmpMediaQualityCollection);
        }
        final String _tmpKey_3;
        _tmpKey_3 = _cursor.getString(_cursorIndexOfGuid_1);
        ArrayList<DuelHashtagObject> _tmpDuelHashtagCollection = _collectionDuelHashtag.get(_tmpKey_3);
        if (_tmpDuelHashtagCollection == null) {
          _tmpDuelHashtagCollection = new ArrayList<DuelHashtagObject>();
          _collectionDuelHashtag.put(_tmpKey_3, _tmpDuelHashtagCollection);
        }
      }
      // Rewinds to before the first row; the four child fetches must all complete before the
      // building loop below reads their maps.
      _cursor.moveToPosition(-1);
      fetchLikes(_collectionLike);
      fetchFavorites(_collectionFavmust);
      fetchMediaQualities(_collectionMediaQuality);
      fetchDuelHashtags(_collectionDuelHashtag);
      while (_cursor.moveToNext()) {
        final ArrayList<DuelData> _tmpDestination;
        final String _tmpKey_4;
        _tmpKey_4 = _cursor.getString(_cursorIndexOfGuid);
        _tmpDestination = _map.get(_tmpKey_4);
        if (_tmpDestination != null) {
          final PlayerProfile _item_1;
          final boolean _tmpDestination_nullCheck;
          // The profile is null only when all seventeen duel columns are NULL.
          _tmpDestination_nullCheck = _cursor.isNull(_cursorIndexOfGuid_1) && _cursor.isNull(_cursorIndexOfLabel) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfTimestamp) && _cursor.isNull(_cursorIndexOfBlocksCSV) && _cursor.isNull(_cursorIndexOfTimeLimit) && _cursor.isNull(_cursorIndexOfFavoritesCnt) && _cursor.isNull(_cursorIndexOfIsFavorite) && _cursor.isNull(_cursorIndexOfLikesCnt) && _cursor.isNull(_cursorIndexOfIsLike) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfPublishedAt) && _cursor.isNull(_cursorIndexOfIsShared) && _cursor.isNull(_cursorIndexOfShareCount) && _cursor.isNull(_cursorIndexOfShareViewCount) && _cursor.isNull(_cursorIndexOfIsShareable);
          if (_tmpDestination_nullCheck) {
            _item_1 = null;
          } else {
            final String _tmpGuid;
            if (_cursor.isNull(_cursorIndexOfGuid_1)) {
              _tmpGuid = null;
            } else {
              _tmpGuid = _cursor.getString(_cursorIndexOfGuid_1);
            }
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
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmpBlocksCSV;
            if (_cursor.isNull(_cursorIndexOfBlocksCSV)) {
              _tmpBlocksCSV = null;
            } else {
              _tmpBlocksCSV = _cursor.getString(_cursorIndexOfBlocksCSV);
            }
            final long _tmpTimeLimit;
            _tmpTimeLimit = _cursor.getLong(_cursorIndexOfTimeLimit);
            final int _tmpFavoritesCnt;
            _tmpFavoritesCnt = _cursor.getInt(_cursorIndexOfFavoritesCnt);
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
            // updatedAt is the one timestamp read as a nullable Long; timestamp, timeLimit and
            // publishedAt are primitives.
            final Long _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            final long _tmpPublishedAt;
            _tmpPublishedAt = _cursor.getLong(_cursorIndexOfPublishedAt);
            final boolean _tmpIsShared;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsShared);
            _tmpIsShared = _tmp_2 != 0;
            final int _tmpShareCount;
            _tmpShareCount = _cursor.getInt(_cursorIndexOfShareCount);
            final int _tmpShareViewCount;
            _tmpShareViewCount = _cursor.getInt(_cursorIndexOfShareViewCount);
            final boolean _tmpIsShareable;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsShareable);
            _tmpIsShareable = _tmp_3 != 0;
            // Argument order differs from the SELECT: timeLimit and updatedAt move ahead of the
            // counts, and blocksCSV moves after isLike. Reordering either side must keep each
            // value paired with its argument.
            _item_1 = new PlayerProfile(_tmpGuid,_tmpLabel,_tmpImageUrl,_tmpDescription,_tmpTimestamp,_tmpTimeLimit,_tmpUpdatedAt,_tmpFavoritesCnt,_tmpIsFavorite,_tmpLikesCnt,_tmpIsLike,_tmpBlocksCSV,_tmpPublishedAt,_tmpIsShared,_tmpShareCount,_tmpShareViewCount,_tmpIsShareable);
          }
          ArrayList<Like> _tmpLikeCollection_1;
          final String _tmpKey_5;
          _tmpKey_5 = _cursor.getString(_cursorIndexOfGuid_1);
          _tmpLikeCollection_1 = _collectionLike.get(_tmpKey_5);
          if (_tmpLikeCollection_1 == null) {
            _tmpLikeCollection_1 = new ArrayList<Like>();
          }
          ArrayList<FavoriteObject> _tmpFavmustCollection_1;
          final String _tmpKey_6;
          _tmpKey_6 = _cursor.getString(_cursorIndexOfGuid_1);
          _tmpFavmustCollection_1 = _collectionFavmust.get(_tmpKey_6);
          if (_tmpFavmustCollection_1 == null) {
            _tmpFavmustCollection_1 = new ArrayList<FavoriteObject>();
          }
          ArrayList<MediaQuality2> _tmpMediaQualityCollection_1;
          final String _tmpKey_7;
          _tmpKey_7 = _cursor.getString(_cursorIndexOfGuid_1);
          _tmpMediaQualityCollection_1 = _collectionMediaQuality.get(_tmpKey_7);
          if (_tmpMediaQualityCollection_1 == null) {
            _tmpMediaQualityCollection_1 = new ArrayList<MediaQuality2>();
          }
          ArrayList<DuelHashtagObject> _tmpDuelHashtagCollection_1;
          final String _tmpKey_8;
          _tmpKey_8 = _cursor.getString(_cursorIndexOfGuid_1);
          _tmpDuelHashtagCollection_1 = _collectionDuelHashtag.get(_tmpKey_8);
          if (_tmpDuelHashtagCollection_1 == null) {
            _tmpDuelHashtagCollection_1 = new ArrayList<DuelHashtagObject>();
          }
          // Each matching duel row adds one DuelData to the caller's list, combining the profile
          // with its four child lists.
          _tmpDestination.add(new DuelData(_item_1,_tmpLikeCollection_1,_tmpFavmustCollection_1,_tmpMediaQualityCollection_1,_tmpDuelHashtagCollection_1));
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Adds a CardEntity to each key's list for every card row whose guid equals the key. Cards have
   * no child relations, so this method queries once per batch and calls no other fetch.
   */
  private void fetchCards(final ArrayMap<String, ArrayList<CardEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite limits the number of bound arguments, so large key sets are queried in batches of 999
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<CardEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<CardEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          fetchCards(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<CardEntity>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        fetchCards(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The ten SELECT columns map to the fixed indexes 0 to 9 assigned below.
    _stringBuilder.append("SELECT `guid`,`type`,`label`,`imageUrl`,`description`,`timestamp`,`favoriteCnt`,`likesCnt`,`specialCSV`,`attempt_count` FROM `card` WHERE `guid` IN (");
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
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndex(_cursor, "guid");
      if (_cursorIndexOfGuid == -1) {
        return;
      }
      final int _cursorIndexOfGuid_1 = 0;
      final int _cursorIndexOfType = 1;
      final int _cursorIndexOfLabel = 2;
      final int _cursorIndexOfImageUrl = 3;
      final int _cursorIndexOfDescription = 4;
      final int _cursorIndexOfTimestamp = 5;
      final int _cursorIndexOfFavoriteCnt = 6;
      final int _cursorIndexOfLikesCnt = 7;
      final int _cursorIndexOfSpecialCsv = 8;
      final int _cursorIndexOfAttemptCount = 9;
      while (_cursor.moveToNext()) {
        final ArrayList<CardEntity> _tmpDestination;
        // Rows with a NULL guid are skipped; IN never returns them anyway, since NULL compares as
        // unknown.
        if (!_cursor.isNull(_cursorIndexOfGuid)) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfGuid);
          _tmpDestination = _map.get(_tmpKey);
          if (_tmpDestination != null) {
            final CardEntity _item_1;
            final String _tmpGuid;
            if (_cursor.isNull(_cursorIndexOfGuid_1)) {
              _tmpGuid = null;
            } else {
              _tmpGuid = _cursor.getString(_cursorIndexOfGuid_1);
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
            // timestamp and attempt_count are read into boxed types so that a NULL column stays
            // null instead of becoming 0.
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
            final String _tmpSpecialCsv;
            if (_cursor.isNull(_cursorIndexOfSpecialCsv)) {
              _tmpSpecialCsv = null;
            } else {
              _tmpSpecialCsv = _cursor.getString(_cursorIndexOfSpecialCsv);
            }
            final Integer _tmpAttemptCount;
            if (_cursor.isNull(_cursorIndexOfAttemptCount)) {
              _tmpAttemptCount = null;
            } else {
              _tmpAttemptCount = _cursor.getInt(_cursorIndexOfAttemptCount);
            }
            _item_1 = new CardEntity(_tmpGuid,_tmpType,_tmpLabel,_tmpImageUrl,_tmpDescription,_tmpTimestamp,_tmpFavoriteCnt,_tmpLikesCnt,_tmpSpecialCsv,_tmpAttemptCount);
            _tmpDestination.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Adds a Like to each key's list for every likes row whose objectGuid equals the key. fetchFeeds
   * keys this map by feed guid and fetchDuels by duel guid.
   */
  private void fetchLikes(final ArrayMap<String, ArrayList<Like>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite limits the number of bound arguments, so large key sets are queried in batches of 999
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<Like>> _tmpInnerMap = new ArrayMap<String, ArrayList<Like>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          fetchLikes(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Like>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        fetchLikes(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Unlike the favorite table, this SELECT puts cardGuid at index 2 and createdAt at index 6.
    // The fixed indexes below follow this table's own order.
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
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      final int _cursorIndexOfObjectGuid = CursorUtil.getColumnIndex(_cursor, "objectGuid");
      if (_cursorIndexOfObjectGuid == -1) {
        return;
      }
      final int _cursorIndexOfObjectGuid_1 = 0;
      final int _cursorIndexOfTaskGuid = 1;
      final int _cursorIndexOfCardGuid = 2;
      final int _cursorIndexOfType = 3;
      final int _cursorIndexOfIsAdd = 4;
      final int _cursorIndexOfIsSent = 5;
      final int _cursorIndexOfCreatedAt = 6;
      while (_cursor.moveToNext()) {
        final ArrayList<Like> _tmpDestination;
        if (!_cursor.isNull(_cursorIndexOfObjectGuid)) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfObjectGuid);
          _tmpDestination = _map.get(_tmpKey);
          if (_tmpDestination != null) {
            final Like _item_1;
            final String _tmpObjectGuid;
            if (_cursor.isNull(_cursorIndexOfObjectGuid_1)) {
              _tmpObjectGuid = null;
            } else {
              _tmpObjectGuid = _cursor.getString(_cursorIndexOfObjectGuid_1);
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
            _tmpIsAdd = _tmp != 0;
            final boolean _tmpIsSent;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSent);
            _tmpIsSent = _tmp_1 != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            // The constructor takes fields in the SELECT order.
            _item_1 = new Like(_tmpObjectGuid,_tmpTaskGuid,_tmpCardGuid,_tmpType,_tmpIsAdd,_tmpIsSent,_tmpCreatedAt);
            _tmpDestination.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Adds a FavoriteObject to each key's list for every favorite row whose objectGuid equals the
   * key, with no filter on isAdd or isSent.
   */
  private void fetchFavorites(final ArrayMap<String, ArrayList<FavoriteObject>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite limits the number of bound arguments, so large key sets are queried in batches of 999
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<FavoriteObject>> _tmpInnerMap = new ArrayMap<String, ArrayList<FavoriteObject>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          fetchFavorites(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<FavoriteObject>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        fetchFavorites(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SELECT order matches the insert adapter's column order, so the fixed indexes 0 to 6
    // below line up with it.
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
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      final int _cursorIndexOfObjectGuid = CursorUtil.getColumnIndex(_cursor, "objectGuid");
      if (_cursorIndexOfObjectGuid == -1) {
        return;
      }
      final int _cursorIndexOfObjectGuid_1 = 0;
      final int _cursorIndexOfTaskGuid = 1;
      final int _cursorIndexOfType = 2;
      final int _cursorIndexOfIsAdd = 3;
      final int _cursorIndexOfIsSent = 4;
      final int _cursorIndexOfCardGuid = 5;
      final int _cursorIndexOfCreatedAt = 6;
      while (_cursor.moveToNext()) {
        final ArrayList<FavoriteObject> _tmpDestination;
        if (!_cursor.isNull(_cursorIndexOfObjectGuid)) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfObjectGuid);
          _tmpDestination = _map.get(_tmpKey);
          if (_tmpDestination != null) {
            final FavoriteObject _item_1;
            final String _tmpObjectGuid;
            if (_cursor.isNull(_cursorIndexOfObjectGuid_1)) {
              _tmpObjectGuid = null;
            } else {
              _tmpObjectGuid = _cursor.getString(_cursorIndexOfObjectGuid_1);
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
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfCreatedAt);
            // createdAt feeds the timestamp argument, as in getFavorites.
            _item_1 = new FavoriteObject(_tmpObjectGuid,_tmpTaskGuid,_tmpType,_tmpIsAdd,_tmpIsSent,_tmpCardGuid,_tmpTimestamp);
            _tmpDestination.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Adds a MediaQuality2 to each key's list for every media_quality row whose id equals the key.
   * fetchFeeds supplies card guids as keys; fetchTrainings and fetchDuels supply training and duel
   * guids.
   */
  private void fetchMediaQualities(final ArrayMap<String, ArrayList<MediaQuality2>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite limits the number of bound arguments, so large key sets are queried in batches of 999
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<MediaQuality2>> _tmpInnerMap = new ArrayMap<String, ArrayList<MediaQuality2>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          fetchMediaQualities(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<MediaQuality2>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        fetchMediaQualities(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The eleven SELECT columns map to the fixed indexes 0 to 10 assigned below.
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
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      if (_cursorIndexOfId == -1) {
        return;
      }
      final int _cursorIndexOfId_1 = 0;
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
        final ArrayList<MediaQuality2> _tmpDestination;
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfId);
          _tmpDestination = _map.get(_tmpKey);
          if (_tmpDestination != null) {
            final MediaQuality2 _item_1;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId_1)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId_1);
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
            // size is read as a double, while width and height are ints.
            _tmpSize = _cursor.getDouble(_cursorIndexOfSize);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            _item_1 = new MediaQuality2(_tmpId,_tmpChildId,_tmpSubChildId,_tmpOwnerType,_tmpType,_tmpName,_tmpFormat,_tmpWidth,_tmpHeight,_tmpSize,_tmpUrl);
            _tmpDestination.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Adds an attempts_count value to each key's list for every user_exam_attempt row whose post_id
   * equals the key; fetchFeeds supplies feed guids as keys.
   */
  private void fetchUserExamAttempts(final ArrayMap<String, ArrayList<Integer>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite limits the number of bound arguments, so large key sets are queried in batches of 999
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<Integer>> _tmpInnerMap = new ArrayMap<String, ArrayList<Integer>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          fetchUserExamAttempts(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Integer>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        fetchUserExamAttempts(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // post_id is selected second, so it sits at index 1 and is found by name, while attempts_count
    // is the fixed index 0.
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
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      final int _cursorIndexOfPostId = CursorUtil.getColumnIndex(_cursor, "post_id");
      if (_cursorIndexOfPostId == -1) {
        return;
      }
      final int _cursorIndexOfAttemptsCount = 0;
      while (_cursor.moveToNext()) {
        final ArrayList<Integer> _tmpDestination;
        if (!_cursor.isNull(_cursorIndexOfPostId)) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfPostId);
          _tmpDestination = _map.get(_tmpKey);
          if (_tmpDestination != null) {
            final Integer _item_1;
            // A NULL attempts_count is kept as a null element in the list, not skipped, so the
            // list size equals the number of matching rows.
            if (_cursor.isNull(_cursorIndexOfAttemptsCount)) {
              _item_1 = null;
            } else {
              _item_1 = _cursor.getInt(_cursorIndexOfAttemptsCount);
            }
            _tmpDestination.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Adds a CardHashTagObject to each key's list for every card_hashtag row whose parentId equals
   * the key; fetchFeeds supplies card guids as keys.
   */
  private void fetchCardHashtags(final ArrayMap<String, ArrayList<CardHashTagObject>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite limits the number of bound arguments, so large key sets are queried in batches of 999
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<CardHashTagObject>> _tmpInnerMap = new ArrayMap<String, ArrayList<CardHashTagObject>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          fetchCardHashtags(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<CardHashTagObject>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        fetchCardHashtags(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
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
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndex(_cursor, "parentId");
      if (_cursorIndexOfParentId == -1) {
        return;
      }
      final int _cursorIndexOfParentId_1 = 0;
      final int _cursorIndexOfTag = 1;
      final int _cursorIndexOfPosition = 2;
      while (_cursor.moveToNext()) {
        final ArrayList<CardHashTagObject> _tmpDestination;
        if (!_cursor.isNull(_cursorIndexOfParentId)) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfParentId);
          _tmpDestination = _map.get(_tmpKey);
          if (_tmpDestination != null) {
            final CardHashTagObject _item_1;
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId_1)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId_1);
            }
            final String _tmpTag;
            if (_cursor.isNull(_cursorIndexOfTag)) {
              _tmpTag = null;
            } else {
              _tmpTag = _cursor.getString(_cursorIndexOfTag);
            }
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            // The query has no ORDER BY, so tags are appended in the order SQLite returns them.
            // Any ordering by position is left to readers of the list.
            _item_1 = new CardHashTagObject(_tmpParentId,_tmpTag,_tmpPosition);
            _tmpDestination.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Stores one CommentsStatistics per key rather than a list. Keys arrive with null values, and
   * only cards with a comments_statistics row get replaced.
   */
  private void fetchCommentsStatistics(final ArrayMap<String, CommentsStatistics> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite limits the number of bound arguments, so large key sets are queried in batches of 999
    if (_map.size() > 999) {
      ArrayMap<String, CommentsStatistics> _tmpInnerMap = new ArrayMap<String, CommentsStatistics>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The batch map starts each key at null instead of sharing the caller's value, because the
        // results are written into the batch map and then copied back.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          fetchCommentsStatistics(_tmpInnerMap);
          // This copy is needed here and not in the list-based fetches: those add to shared list
          // objects, while this method replaces map values, which the caller would not see
          // otherwise. For example, 1500 keys copy back 999 results and then 501.
          _map.putAll((java.util.Map<String, CommentsStatistics>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, CommentsStatistics>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        fetchCommentsStatistics(_tmpInnerMap);
        _map.putAll((java.util.Map<String, CommentsStatistics>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // card_id is selected third and found by name; the two counts use the fixed indexes 0 and 1.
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
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      final int _cursorIndexOfCardId = CursorUtil.getColumnIndex(_cursor, "card_id");
      if (_cursorIndexOfCardId == -1) {
        return;
      }
      final int _cursorIndexOfTotalCommentsCount = 0;
      final int _cursorIndexOfUserCommentsCount = 1;
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfCardId)) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfCardId);
          // containsKey is used because every value starts as null, so get could not tell a
          // requested key from an absent one.
          if (_map.containsKey(_tmpKey)) {
            final CommentsStatistics _item_1;
            final int _tmpTotalCommentsCount;
            _tmpTotalCommentsCount = _cursor.getInt(_cursorIndexOfTotalCommentsCount);
            final int _tmpUserCommentsCount;
            _tmpUserCommentsCount = _cursor.getInt(_cursorIndexOfUserCommentsCount);
            _item_1 = new CommentsStatistics(_tmpTotalCommentsCount,_tmpUserCommentsCount);
            // If several rows share a card_id, each put overwrites the last, so the final row read
            // wins.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Adds a DuelHashtagObject to each key's list for every duel_hashtag row whose parentId equals
   * the key; fetchDuels supplies duel guids as keys.
   */
  private void fetchDuelHashtags(final ArrayMap<String, ArrayList<DuelHashtagObject>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite limits the number of bound arguments, so large key sets are queried in batches of 999
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<DuelHashtagObject>> _tmpInnerMap = new ArrayMap<String, ArrayList<DuelHashtagObject>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          fetchDuelHashtags(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<DuelHashtagObject>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        fetchDuelHashtags(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `parentId`,`tag`,`position` FROM `duel_hashtag` WHERE `parentId` IN (");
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
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndex(_cursor, "parentId");
      if (_cursorIndexOfParentId == -1) {
        return;
      }
      final int _cursorIndexOfParentId_1 = 0;
      final int _cursorIndexOfTag = 1;
      final int _cursorIndexOfPosition = 2;
      while (_cursor.moveToNext()) {
        final ArrayList<DuelHashtagObject> _tmpDestination;
        final String _tmpKey;
        // No isNull check is needed in practice: the parentId IN filter never returns a row whose
        // parentId is NULL, so each key read here is a real id.
        _tmpKey = _cursor.getString(_cursorIndexOfParentId);
        _tmpDestination = _map.get(_tmpKey);
        if (_tmpDestination != null) {
          final DuelHashtagObject _item_1;
          final String _tmpParentId;
          if (_cursor.isNull(_cursorIndexOfParentId_1)) {
            _tmpParentId = null;
          } else {
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId_1);
          }
          final String _tmpTag;
          if (_cursor.isNull(_cursorIndexOfTag)) {
            _tmpTag = null;
          } else {
            _tmpTag = _cursor.getString(_cursorIndexOfTag);
          }
          final int _tmpPosition;
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
          // The hashtag is built from the SELECT columns in order, and the position is kept as
          // stored.
          _item_1 = new DuelHashtagObject(_tmpParentId,_tmpTag,_tmpPosition);
          _tmpDestination.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Adds a TrainingHashTagObject to each key's list for every training_hashtag row whose parentId
   * equals the key; fetchTrainings supplies training guids as keys.
   */
  private void fetchTrainingHashtags(final ArrayMap<String, ArrayList<TrainingHashTagObject>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite limits the number of bound arguments, so large key sets are queried in batches of 999
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<TrainingHashTagObject>> _tmpInnerMap = new ArrayMap<String, ArrayList<TrainingHashTagObject>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          fetchTrainingHashtags(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<TrainingHashTagObject>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        fetchTrainingHashtags(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `parentId`,`tag`,`position` FROM `training_hashtag` WHERE `parentId` IN (");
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
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndex(_cursor, "parentId");
      if (_cursorIndexOfParentId == -1) {
        return;
      }
      final int _cursorIndexOfParentId_1 = 0;
      final int _cursorIndexOfTag = 1;
      final int _cursorIndexOfPosition = 2;
      while (_cursor.moveToNext()) {
        final ArrayList<TrainingHashTagObject> _tmpDestination;
        final String _tmpKey;
        // As in fetchDuelHashtags, the IN filter excludes NULL parentId rows, so the key is read
        // without a null check.
        _tmpKey = _cursor.getString(_cursorIndexOfParentId);
        _tmpDestination = _map.get(_tmpKey);
        if (_tmpDestination != null) {
          final TrainingHashTagObject _item_1;
          final String _tmpParentId;
          if (_cursor.isNull(_cursorIndexOfParentId_1)) {
            _tmpParentId = null;
          } else {
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId_1);
          }
          final String _tmpTag;
          if (_cursor.isNull(_cursorIndexOfTag)) {
            _tmpTag = null;
          } else {
            _tmpTag = _cursor.getString(_cursorIndexOfTag);
          }
          final int _tmpPosition;
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
          _item_1 = new TrainingHashTagObject(_tmpParentId,_tmpTag,_tmpPosition);
          _tmpDestination.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns an empty list because every column here is read and bound directly as a string, number
   * or 0/1 flag, so no type converter takes part.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
