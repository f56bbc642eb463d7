/*
 * Loads tasks from a Room database and builds TaskDataObject graphs: each task row comes with its
 * card or training, that entity's hashtags, media qualities and favorites, the user's attempt
 * count and the task's comment statistics. Each top-level query reads the main task cursor twice.
 * The first pass collects related keys into ArrayMaps. The fill helpers then run one batched IN
 * query per relation and append rows into those maps' lists. The second pass assembles one result
 * object per row. The only shared state is __db, and each key map must be filled before the second
 * pass reads it.
 */
package app.task2;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import app.card.data.CardDataObject;
import app.card.data.CardEntity;
import app.favorite2.FavoriteObject;
import app.hashtag.CardHashTagObject;
import app.hashtag.TrainingHashTagObject;
import app.mediaquality.MediaQuality2;
import app.training2.TrainingDataObject;
import app.training2.TrainingEntity;

import ik.j_2;

import app.comments.CommentsStatistics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Implements TaskDataSource on top of a single RoomDatabase. It keeps no cache: every method
 * issues fresh SQL. The paged factories hand back data sources that rerun their query whenever
 * Room reports changes to the listed tables.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TaskDaoImpl2 implements TaskDataSource {
  // Every query, cursor and transaction in this class goes through this database. The private fill
  // helpers do not open transactions themselves; they inherit whatever transaction or paging
  // context their caller runs in.
  private final RoomDatabase __db;

  // Stores the database only. No query runs until a factory or query method is called.
  public TaskDaoImpl2(RoomDatabase __db) {
    this.__db = __db;
  }

  // Fills each list in _map, keyed by card guid, with a CardDataObject for every matching card
  // row. Each object carries that card's hashtags and media qualities, which are loaded by nested
  // fill calls before the objects are built. The caller owns the lists and receives the results
  // through them; nothing is returned.
  private void fillCards(@NonNull ArrayMap<String, ArrayList<CardDataObject>> _map) {
    Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to bind, and an IN list would be empty, so the method returns
    // without touching the database.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite caps bound parameters per statement, so oversized key sets are split. For example,
    // with a limit of 999 and 2,100 keys, the loop recurses with 999, then 999, then the remaining
    // 102 keys, and each chunk is small enough to run as a single query.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<CardDataObject>> _tmpInnerMap = new ArrayMap<String, ArrayList<CardDataObject>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk maps reuse the caller's list objects, so rows found for a chunk are appended
        // straight into the lists the caller will read later.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is flushed at once, and a new map is started so that no key is queried
        // twice.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          fillCards(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<CardDataObject>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Flushes the final partial chunk. When the key count is an exact multiple of the limit,
      // _tmpIndex is 0 here and no empty query is issued.
      if(_tmpIndex > 0) {
        fillCards(_tmpInnerMap);
      }
      // Returning here keeps the oversized map itself from being bound in a single statement.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The column order in this SELECT is part of the contract: the row decoding below reads by
    // fixed indexes 0 through 9, so reordering or inserting a column here means updating every
    // index.
    _stringBuilder.append("SELECT `guid`,`type`,`label`,`imageUrl`,`description`,`timestamp`,`favoriteCnt`,`likesCnt`,`specialCSV`,`attempt_count` FROM `card` WHERE `guid` IN (");
    final int _inputSize = __mapKeySet.size();
    // Writes one "?" per key, separated by commas, so the placeholder count always equals the
    // number of keys bound below.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count must match the placeholders exactly. RoomSQLiteQuery.acquire sizes its
    // binding slots from this number.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite bind indexes start at 1. Each key takes the next index in the key set's iteration
    // order, which is the same set the placeholders were counted from.
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The true flag lets DBUtil copy the result before it is read. This cursor is walked twice,
    // and further queries run in between.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "guid");
      // If the result has no guid column, no row can be matched to a caller list, so the method
      // stops. The finally block still closes the cursor.
      if (_itemKeyIndex == -1) {
        return;
      }
      // These maps gather, per card guid, the lists that the nested hashtag and media-quality
      // fills will populate before any CardDataObject is built.
      final ArrayMap<String, ArrayList<CardHashTagObject>> _collectionHashTagList = new ArrayMap<String, ArrayList<CardHashTagObject>>();
      final ArrayMap<String, ArrayList<MediaQuality2>> _collectionMediaQualityList = new ArrayMap<String, ArrayList<MediaQuality2>>();
      // First pass: registers one empty list per distinct guid in each nested map. Column 0 is
      // guid. A repeated guid reuses the list it already has.
      while(_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(0);
        ArrayList<CardHashTagObject> _tmpHashTagListCollection = _collectionHashTagList.get(_tmpKey);
        if (_tmpHashTagListCollection == null) {
          _tmpHashTagListCollection = new ArrayList<CardHashTagObject>();
          _collectionHashTagList.put(_tmpKey, _tmpHashTagListCollection);
        }
        final String _tmpKey_1 = _cursor.getString(0);
        ArrayList<MediaQuality2> _tmpMediaQualityListCollection = _collectionMediaQualityList.get(_tmpKey_1);
        if (_tmpMediaQualityListCollection == null) {
          _tmpMediaQualityListCollection = new ArrayList<MediaQuality2>();
          _collectionMediaQualityList.put(_tmpKey_1, _tmpMediaQualityListCollection);
        }
      }
      // Rewinding to -1 makes the next moveToNext land on the first row again, so the second pass
      // sees every row.
      _cursor.moveToPosition(-1);
      // The nested lists must be populated before the second pass, because each CardDataObject
      // takes them by reference when it is built.
      fillCardHashtags(_collectionHashTagList);
      fillMediaQualities(_collectionMediaQualityList);
      while(_cursor.moveToNext()) {
        // Rows without a guid cannot belong to any requested key, so they are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey_2 = _cursor.getString(_itemKeyIndex);
          final ArrayList<CardDataObject> _tmpRelation = _map.get(_tmpKey_2);
          // A row is attached only if its guid is one of the requested keys. If the table holds
          // two rows with the same guid, the list receives two objects.
          if (_tmpRelation != null) {
            final CardEntity _tmpCardEntity;
            // The entity is treated as absent only when all ten columns are NULL. If any one
            // column has a value, a CardEntity is built, with NULL fields mapped to null wherever
            // the field type allows it.
            if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9)) {
              _tmpCardEntity = null;
            } else {
              final String _tmpGuid;
              if (_cursor.isNull(0)) {
                _tmpGuid = null;
              } else {
                _tmpGuid = _cursor.getString(0);
              }
              final int _tmpType;
              // type is read as a primitive int without a null check, unlike the nullable columns
              // around it.
              _tmpType = _cursor.getInt(1);
              final String _tmpLabel;
              if (_cursor.isNull(2)) {
                _tmpLabel = null;
              } else {
                _tmpLabel = _cursor.getString(2);
              }
              final String _tmpImageUrl;
              if (_cursor.isNull(3)) {
                _tmpImageUrl = null;
              } else {
                _tmpImageUrl = _cursor.getString(3);
              }
              final String _tmpDescription;
              if (_cursor.isNull(4)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(4);
              }
              final Long _tmpTimestamp;
              if (_cursor.isNull(5)) {
                _tmpTimestamp = null;
              } else {
                // timestamp and attempt_count are boxed, so a NULL column stays null rather than
                // becoming 0.
                _tmpTimestamp = _cursor.getLong(5);
              }
              final int _tmpFavoriteCnt;
              _tmpFavoriteCnt = _cursor.getInt(6);
              final int _tmpLikesCnt;
              _tmpLikesCnt = _cursor.getInt(7);
              final String _tmpSpecialCSV;
              if (_cursor.isNull(8)) {
                _tmpSpecialCSV = null;
              } else {
                _tmpSpecialCSV = _cursor.getString(8);
              }
              final Integer _tmpAttemptCount;
              if (_cursor.isNull(9)) {
                _tmpAttemptCount = null;
              } else {
                _tmpAttemptCount = _cursor.getInt(9);
              }
              _tmpCardEntity = new CardEntity(_tmpGuid,_tmpType,_tmpLabel,_tmpImageUrl,_tmpDescription,_tmpTimestamp,_tmpFavoriteCnt,_tmpLikesCnt,_tmpSpecialCSV,_tmpAttemptCount);
            }
            final ArrayList<CardHashTagObject> _tmpHashTagListCollection_1;
            final String _tmpKey_3 = _cursor.getString(0);
            _tmpHashTagListCollection_1 = _collectionHashTagList.get(_tmpKey_3);
            ArrayList<CardHashTagObject> _tmpHashTagListCollection_2 = _tmpHashTagListCollection_1;
            // If a guid has no nested list, for example because the key was NULL, an empty list is
            // used, so the object never holds a null list.
            if (_tmpHashTagListCollection_2 == null) {
              _tmpHashTagListCollection_2 = new ArrayList<CardHashTagObject>();
            }
            final ArrayList<MediaQuality2> _tmpMediaQualityListCollection_1;
            final String _tmpKey_4 = _cursor.getString(0);
            _tmpMediaQualityListCollection_1 = _collectionMediaQualityList.get(_tmpKey_4);
            ArrayList<MediaQuality2> _tmpMediaQualityListCollection_2 = _tmpMediaQualityListCollection_1;
            if (_tmpMediaQualityListCollection_2 == null) {
              _tmpMediaQualityListCollection_2 = new ArrayList<MediaQuality2>();
            }
            // Objects for the same guid share the nested lists, since both come from the same map
            // entry.
            final CardDataObject _item = new CardDataObject(_tmpCardEntity,_tmpHashTagListCollection_2,_tmpMediaQualityListCollection_2);
            _tmpRelation.add(_item);
          }
        }
      }
    } finally {
      // Closing in finally releases the cursor even when the guid column is missing or row
      // decoding throws.
      _cursor.close();
    }
  }

  // Appends a CardHashTagObject to each caller list for every card_hashtag row whose parentId is a
  // requested key. It is a leaf helper: it runs no nested queries, and it uses the same chunking
  // scheme as fillCards.
  private void fillCardHashtags(@NonNull ArrayMap<String, ArrayList<CardHashTagObject>> _map) {
    Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Same split rule as fillCards. Chunks share the caller's lists, so results from every chunk
    // accumulate in place.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<CardHashTagObject>> _tmpInnerMap = new ArrayMap<String, ArrayList<CardHashTagObject>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          fillCardHashtags(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<CardHashTagObject>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        fillCardHashtags(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // There is no ORDER BY, so rows arrive in whatever order SQLite returns them. Callers that
    // need tag order must sort on the position value kept in each object.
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
    // Passes false, unlike fillCards, because this cursor is read only once and no nested queries
    // interleave with it.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _itemKeyIndex means that we have to extract the position of relation item key
      // within the cursor of the related pojo in order to be able to find the correct
      // container from the _map
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentId");
      // If the parentId column is absent, nothing can be keyed, so the lists stay unchanged.
      if (_itemKeyIndex == -1) {
        return;
      }
      while(_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows whose parentId was not requested find no list and are ignored.
        final ArrayList<CardHashTagObject> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final String _tmpParentId;
          if (_cursor.isNull(0)) {
            _tmpParentId = null;
          } else {
            _tmpParentId = _cursor.getString(0);
          }
          final String _tmpTag;
          if (_cursor.isNull(1)) {
            _tmpTag = null;
          } else {
            _tmpTag = _cursor.getString(1);
          }
          final int _tmpPosition;
          // position is read as a primitive int. Its NULL check is absent here too.
          _tmpPosition = _cursor.getInt(2);
          final CardHashTagObject _item = new CardHashTagObject(_tmpParentId,_tmpTag,_tmpPosition);
          _tmpRelation.add(_item);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Unlike the list fillers, this one replaces map values. Each task guid key that has a
  // comments_statistics row gets a new CommentsStatistics, and keys with no row keep whatever
  // value they held. The callers in this class pre-fill those values with null.
  private void fillCommentsStatistics(@NonNull ArrayMap<String, CommentsStatistics> _map) {
    Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // The values here are replaced objects, not shared lists. So each chunk starts with null
    // values, is filled by the recursive call, and is then copied back into _map with putAll.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, CommentsStatistics> _tmpInnerMap = new ArrayMap<String, CommentsStatistics>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Only the key matters for the query. The value starts as null and is overwritten if a row
        // is found.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          fillCommentsStatistics(_tmpInnerMap);
          // Copies the chunk's results back. A chunk key with no row is written back as null,
          // overwriting any earlier value the caller had.
          _map.putAll((java.util.Map<String, CommentsStatistics>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, CommentsStatistics>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        fillCommentsStatistics(_tmpInnerMap);
        // Copies back the final partial chunk, exactly as for full chunks.
        _map.putAll((java.util.Map<String, CommentsStatistics>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The decoding reads total_comments_count from index 0 and user_comments_count from index 1,
    // so those two must stay first and in this order.
    _stringBuilder.append("SELECT `total_comments_count`,`user_comments_count`,`task_id` FROM `comments_statistics` WHERE `task_id` IN (");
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
      // _itemKeyIndex means that we have to extract the position of relation item key
      // within the cursor of the related pojo in order to be able to find the correct
      // container from the _map
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "task_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      while(_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // This uses containsKey rather than get, because every requested value starts as null and
        // a null check could not tell requested keys from unknown ones.
        if (_map.containsKey(_tmpKey)) {
          // Both counts are read as primitive ints. If a task has several statistics rows, the
          // last one read wins.
          final CommentsStatistics _item = new CommentsStatistics(_cursor.getInt(0),_cursor.getInt(1));
          _map.put(_tmpKey, _item);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends a FavoriteObject to each caller list for every favorite row whose objectGuid is a
  // requested key. fillTrainings calls it with training guids as the keys.
  private void fillFavorites(@NonNull ArrayMap<String, ArrayList<FavoriteObject>> _map) {
    Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Same chunking as the other list fillers: the caller's lists are shared, so nothing needs to
    // be copied back.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<FavoriteObject>> _tmpInnerMap = new ArrayMap<String, ArrayList<FavoriteObject>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          fillFavorites(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<FavoriteObject>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        fillFavorites(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Rows are matched on objectGuid. taskGuid and cardGuid are decoded as plain fields and play
    // no part in the lookup.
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
      // _itemKeyIndex means that we have to extract the position of relation item key
      // within the cursor of the related pojo in order to be able to find the correct
      // container from the _map
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "objectGuid");
      if (_itemKeyIndex == -1) {
        return;
      }
      while(_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<FavoriteObject> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final String _tmpObjectGuid;
          if (_cursor.isNull(0)) {
            _tmpObjectGuid = null;
          } else {
            _tmpObjectGuid = _cursor.getString(0);
          }
          final String _tmpTaskGuid;
          if (_cursor.isNull(1)) {
            _tmpTaskGuid = null;
          } else {
            _tmpTaskGuid = _cursor.getString(1);
          }
          final int _tmpType;
          _tmpType = _cursor.getInt(2);
          final boolean _tmpIsAdd;
          final int _tmp;
          _tmp = _cursor.getInt(3);
          // Booleans are stored as integers: any nonzero value becomes true, and 0 (including a
          // NULL read as 0) becomes false.
          _tmpIsAdd = _tmp != 0;
          final boolean _tmpIsSent;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(4);
          _tmpIsSent = _tmp_1 != 0;
          final String _tmpCardGuid;
          if (_cursor.isNull(5)) {
            _tmpCardGuid = null;
          } else {
            _tmpCardGuid = _cursor.getString(5);
          }
          final long _tmpCreatedAt;
          // createdAt is read as a primitive long without a null check.
          _tmpCreatedAt = _cursor.getLong(6);
          final FavoriteObject _item = new FavoriteObject(_tmpObjectGuid,_tmpTaskGuid,_tmpType,_tmpIsAdd,_tmpIsSent,_tmpCardGuid,_tmpCreatedAt);
          _tmpRelation.add(_item);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends a MediaQuality2 to each caller list for every media_quality row whose id matches a
  // key. It is called from both fillCards and fillTrainings, with card guids and training guids
  // respectively.
  private void fillMediaQualities(@NonNull ArrayMap<String, ArrayList<MediaQuality2>> _map) {
    Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Same chunking as the other list fillers, splitting only when the key count exceeds the bind
    // limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<MediaQuality2>> _tmpInnerMap = new ArrayMap<String, ArrayList<MediaQuality2>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          fillMediaQualities(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<MediaQuality2>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        fillMediaQualities(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Rows are matched on id only. child_id, sub_child_id and owner_type are decoded but not used
    // to filter, so every row sharing an id attaches to that key's list.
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
      // _itemKeyIndex means that we have to extract the position of relation item key
      // within the cursor of the related pojo in order to be able to find the correct
      // container from the _map
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      while(_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<MediaQuality2> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final String _tmpId;
          if (_cursor.isNull(0)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(0);
          }
          final String _tmpChildId;
          if (_cursor.isNull(1)) {
            _tmpChildId = null;
          } else {
            _tmpChildId = _cursor.getString(1);
          }
          final String _tmpSubChildId;
          if (_cursor.isNull(2)) {
            _tmpSubChildId = null;
          } else {
            _tmpSubChildId = _cursor.getString(2);
          }
          final String _tmpOwnerType;
          if (_cursor.isNull(3)) {
            _tmpOwnerType = null;
          } else {
            _tmpOwnerType = _cursor.getString(3);
          }
          final String _tmpType;
          if (_cursor.isNull(4)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(4);
          }
          final String _tmpName;
          if (_cursor.isNull(5)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(5);
          }
          final String _tmpFormat;
          if (_cursor.isNull(6)) {
            _tmpFormat = null;
          } else {
            _tmpFormat = _cursor.getString(6);
          }
          final int _tmpWidth;
          _tmpWidth = _cursor.getInt(7);
          final int _tmpHeight;
          _tmpHeight = _cursor.getInt(8);
          final double _tmpSize;
          // size is read as a double. width and height above are primitive ints, and none of the
          // three is checked for NULL.
          _tmpSize = _cursor.getDouble(9);
          final String _tmpUrl;
          if (_cursor.isNull(10)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(10);
          }
          final MediaQuality2 _item = new MediaQuality2(_tmpId,_tmpChildId,_tmpSubChildId,_tmpOwnerType,_tmpType,_tmpName,_tmpFormat,_tmpWidth,_tmpHeight,_tmpSize,_tmpUrl);
          _tmpRelation.add(_item);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each list in _map, keyed by training guid, with a TrainingDataObject for every matching
  // training row. Before any object is built, it batch-loads three nested relations: favorites,
  // media qualities and training hashtags. It mirrors fillCards, with a sixteen-column entity.
  private void fillTrainings(@NonNull ArrayMap<String, ArrayList<TrainingDataObject>> _map) {
    Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Splits oversized key sets exactly as fillCards does, sharing the caller's lists across
    // chunks.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<TrainingDataObject>> _tmpInnerMap = new ArrayMap<String, ArrayList<TrainingDataObject>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          fillTrainings(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<TrainingDataObject>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        fillTrainings(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The decoding below reads these sixteen columns by index 0 through 15, so this column order
    // must not change independently of it.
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
      _argIndex++;
    }
    // The copy flag is true here as in fillCards, since this cursor is also re-walked after three
    // nested queries.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "guid");
      if (_itemKeyIndex == -1) {
        return;
      }
      // One nested map per relation, each keyed by training guid read from column 0 in the first
      // pass.
      final ArrayMap<String, ArrayList<FavoriteObject>> _collectionFavoritesList = new ArrayMap<String, ArrayList<FavoriteObject>>();
      final ArrayMap<String, ArrayList<MediaQuality2>> _collectionMediaQualityList = new ArrayMap<String, ArrayList<MediaQuality2>>();
      final ArrayMap<String, ArrayList<TrainingHashTagObject>> _collectionHashTagList = new ArrayMap<String, ArrayList<TrainingHashTagObject>>();
      // First pass: creates an empty list for each distinct training guid in all three nested
      // maps, so every nested query receives the full key set.
      while(_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(0);
        ArrayList<FavoriteObject> _tmpFavoritesListCollection = _collectionFavoritesList.get(_tmpKey);
        if (_tmpFavoritesListCollection == null) {
          _tmpFavoritesListCollection = new ArrayList<FavoriteObject>();
          _collectionFavoritesList.put(_tmpKey, _tmpFavoritesListCollection);
        }
        final String _tmpKey_1 = _cursor.getString(0);
        ArrayList<MediaQuality2> _tmpMediaQualityListCollection = _collectionMediaQualityList.get(_tmpKey_1);
        if (_tmpMediaQualityListCollection == null) {
          _tmpMediaQualityListCollection = new ArrayList<MediaQuality2>();
          _collectionMediaQualityList.put(_tmpKey_1, _tmpMediaQualityListCollection);
        }
        final String _tmpKey_2 = _cursor.getString(0);
        ArrayList<TrainingHashTagObject> _tmpHashTagListCollection = _collectionHashTagList.get(_tmpKey_2);
        if (_tmpHashTagListCollection == null) {
          _tmpHashTagListCollection = new ArrayList<TrainingHashTagObject>();
          _collectionHashTagList.put(_tmpKey_2, _tmpHashTagListCollection);
        }
      }
      // Rewinds so the second pass starts from the first row.
      _cursor.moveToPosition(-1);
      // All three nested fills must finish before the second pass, because the objects built there
      // hold direct references to these lists.
      fillFavorites(_collectionFavoritesList);
      fillMediaQualities(_collectionMediaQualityList);
      fillTrainingHashtags(_collectionHashTagList);
      while(_cursor.moveToNext()) {
        // A row with a NULL guid cannot match a requested key, so it is skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey_3 = _cursor.getString(_itemKeyIndex);
          final ArrayList<TrainingDataObject> _tmpRelation = _map.get(_tmpKey_3);
          if (_tmpRelation != null) {
            final TrainingEntity _tmpTrainingEntity;
            // A null entity results only if all sixteen columns are NULL.
            if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15)) {
              _tmpTrainingEntity = null;
            } else {
              final String _tmpGuid;
              if (_cursor.isNull(0)) {
                _tmpGuid = null;
              } else {
                _tmpGuid = _cursor.getString(0);
              }
              final String _tmpLabel;
              if (_cursor.isNull(1)) {
                _tmpLabel = null;
              } else {
                _tmpLabel = _cursor.getString(1);
              }
              final String _tmpText;
              if (_cursor.isNull(2)) {
                _tmpText = null;
              } else {
                _tmpText = _cursor.getString(2);
              }
              final String _tmpImage;
              if (_cursor.isNull(3)) {
                _tmpImage = null;
              } else {
                _tmpImage = _cursor.getString(3);
              }
              final long _tmpApproxTime;
              _tmpApproxTime = _cursor.getLong(4);
              final int _tmpFavoriteCnt;
              _tmpFavoriteCnt = _cursor.getInt(5);
              final boolean _tmpIs_favorite;
              final int _tmp;
              _tmp = _cursor.getInt(6);
              // is_favorite, is_shared and is_shareable are stored as integers, and any nonzero
              // value maps to true.
              _tmpIs_favorite = _tmp != 0;
              final String _tmpCardsCSV;
              if (_cursor.isNull(7)) {
                _tmpCardsCSV = null;
              } else {
                _tmpCardsCSV = _cursor.getString(7);
              }
              final String _tmpCategoryGuid;
              if (_cursor.isNull(8)) {
                _tmpCategoryGuid = null;
              } else {
                _tmpCategoryGuid = _cursor.getString(8);
              }
              final int _tmpLikesCnt;
              _tmpLikesCnt = _cursor.getInt(9);
              final boolean _tmpIs_shared;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(10);
              _tmpIs_shared = _tmp_1 != 0;
              final int _tmpShare_count;
              _tmpShare_count = _cursor.getInt(11);
              final int _tmpShare_view_count;
              _tmpShare_view_count = _cursor.getInt(12);
              final boolean _tmpIs_shareable;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(13);
              _tmpIs_shareable = _tmp_2 != 0;
              final float _tmpRating;
              // rating is read as a float and rating_count as an int, with no null handling on
              // either.
              _tmpRating = _cursor.getFloat(14);
              final int _tmpRating_count;
              _tmpRating_count = _cursor.getInt(15);
              _tmpTrainingEntity = new TrainingEntity(_tmpGuid,_tmpLabel,_tmpText,_tmpImage,_tmpApproxTime,_tmpFavoriteCnt,_tmpIs_favorite,_tmpLikesCnt,_tmpCardsCSV,_tmpCategoryGuid,_tmpIs_shared,_tmpShare_count,_tmpShare_view_count,_tmpIs_shareable,_tmpRating,_tmpRating_count);
            }
            final ArrayList<FavoriteObject> _tmpFavoritesListCollection_1;
            final String _tmpKey_4 = _cursor.getString(0);
            _tmpFavoritesListCollection_1 = _collectionFavoritesList.get(_tmpKey_4);
            ArrayList<FavoriteObject> _tmpFavoritesListCollection_2 = _tmpFavoritesListCollection_1;
            // A missing nested list falls back to a new empty list, so TrainingDataObject never
            // receives null for these three relations.
            if (_tmpFavoritesListCollection_2 == null) {
              _tmpFavoritesListCollection_2 = new ArrayList<FavoriteObject>();
            }
            final ArrayList<MediaQuality2> _tmpMediaQualityListCollection_1;
            final String _tmpKey_5 = _cursor.getString(0);
            _tmpMediaQualityListCollection_1 = _collectionMediaQualityList.get(_tmpKey_5);
            ArrayList<MediaQuality2> _tmpMediaQualityListCollection_2 = _tmpMediaQualityListCollection_1;
            if (_tmpMediaQualityListCollection_2 == null) {
              _tmpMediaQualityListCollection_2 = new ArrayList<MediaQuality2>();
            }
            final ArrayList<TrainingHashTagObject> _tmpHashTagListCollection_1;
            final String _tmpKey_6 = _cursor.getString(0);
            _tmpHashTagListCollection_1 = _collectionHashTagList.get(_tmpKey_6);
            ArrayList<TrainingHashTagObject> _tmpHashTagListCollection_2 = _tmpHashTagListCollection_1;
            if (_tmpHashTagListCollection_2 == null) {
              _tmpHashTagListCollection_2 = new ArrayList<TrainingHashTagObject>();
            }
            // Trainings that share a guid also share the same favorites, media and hashtag lists.
            final TrainingDataObject _item = new TrainingDataObject(_tmpTrainingEntity,_tmpFavoritesListCollection_2,_tmpMediaQualityListCollection_2,_tmpHashTagListCollection_2);
            _tmpRelation.add(_item);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends a TrainingHashTagObject to each caller list for every training_hashtag row whose
  // parentId is a requested key. It is a leaf helper, structured like fillCardHashtags.
  private void fillTrainingHashtags(@NonNull ArrayMap<String, ArrayList<TrainingHashTagObject>> _map) {
    Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Chunks by the bind limit and appends into the caller's lists, as the other list fillers do.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<TrainingHashTagObject>> _tmpInnerMap = new ArrayMap<String, ArrayList<TrainingHashTagObject>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          fillTrainingHashtags(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<TrainingHashTagObject>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        fillTrainingHashtags(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // There is no ORDER BY, so consumers needing tag order must sort on position.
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
      _argIndex++;
    }
    // Single pass, no nested queries, so no cursor copy is requested.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _itemKeyIndex means that we have to extract the position of relation item key
      // within the cursor of the related pojo in order to be able to find the correct
      // container from the _map
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while(_cursor.moveToNext()) {
        // Rows whose parentId was not requested are ignored.
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<TrainingHashTagObject> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final String _tmpParentId;
          if (_cursor.isNull(0)) {
            _tmpParentId = null;
          } else {
            _tmpParentId = _cursor.getString(0);
          }
          final String _tmpTag;
          if (_cursor.isNull(1)) {
            _tmpTag = null;
          } else {
            _tmpTag = _cursor.getString(1);
          }
          final int _tmpPosition;
          _tmpPosition = _cursor.getInt(2);
          final TrainingHashTagObject _item = new TrainingHashTagObject(_tmpParentId,_tmpTag,_tmpPosition);
          _tmpRelation.add(_item);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // The empty list means this data source needs no type converters for its columns.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Pages tasks that are neither completed nor overdue, newest createdAt first. Each time a() is
  // called, it returns a new LimitOffsetDataSource over the same statement. That data source's
  // convertRows enriches each page with cards, trainings and comment statistics.
  @Override
  public y0.d_2.b_2<Integer, TaskDataObject> getUpcomingTasksFactory() {
    // The first SELECT keeps tasks whose entityId is a card guid, and the second keeps tasks whose
    // entityId is a training guid. UNION merges them and drops identical rows, and the final ORDER
    // BY sorts the combined result. The LEFT JOIN supplies userAttemptsCount and leaves it NULL
    // when no attempt row matches.
    final String _sql = "SELECT t.*, att.attempts_count as userAttemptsCount FROM task as t \n"
            + " INNER JOIN card AS c ON t.entityId = c.guid \n"
            + " LEFT JOIN user_exam_attempt as att ON att.task_id IS t.guid AND att.post_id IS 'null' AND att.card_id IS t.entityId AND att.training_id IS 'null' \n"
            + " WHERE isCompleted IS 0 AND isOverdue IS 0 \n"
            + " UNION \n"
            + " SELECT t.*, att.attempts_count as userAttemptsCount FROM task as t \n"
            + " INNER JOIN training AS tr ON t.entityId = tr.guid \n"
            + " LEFT JOIN user_exam_attempt as att ON att.task_id IS t.guid AND att.post_id IS 'null' AND att.card_id IS t.entityId \n"
            + " WHERE isCompleted IS 0 AND isOverdue IS 0 \n"
            + " ORDER BY createdAt DESC";
    // The statement has no parameters. It is shared by every data source this factory creates.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new y0.d_2.b_2<Integer, TaskDataObject>() {
      @Override
      public LimitOffsetDataSource<TaskDataObject> a() {
        // The listed tables are the ones Room watches: a write to any of them invalidates the data
        // source so the page reloads. Adding a new relation means adding its table here.
        return new LimitOffsetDataSource<TaskDataObject>(__db, _statement, true, true, "card_hashtag","media_quality","card","favorite","training_hashtag","training","comments_statistics","task","user_exam_attempt") {
          @Override
          protected List<TaskDataObject> convertRows(Cursor cursor) {
            // Missing columns throw here rather than being skipped, since every value below is
            // read through these indexes.
            final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(cursor, "guid");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(cursor, "entityId");
            final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(cursor, "isCompleted");
            final int _cursorIndexOfIsOverdue = CursorUtil.getColumnIndexOrThrow(cursor, "isOverdue");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            final int _cursorIndexOfOverdueAt = CursorUtil.getColumnIndexOrThrow(cursor, "overdueAt");
            final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(cursor, "completedAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            final int _cursorIndexOfToSend = CursorUtil.getColumnIndexOrThrow(cursor, "toSend");
            final int _cursorIndexOfUserAttemptsCount = CursorUtil.getColumnIndexOrThrow(cursor, "userAttemptsCount");
            // Both maps are keyed by entityId. The query itself does not say whether a task points
            // at a card or a training, so each entityId is looked up in both tables.
            final ArrayMap<String, ArrayList<CardDataObject>> _collectionCardsList = new ArrayMap<String, ArrayList<CardDataObject>>();
            final ArrayMap<String, ArrayList<TrainingDataObject>> _collectionTrainingsList = new ArrayMap<String, ArrayList<TrainingDataObject>>();
            final ArrayMap<String, CommentsStatistics> _collectionCommentsStatisticsObj = new ArrayMap<String, CommentsStatistics>();
            // First pass: registers each distinct non-null entityId in the card and training maps,
            // and each task guid in the statistics map.
            while(cursor.moveToNext()) {
              if (!cursor.isNull(_cursorIndexOfEntityId)) {
                final String _tmpKey = cursor.getString(_cursorIndexOfEntityId);
                ArrayList<CardDataObject> _tmpCardsListCollection = _collectionCardsList.get(_tmpKey);
                if (_tmpCardsListCollection == null) {
                  _tmpCardsListCollection = new ArrayList<CardDataObject>();
                  _collectionCardsList.put(_tmpKey, _tmpCardsListCollection);
                }
              }
              if (!cursor.isNull(_cursorIndexOfEntityId)) {
                final String _tmpKey_1 = cursor.getString(_cursorIndexOfEntityId);
                ArrayList<TrainingDataObject> _tmpTrainingsListCollection = _collectionTrainingsList.get(_tmpKey_1);
                if (_tmpTrainingsListCollection == null) {
                  _tmpTrainingsListCollection = new ArrayList<TrainingDataObject>();
                  _collectionTrainingsList.put(_tmpKey_1, _tmpTrainingsListCollection);
                }
              }
              final String _tmpKey_2 = cursor.getString(_cursorIndexOfGuid);
              // The null placeholder lets fillCommentsStatistics see this task guid as a requested
              // key. It is replaced only if a statistics row exists.
              _collectionCommentsStatisticsObj.put(_tmpKey_2, null);
            }
            // Rewinds so the row-building pass covers the whole page again.
            cursor.moveToPosition(-1);
            // All three fills must complete before the second pass reads from these maps.
            fillCards(_collectionCardsList);
            fillTrainings(_collectionTrainingsList);
            fillCommentsStatistics(_collectionCommentsStatisticsObj);
            // The capacity hint uses the page's row count, which is also the exact number of
            // objects added below.
            final List<TaskDataObject> _result = new ArrayList<TaskDataObject>(cursor.getCount());
            while(cursor.moveToNext()) {
              final TaskDataObject _item;
              final Integer _tmpUserAttemptsCount;
              // userAttemptsCount comes from the LEFT JOIN. It is null when the task has no
              // matching attempt row.
              if (cursor.isNull(_cursorIndexOfUserAttemptsCount)) {
                _tmpUserAttemptsCount = null;
              } else {
                _tmpUserAttemptsCount = cursor.getInt(_cursorIndexOfUserAttemptsCount);
              }
              final Task _tmpTask;
              // Task is null only when all ten task columns are NULL. Otherwise nullable fields
              // stay null, and the boolean and long columns default through getInt and getLong.
              if (cursor.isNull(_cursorIndexOfGuid) && cursor.isNull(_cursorIndexOfType) && cursor.isNull(_cursorIndexOfEntityId) && cursor.isNull(_cursorIndexOfIsCompleted) && cursor.isNull(_cursorIndexOfIsOverdue) && cursor.isNull(_cursorIndexOfCreatedAt) && cursor.isNull(_cursorIndexOfOverdueAt) && cursor.isNull(_cursorIndexOfCompletedAt) && cursor.isNull(_cursorIndexOfUpdatedAt) && cursor.isNull(_cursorIndexOfToSend)) {
                _tmpTask = null;
              } else {
                final String _tmpGuid;
                if (cursor.isNull(_cursorIndexOfGuid)) {
                  _tmpGuid = null;
                } else {
                  _tmpGuid = cursor.getString(_cursorIndexOfGuid);
                }
                final String _tmpType;
                if (cursor.isNull(_cursorIndexOfType)) {
                  _tmpType = null;
                } else {
                  _tmpType = cursor.getString(_cursorIndexOfType);
                }
                final String _tmpEntityId;
                if (cursor.isNull(_cursorIndexOfEntityId)) {
                  _tmpEntityId = null;
                } else {
                  _tmpEntityId = cursor.getString(_cursorIndexOfEntityId);
                }
                final boolean _tmpIsCompleted;
                final int _tmp;
                _tmp = cursor.getInt(_cursorIndexOfIsCompleted);
                _tmpIsCompleted = _tmp != 0;
                final boolean _tmpIsOverdue;
                final int _tmp_1;
                _tmp_1 = cursor.getInt(_cursorIndexOfIsOverdue);
                _tmpIsOverdue = _tmp_1 != 0;
                final long _tmpCreatedAt;
                _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt);
                final Long _tmpOverdueAt;
                if (cursor.isNull(_cursorIndexOfOverdueAt)) {
                  _tmpOverdueAt = null;
                } else {
                  _tmpOverdueAt = cursor.getLong(_cursorIndexOfOverdueAt);
                }
                final Long _tmpCompletedAt;
                if (cursor.isNull(_cursorIndexOfCompletedAt)) {
                  _tmpCompletedAt = null;
                } else {
                  _tmpCompletedAt = cursor.getLong(_cursorIndexOfCompletedAt);
                }
                final Long _tmpUpdatedAt;
                if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
                  _tmpUpdatedAt = null;
                } else {
                  _tmpUpdatedAt = cursor.getLong(_cursorIndexOfUpdatedAt);
                }
                final boolean _tmpToSend;
                final int _tmp_2;
                _tmp_2 = cursor.getInt(_cursorIndexOfToSend);
                _tmpToSend = _tmp_2 != 0;
                // The constructor takes updatedAt before overdueAt and completedAt, which differs
                // from the order the values are read above. Arguments passed by position must
                // follow the constructor's order.
                _tmpTask = new Task(_tmpGuid,_tmpType,_tmpEntityId,_tmpIsCompleted,_tmpIsOverdue,_tmpCreatedAt,_tmpUpdatedAt,_tmpOverdueAt,_tmpCompletedAt,_tmpToSend);
              }
              final ArrayList<CardDataObject> _tmpCardsListCollection_1;
              if (!cursor.isNull(_cursorIndexOfEntityId)) {
                final String _tmpKey_3 = cursor.getString(_cursorIndexOfEntityId);
                _tmpCardsListCollection_1 = _collectionCardsList.get(_tmpKey_3);
              } else {
                _tmpCardsListCollection_1 = null;
              }
              ArrayList<CardDataObject> _tmpCardsListCollection_2 = _tmpCardsListCollection_1;
              // An entityId missing from the card table leaves an empty list here, not null. The
              // same holds for trainings below.
              if (_tmpCardsListCollection_2 == null) {
                _tmpCardsListCollection_2 = new ArrayList<CardDataObject>();
              }
              final ArrayList<TrainingDataObject> _tmpTrainingsListCollection_1;
              if (!cursor.isNull(_cursorIndexOfEntityId)) {
                final String _tmpKey_4 = cursor.getString(_cursorIndexOfEntityId);
                _tmpTrainingsListCollection_1 = _collectionTrainingsList.get(_tmpKey_4);
              } else {
                _tmpTrainingsListCollection_1 = null;
              }
              ArrayList<TrainingDataObject> _tmpTrainingsListCollection_2 = _tmpTrainingsListCollection_1;
              if (_tmpTrainingsListCollection_2 == null) {
                _tmpTrainingsListCollection_2 = new ArrayList<TrainingDataObject>();
              }
              final CommentsStatistics _tmpCommentsStatisticsObj;
              final String _tmpKey_5 = cursor.getString(_cursorIndexOfGuid);
              // This is null when the task has no comments_statistics row, and TaskDataObject
              // receives that null as is.
              _tmpCommentsStatisticsObj = _collectionCommentsStatisticsObj.get(_tmpKey_5);
              _item = new TaskDataObject(_tmpTask,_tmpUserAttemptsCount,_tmpCardsListCollection_2,_tmpTrainingsListCollection_2,_tmpCommentsStatisticsObj);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // Pages completed tasks, most recently completed first. It follows the same shape as
  // getUpcomingTasksFactory: a fresh LimitOffsetDataSource per a() call, with the same relation
  // loading.
  @Override
  public y0.d_2.b_2<Integer, TaskDataObject> getCompletedTasksFactory() {
    // Filters on isCompleted IS 1 only, so completed tasks appear whether or not they are overdue.
    // The UNION result is sorted by completedAt descending.
    final String _sql = "SELECT t.*, att.attempts_count as userAttemptsCount FROM task as t \n"
            + "            INNER JOIN card AS c ON t.entityId = c.guid \n"
            + "            LEFT JOIN user_exam_attempt as att ON att.task_id IS t.guid AND att.post_id IS 'null' AND att.card_id IS t.entityId AND att.training_id IS 'null' \n"
            + "            WHERE isCompleted IS 1 \n"
            + "            UNION \n"
            + "            SELECT t.*, att.attempts_count as userAttemptsCount FROM task as t\n"
            + "            INNER JOIN training AS tr ON t.entityId = tr.guid\n"
            + "            LEFT JOIN user_exam_attempt as att ON att.task_id IS t.guid AND att.post_id IS 'null' AND att.card_id IS t.entityId \n"
            + "            WHERE isCompleted IS 1 \n"
            + "            ORDER BY completedAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new y0.d_2.b_2<Integer, TaskDataObject>() {
      @Override
      public LimitOffsetDataSource<TaskDataObject> a() {
        // These are the same watched tables as the upcoming factory, so any change to tasks,
        // attempts or related content reloads the page.
        return new LimitOffsetDataSource<TaskDataObject>(__db, _statement, true, true, "card_hashtag","media_quality","card","favorite","training_hashtag","training","comments_statistics","task","user_exam_attempt") {
          @Override
          protected List<TaskDataObject> convertRows(Cursor cursor) {
            final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(cursor, "guid");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(cursor, "entityId");
            final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(cursor, "isCompleted");
            final int _cursorIndexOfIsOverdue = CursorUtil.getColumnIndexOrThrow(cursor, "isOverdue");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            final int _cursorIndexOfOverdueAt = CursorUtil.getColumnIndexOrThrow(cursor, "overdueAt");
            final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(cursor, "completedAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            final int _cursorIndexOfToSend = CursorUtil.getColumnIndexOrThrow(cursor, "toSend");
            final int _cursorIndexOfUserAttemptsCount = CursorUtil.getColumnIndexOrThrow(cursor, "userAttemptsCount");
            final ArrayMap<String, ArrayList<CardDataObject>> _collectionCardsList = new ArrayMap<String, ArrayList<CardDataObject>>();
            final ArrayMap<String, ArrayList<TrainingDataObject>> _collectionTrainingsList = new ArrayMap<String, ArrayList<TrainingDataObject>>();
            final ArrayMap<String, CommentsStatistics> _collectionCommentsStatisticsObj = new ArrayMap<String, CommentsStatistics>();
            // First pass: collects entityIds for the card and training maps and task guids for
            // comment statistics, exactly as in the upcoming factory.
            while(cursor.moveToNext()) {
              if (!cursor.isNull(_cursorIndexOfEntityId)) {
                final String _tmpKey = cursor.getString(_cursorIndexOfEntityId);
                ArrayList<CardDataObject> _tmpCardsListCollection = _collectionCardsList.get(_tmpKey);
                if (_tmpCardsListCollection == null) {
                  _tmpCardsListCollection = new ArrayList<CardDataObject>();
                  _collectionCardsList.put(_tmpKey, _tmpCardsListCollection);
                }
              }
              if (!cursor.isNull(_cursorIndexOfEntityId)) {
                final String _tmpKey_1 = cursor.getString(_cursorIndexOfEntityId);
                ArrayList<TrainingDataObject> _tmpTrainingsListCollection = _collectionTrainingsList.get(_tmpKey_1);
                if (_tmpTrainingsListCollection == null) {
                  _tmpTrainingsListCollection = new ArrayList<TrainingDataObject>();
                  _collectionTrainingsList.put(_tmpKey_1, _tmpTrainingsListCollection);
                }
              }
              final String _tmpKey_2 = cursor.getString(_cursorIndexOfGuid);
              _collectionCommentsStatisticsObj.put(_tmpKey_2, null);
            }
            // Rewinds, then loads all three relations, before the second pass builds results.
            cursor.moveToPosition(-1);
            fillCards(_collectionCardsList);
            fillTrainings(_collectionTrainingsList);
            fillCommentsStatistics(_collectionCommentsStatisticsObj);
            final List<TaskDataObject> _result = new ArrayList<TaskDataObject>(cursor.getCount());
            while(cursor.moveToNext()) {
              final TaskDataObject _item;
              final Integer _tmpUserAttemptsCount;
              // A task with no attempt row gets a null count.
              if (cursor.isNull(_cursorIndexOfUserAttemptsCount)) {
                _tmpUserAttemptsCount = null;
              } else {
                _tmpUserAttemptsCount = cursor.getInt(_cursorIndexOfUserAttemptsCount);
              }
              final Task _tmpTask;
              if (cursor.isNull(_cursorIndexOfGuid) && cursor.isNull(_cursorIndexOfType) && cursor.isNull(_cursorIndexOfEntityId) && cursor.isNull(_cursorIndexOfIsCompleted) && cursor.isNull(_cursorIndexOfIsOverdue) && cursor.isNull(_cursorIndexOfCreatedAt) && cursor.isNull(_cursorIndexOfOverdueAt) && cursor.isNull(_cursorIndexOfCompletedAt) && cursor.isNull(_cursorIndexOfUpdatedAt) && cursor.isNull(_cursorIndexOfToSend)) {
                _tmpTask = null;
              } else {
                final String _tmpGuid;
                if (cursor.isNull(_cursorIndexOfGuid)) {
                  _tmpGuid = null;
                } else {
                  _tmpGuid = cursor.getString(_cursorIndexOfGuid);
                }
                final String _tmpType;
                if (cursor.isNull(_cursorIndexOfType)) {
                  _tmpType = null;
                } else {
                  _tmpType = cursor.getString(_cursorIndexOfType);
                }
                final String _tmpEntityId;
                if (cursor.isNull(_cursorIndexOfEntityId)) {
                  _tmpEntityId = null;
                } else {
                  _tmpEntityId = cursor.getString(_cursorIndexOfEntityId);
                }
                final boolean _tmpIsCompleted;
                final int _tmp;
                _tmp = cursor.getInt(_cursorIndexOfIsCompleted);
                _tmpIsCompleted = _tmp != 0;
                final boolean _tmpIsOverdue;
                final int _tmp_1;
                _tmp_1 = cursor.getInt(_cursorIndexOfIsOverdue);
                _tmpIsOverdue = _tmp_1 != 0;
                final long _tmpCreatedAt;
                _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt);
                final Long _tmpOverdueAt;
                if (cursor.isNull(_cursorIndexOfOverdueAt)) {
                  _tmpOverdueAt = null;
                } else {
                  _tmpOverdueAt = cursor.getLong(_cursorIndexOfOverdueAt);
                }
                final Long _tmpCompletedAt;
                if (cursor.isNull(_cursorIndexOfCompletedAt)) {
                  _tmpCompletedAt = null;
                } else {
                  _tmpCompletedAt = cursor.getLong(_cursorIndexOfCompletedAt);
                }
                final Long _tmpUpdatedAt;
                if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
                  _tmpUpdatedAt = null;
                } else {
                  _tmpUpdatedAt = cursor.getLong(_cursorIndexOfUpdatedAt);
                }
                final boolean _tmpToSend;
                final int _tmp_2;
                _tmp_2 = cursor.getInt(_cursorIndexOfToSend);
                _tmpToSend = _tmp_2 != 0;
                // This uses the constructor's argument order, with updatedAt placed before
                // overdueAt and completedAt.
                _tmpTask = new Task(_tmpGuid,_tmpType,_tmpEntityId,_tmpIsCompleted,_tmpIsOverdue,_tmpCreatedAt,_tmpUpdatedAt,_tmpOverdueAt,_tmpCompletedAt,_tmpToSend);
              }
              final ArrayList<CardDataObject> _tmpCardsListCollection_1;
              if (!cursor.isNull(_cursorIndexOfEntityId)) {
                final String _tmpKey_3 = cursor.getString(_cursorIndexOfEntityId);
                _tmpCardsListCollection_1 = _collectionCardsList.get(_tmpKey_3);
              } else {
                _tmpCardsListCollection_1 = null;
              }
              ArrayList<CardDataObject> _tmpCardsListCollection_2 = _tmpCardsListCollection_1;
              if (_tmpCardsListCollection_2 == null) {
                _tmpCardsListCollection_2 = new ArrayList<CardDataObject>();
              }
              final ArrayList<TrainingDataObject> _tmpTrainingsListCollection_1;
              if (!cursor.isNull(_cursorIndexOfEntityId)) {
                final String _tmpKey_4 = cursor.getString(_cursorIndexOfEntityId);
                _tmpTrainingsListCollection_1 = _collectionTrainingsList.get(_tmpKey_4);
              } else {
                _tmpTrainingsListCollection_1 = null;
              }
              ArrayList<TrainingDataObject> _tmpTrainingsListCollection_2 = _tmpTrainingsListCollection_1;
              if (_tmpTrainingsListCollection_2 == null) {
                _tmpTrainingsListCollection_2 = new ArrayList<TrainingDataObject>();
              }
              final CommentsStatistics _tmpCommentsStatisticsObj;
              final String _tmpKey_5 = cursor.getString(_cursorIndexOfGuid);
              // This is null when no statistics row was found for this task guid.
              _tmpCommentsStatisticsObj = _collectionCommentsStatisticsObj.get(_tmpKey_5);
              _item = new TaskDataObject(_tmpTask,_tmpUserAttemptsCount,_tmpCardsListCollection_2,_tmpTrainingsListCollection_2,_tmpCommentsStatisticsObj);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // Returns, via j_2.o, a Callable that lists the incomplete tasks that look finished. These are
  // training tasks whose progress record reached 100, plus POST tasks with a completion report.
  // Only plain Task rows are built, with no related objects.
  @Override
  public j_2<List<Task>> getTasks() {
    // The first branch needs a training_progress row tied to both the training and this task, with
    // progress IS 100. The second branch keeps POST tasks whose reportKey contains "completed":
    // for example, a key of "step_completed_2" matches through the concatenated LIKE pattern.
    // UNION removes duplicates when a task matches both branches.
    final String _sql = "SELECT t.* FROM task as t INNER JOIN training AS tr ON t.entityId = tr.guid INNER JOIN training_progress AS tp ON t.entityId = tp.trainingGuid WHERE tp.progress IS 100 AND t.isCompleted IS 0 AND tp.taskGuid = t.guid UNION SELECT t.* FROM task as t INNER JOIN report AS r ON t.guid = r.taskGuid WHERE t.isCompleted = 0 AND t.type IS 'POST' AND r.reportKey LIKE '%' || 'completed' || '%'";
    // The statement has no parameters. It is reused each time the Callable runs, until it is
    // released.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return j_2.o(new Callable<List<Task>>() {
      // Returns the statement to Room's pool when the Callable is garbage-collected. The Callable
      // itself never releases it, so it can be called more than once.
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<Task> call() {
        // The read runs inside a transaction. setTransactionSuccessful is reached only after every
        // row is decoded, so an exception skips it, and endTransaction still runs in the outer
        // finally.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // All ten task columns must exist. A missing one throws before any row is read.
            final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
            final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
            final int _cursorIndexOfIsOverdue = CursorUtil.getColumnIndexOrThrow(_cursor, "isOverdue");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfOverdueAt = CursorUtil.getColumnIndexOrThrow(_cursor, "overdueAt");
            final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completedAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfToSend = CursorUtil.getColumnIndexOrThrow(_cursor, "toSend");
            final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final Task _item;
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
              // updatedAt comes before overdueAt and completedAt here, following the Task
              // constructor's order rather than the read order.
              _item = new Task(_tmpGuid,_tmpType,_tmpEntityId,_tmpIsCompleted,_tmpIsOverdue,_tmpCreatedAt,_tmpUpdatedAt,_tmpOverdueAt,_tmpCompletedAt,_tmpToSend);
              _result.add(_item);
            }
            // The transaction is marked successful only after the result list is complete. The
            // cursor closes before endTransaction runs.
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

  // Builds, for the given task guids, the same enriched TaskDataObjects as the paged factories,
  // returned via j_2.o. The SQL and its bindings are prepared at once. The query and relation
  // loading happen each time the Callable is called.
  @Override
  public j_2<List<TaskDataObject>> getTaskDataObjects(List<String> taskGuids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT t.*, att.attempts_count as userAttemptsCount FROM task as t ");
    _stringBuilder.append("\n");
    // The guid filter sits in the INNER JOIN condition, so only listed tasks whose entityId is a
    // card guid reach this branch.
    _stringBuilder.append(" INNER JOIN card AS c ON t.entityId = c.guid AND t.guid IN (");
    final int _inputSize = taskGuids.size();
    // Writes one placeholder per guid. The same list is expanded again for the training branch, so
    // the statement has twice as many parameters as guids.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    _stringBuilder.append("\n");
    _stringBuilder.append(" LEFT JOIN user_exam_attempt as att ON att.task_id IS t.guid AND att.post_id IS 'null'");
    _stringBuilder.append(" AND att.card_id IS t.entityId AND att.training_id IS 'null' ");
    _stringBuilder.append("\n");
    _stringBuilder.append(" UNION ");
    _stringBuilder.append("\n");
    _stringBuilder.append(" SELECT t.*, att.attempts_count as userAttemptsCount FROM task as t ");
    _stringBuilder.append("\n");
    // The second branch repeats the guid filter for tasks whose entityId is a training guid. There
    // is no ORDER BY, so results come back in whatever order the UNION produces.
    _stringBuilder.append(" INNER JOIN training AS tr ON t.entityId = tr.guid AND t.guid IN (");
    final int _inputSize_1 = taskGuids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") ");
    _stringBuilder.append("\n");
    _stringBuilder.append(" LEFT JOIN user_exam_attempt as att ON att.task_id IS t.guid AND att.post_id IS 'null'");
    _stringBuilder.append(" AND att.card_id IS t.entityId");
    final String _sql = _stringBuilder.toString();
    // For example, 3 guids give 6 arguments: indexes 1 to 3 for the card branch and 4 to 6 for the
    // training branch.
    final int _argCount = 0 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : taskGuids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Restarts at 1 plus the first list's size, so the second copy of the guids fills the training
    // branch's placeholders. With 3 guids, binding resumes at index 4.
    _argIndex = 1 + _inputSize;
    for (String _item_1 : taskGuids) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex++;
    }
    // The bound statement is captured by this Callable and released only in finalize, so repeated
    // calls rerun the same bindings.
    return j_2.o(new Callable<List<TaskDataObject>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<TaskDataObject> call() {
        // The main query and the three fill queries all run inside one transaction, so every
        // related row is read from the same database state.
        __db.beginTransaction();
        try {
          // The copy flag is true because the cursor is walked twice, with the batched relation
          // queries in between.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
            final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
            final int _cursorIndexOfIsOverdue = CursorUtil.getColumnIndexOrThrow(_cursor, "isOverdue");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfOverdueAt = CursorUtil.getColumnIndexOrThrow(_cursor, "overdueAt");
            final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completedAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfToSend = CursorUtil.getColumnIndexOrThrow(_cursor, "toSend");
            final int _cursorIndexOfUserAttemptsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "userAttemptsCount");
            final ArrayMap<String, ArrayList<CardDataObject>> _collectionCardsList = new ArrayMap<String, ArrayList<CardDataObject>>();
            final ArrayMap<String, ArrayList<TrainingDataObject>> _collectionTrainingsList = new ArrayMap<String, ArrayList<TrainingDataObject>>();
            final ArrayMap<String, CommentsStatistics> _collectionCommentsStatisticsObj = new ArrayMap<String, CommentsStatistics>();
            // First pass: for each row, adds the non-null entityId to both relation maps and the
            // task guid to the statistics map with a null value.
            while(_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfEntityId)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfEntityId);
                ArrayList<CardDataObject> _tmpCardsListCollection = _collectionCardsList.get(_tmpKey);
                if (_tmpCardsListCollection == null) {
                  _tmpCardsListCollection = new ArrayList<CardDataObject>();
                  _collectionCardsList.put(_tmpKey, _tmpCardsListCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfEntityId)) {
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfEntityId);
                ArrayList<TrainingDataObject> _tmpTrainingsListCollection = _collectionTrainingsList.get(_tmpKey_1);
                if (_tmpTrainingsListCollection == null) {
                  _tmpTrainingsListCollection = new ArrayList<TrainingDataObject>();
                  _collectionTrainingsList.put(_tmpKey_1, _tmpTrainingsListCollection);
                }
              }
              final String _tmpKey_2 = _cursor.getString(_cursorIndexOfGuid);
              _collectionCommentsStatisticsObj.put(_tmpKey_2, null);
            }
            // Rewinds so the building pass starts from the first row.
            _cursor.moveToPosition(-1);
            // The relation fills must finish before the building loop, because it reads their
            // results through the same maps.
            fillCards(_collectionCardsList);
            fillTrainings(_collectionTrainingsList);
            fillCommentsStatistics(_collectionCommentsStatisticsObj);
            final List<TaskDataObject> _result = new ArrayList<TaskDataObject>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final TaskDataObject _item_2;
              final Integer _tmpUserAttemptsCount;
              // A null attempt count means the LEFT JOIN found no matching attempt row.
              if (_cursor.isNull(_cursorIndexOfUserAttemptsCount)) {
                _tmpUserAttemptsCount = null;
              } else {
                _tmpUserAttemptsCount = _cursor.getInt(_cursorIndexOfUserAttemptsCount);
              }
              final Task _tmpTask;
              // Task is null only when every task column is NULL.
              if (_cursor.isNull(_cursorIndexOfGuid) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfEntityId) && _cursor.isNull(_cursorIndexOfIsCompleted) && _cursor.isNull(_cursorIndexOfIsOverdue) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfOverdueAt) && _cursor.isNull(_cursorIndexOfCompletedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfToSend)) {
                _tmpTask = null;
              } else {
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
                // This uses the constructor's order, which places updatedAt before overdueAt and
                // completedAt.
                _tmpTask = new Task(_tmpGuid,_tmpType,_tmpEntityId,_tmpIsCompleted,_tmpIsOverdue,_tmpCreatedAt,_tmpUpdatedAt,_tmpOverdueAt,_tmpCompletedAt,_tmpToSend);
              }
              final ArrayList<CardDataObject> _tmpCardsListCollection_1;
              if (!_cursor.isNull(_cursorIndexOfEntityId)) {
                final String _tmpKey_3 = _cursor.getString(_cursorIndexOfEntityId);
                _tmpCardsListCollection_1 = _collectionCardsList.get(_tmpKey_3);
              } else {
                _tmpCardsListCollection_1 = null;
              }
              ArrayList<CardDataObject> _tmpCardsListCollection_2 = _tmpCardsListCollection_1;
              // An entityId with no card row yields an empty card list. The training list below
              // falls back in the same way.
              if (_tmpCardsListCollection_2 == null) {
                _tmpCardsListCollection_2 = new ArrayList<CardDataObject>();
              }
              final ArrayList<TrainingDataObject> _tmpTrainingsListCollection_1;
              if (!_cursor.isNull(_cursorIndexOfEntityId)) {
                final String _tmpKey_4 = _cursor.getString(_cursorIndexOfEntityId);
                _tmpTrainingsListCollection_1 = _collectionTrainingsList.get(_tmpKey_4);
              } else {
                _tmpTrainingsListCollection_1 = null;
              }
              ArrayList<TrainingDataObject> _tmpTrainingsListCollection_2 = _tmpTrainingsListCollection_1;
              if (_tmpTrainingsListCollection_2 == null) {
                _tmpTrainingsListCollection_2 = new ArrayList<TrainingDataObject>();
              }
              final CommentsStatistics _tmpCommentsStatisticsObj;
              final String _tmpKey_5 = _cursor.getString(_cursorIndexOfGuid);
              // This stays null when the task guid has no statistics row.
              _tmpCommentsStatisticsObj = _collectionCommentsStatisticsObj.get(_tmpKey_5);
              _item_2 = new TaskDataObject(_tmpTask,_tmpUserAttemptsCount,_tmpCardsListCollection_2,_tmpTrainingsListCollection_2,_tmpCommentsStatisticsObj);
              _result.add(_item_2);
            }
            // The transaction is marked successful only after every row is built, and the cursor
            // is closed before the transaction ends.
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

  // Pages tasks that are incomplete and overdue, most recently overdue first. It uses the same
  // factory and enrichment structure as the other two paged methods.
  @Override
  public y0.d_2.b_2<Integer, TaskDataObject> getOverdueTasksFactory() {
    // Both branches require isCompleted IS 0 and isOverdue IS 1. The combined UNION result is
    // sorted by overdueAt descending.
    final String _sql = "SELECT t.*, att.attempts_count as userAttemptsCount FROM task as t \n"
            + " INNER JOIN card AS c ON t.entityId = c.guid \n"
            + " LEFT JOIN user_exam_attempt as att ON att.task_id IS t.guid AND att.post_id IS 'null' AND att.card_id IS t.entityId AND att.training_id IS 'null' \n"
            + " WHERE isCompleted IS 0 AND isOverdue IS 1 \n"
            + " UNION \n"
            + " SELECT t.*, att.attempts_count as userAttemptsCount FROM task as t \n"
            + " INNER JOIN training AS tr ON t.entityId = tr.guid \n"
            + " LEFT JOIN user_exam_attempt as att ON att.task_id IS t.guid AND att.post_id IS 'null' AND att.card_id IS t.entityId \n"
            + " WHERE isCompleted IS 0 AND isOverdue IS 1 \n"
            + " ORDER BY overdueAt DESC";
    // The statement has no parameters and is shared by every data source this factory creates.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new y0.d_2.b_2<Integer, TaskDataObject>() {
      @Override
      public LimitOffsetDataSource<TaskDataObject> a() {
        // These are the same nine watched tables. A change in any of them invalidates the data
        // source and the page reloads.
        return new LimitOffsetDataSource<TaskDataObject>(__db, _statement, true, true, "card_hashtag","media_quality","card","favorite","training_hashtag","training","comments_statistics","task","user_exam_attempt") {
          @Override
          protected List<TaskDataObject> convertRows(Cursor cursor) {
            final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(cursor, "guid");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(cursor, "entityId");
            final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(cursor, "isCompleted");
            final int _cursorIndexOfIsOverdue = CursorUtil.getColumnIndexOrThrow(cursor, "isOverdue");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            final int _cursorIndexOfOverdueAt = CursorUtil.getColumnIndexOrThrow(cursor, "overdueAt");
            final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(cursor, "completedAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            final int _cursorIndexOfToSend = CursorUtil.getColumnIndexOrThrow(cursor, "toSend");
            final int _cursorIndexOfUserAttemptsCount = CursorUtil.getColumnIndexOrThrow(cursor, "userAttemptsCount");
            final ArrayMap<String, ArrayList<CardDataObject>> _collectionCardsList = new ArrayMap<String, ArrayList<CardDataObject>>();
            final ArrayMap<String, ArrayList<TrainingDataObject>> _collectionTrainingsList = new ArrayMap<String, ArrayList<TrainingDataObject>>();
            final ArrayMap<String, CommentsStatistics> _collectionCommentsStatisticsObj = new ArrayMap<String, CommentsStatistics>();
            // First pass: gathers relation keys from entityId and statistics keys from the task
            // guid.
            while(cursor.moveToNext()) {
              if (!cursor.isNull(_cursorIndexOfEntityId)) {
                final String _tmpKey = cursor.getString(_cursorIndexOfEntityId);
                ArrayList<CardDataObject> _tmpCardsListCollection = _collectionCardsList.get(_tmpKey);
                if (_tmpCardsListCollection == null) {
                  _tmpCardsListCollection = new ArrayList<CardDataObject>();
                  _collectionCardsList.put(_tmpKey, _tmpCardsListCollection);
                }
              }
              if (!cursor.isNull(_cursorIndexOfEntityId)) {
                final String _tmpKey_1 = cursor.getString(_cursorIndexOfEntityId);
                ArrayList<TrainingDataObject> _tmpTrainingsListCollection = _collectionTrainingsList.get(_tmpKey_1);
                if (_tmpTrainingsListCollection == null) {
                  _tmpTrainingsListCollection = new ArrayList<TrainingDataObject>();
                  _collectionTrainingsList.put(_tmpKey_1, _tmpTrainingsListCollection);
                }
              }
              final String _tmpKey_2 = cursor.getString(_cursorIndexOfGuid);
              _collectionCommentsStatisticsObj.put(_tmpKey_2, null);
            }
            // Rewinds, then runs the three batched relation loads, before any TaskDataObject is
            // built.
            cursor.moveToPosition(-1);
            fillCards(_collectionCardsList);
            fillTrainings(_collectionTrainingsList);
            fillCommentsStatistics(_collectionCommentsStatisticsObj);
            final List<TaskDataObject> _result = new ArrayList<TaskDataObject>(cursor.getCount());
            while(cursor.moveToNext()) {
              final TaskDataObject _item;
              final Integer _tmpUserAttemptsCount;
              // The count is null when the task has no matching attempt row.
              if (cursor.isNull(_cursorIndexOfUserAttemptsCount)) {
                _tmpUserAttemptsCount = null;
              } else {
                _tmpUserAttemptsCount = cursor.getInt(_cursorIndexOfUserAttemptsCount);
              }
              final Task _tmpTask;
              if (cursor.isNull(_cursorIndexOfGuid) && cursor.isNull(_cursorIndexOfType) && cursor.isNull(_cursorIndexOfEntityId) && cursor.isNull(_cursorIndexOfIsCompleted) && cursor.isNull(_cursorIndexOfIsOverdue) && cursor.isNull(_cursorIndexOfCreatedAt) && cursor.isNull(_cursorIndexOfOverdueAt) && cursor.isNull(_cursorIndexOfCompletedAt) && cursor.isNull(_cursorIndexOfUpdatedAt) && cursor.isNull(_cursorIndexOfToSend)) {
                _tmpTask = null;
              } else {
                final String _tmpGuid;
                if (cursor.isNull(_cursorIndexOfGuid)) {
                  _tmpGuid = null;
                } else {
                  _tmpGuid = cursor.getString(_cursorIndexOfGuid);
                }
                final String _tmpType;
                if (cursor.isNull(_cursorIndexOfType)) {
                  _tmpType = null;
                } else {
                  _tmpType = cursor.getString(_cursorIndexOfType);
                }
                final String _tmpEntityId;
                if (cursor.isNull(_cursorIndexOfEntityId)) {
                  _tmpEntityId = null;
                } else {
                  _tmpEntityId = cursor.getString(_cursorIndexOfEntityId);
                }
                final boolean _tmpIsCompleted;
                final int _tmp;
                _tmp = cursor.getInt(_cursorIndexOfIsCompleted);
                _tmpIsCompleted = _tmp != 0;
                final boolean _tmpIsOverdue;
                final int _tmp_1;
                _tmp_1 = cursor.getInt(_cursorIndexOfIsOverdue);
                _tmpIsOverdue = _tmp_1 != 0;
                final long _tmpCreatedAt;
                _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt);
                final Long _tmpOverdueAt;
                if (cursor.isNull(_cursorIndexOfOverdueAt)) {
                  _tmpOverdueAt = null;
                } else {
                  _tmpOverdueAt = cursor.getLong(_cursorIndexOfOverdueAt);
                }
                final Long _tmpCompletedAt;
                if (cursor.isNull(_cursorIndexOfCompletedAt)) {
                  _tmpCompletedAt = null;
                } else {
                  _tmpCompletedAt = cursor.getLong(_cursorIndexOfCompletedAt);
                }
                final Long _tmpUpdatedAt;
                if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
                  _tmpUpdatedAt = null;
                } else {
                  _tmpUpdatedAt = cursor.getLong(_cursorIndexOfUpdatedAt);
                }
                final boolean _tmpToSend;
                final int _tmp_2;
                _tmp_2 = cursor.getInt(_cursorIndexOfToSend);
                _tmpToSend = _tmp_2 != 0;
                // This uses the constructor's order, which places updatedAt before overdueAt and
                // completedAt.
                _tmpTask = new Task(_tmpGuid,_tmpType,_tmpEntityId,_tmpIsCompleted,_tmpIsOverdue,_tmpCreatedAt,_tmpUpdatedAt,_tmpOverdueAt,_tmpCompletedAt,_tmpToSend);
              }
              final ArrayList<CardDataObject> _tmpCardsListCollection_1;
              if (!cursor.isNull(_cursorIndexOfEntityId)) {
                final String _tmpKey_3 = cursor.getString(_cursorIndexOfEntityId);
                _tmpCardsListCollection_1 = _collectionCardsList.get(_tmpKey_3);
              } else {
                _tmpCardsListCollection_1 = null;
              }
              ArrayList<CardDataObject> _tmpCardsListCollection_2 = _tmpCardsListCollection_1;
              if (_tmpCardsListCollection_2 == null) {
                _tmpCardsListCollection_2 = new ArrayList<CardDataObject>();
              }
              final ArrayList<TrainingDataObject> _tmpTrainingsListCollection_1;
              if (!cursor.isNull(_cursorIndexOfEntityId)) {
                final String _tmpKey_4 = cursor.getString(_cursorIndexOfEntityId);
                _tmpTrainingsListCollection_1 = _collectionTrainingsList.get(_tmpKey_4);
              } else {
                _tmpTrainingsListCollection_1 = null;
              }
              ArrayList<TrainingDataObject> _tmpTrainingsListCollection_2 = _tmpTrainingsListCollection_1;
              if (_tmpTrainingsListCollection_2 == null) {
                _tmpTrainingsListCollection_2 = new ArrayList<TrainingDataObject>();
              }
              final CommentsStatistics _tmpCommentsStatisticsObj;
              final String _tmpKey_5 = cursor.getString(_cursorIndexOfGuid);
              // This stays null when the task has no comments_statistics row.
              _tmpCommentsStatisticsObj = _collectionCommentsStatisticsObj.get(_tmpKey_5);
              _item = new TaskDataObject(_tmpTask,_tmpUserAttemptsCount,_tmpCardsListCollection_2,_tmpTrainingsListCollection_2,_tmpCommentsStatisticsObj);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }
}
