/*
 * Stores duels as rows of the SQLite table duel and reads them back, either as bare PlayerProfile
 * objects or as DuelData values that add the matching likes, favorite, media_quality and
 * duel_hashtag rows. Writes go through one insertion adapter and five shared statements, all built
 * in the constructor. Each write binds its arguments, calls __db.d() and __db.e(), runs the
 * statement, calls E() on success and j() in finally. Reads bind a RoomSQLiteQuery at once but run
 * it later, inside a Callable handed to j_2.o or m0_2.a, or inside a LimitOffsetDataSource page
 * conversion. Loading relations takes three steps: a pass over the cursor creates an empty list
 * per guid in four ArrayMaps, the four __fetchRelationship helpers fill those lists with IN
 * queries, and a last pass pairs each duel row with its lists.
 */
package app.duel;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.j0_2;
import androidx.room.m0_2;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.favorite2.FavoriteObject;
import hashtag.storage.DuelHashtagObject;
import likes.Like;
import app.mediaquality.MediaQuality2;
import ik.f_2;
import ik.j_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DuelDaoImpl implements DuelDao {
  // Database handle used by every method. Writes call its d() and e() before running a statement,
  // E() only after the statement succeeds, and j() in finally. Reads call e(), E() and j() in the
  // same pattern around their cursor work, and the paging source also receives this handle.
  private final j0_2 __db;

  // Single adapter reused by insertAll. It binds each PlayerProfile to the seventeen placeholders
  // of an INSERT OR REPLACE into duel.
  private final EntityInsertionAdapter<PlayerProfile> __insertionAdapterOfDuelObject;

  // Shared statement with no arguments. It is used only by deleteAll.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Statement with three placeholders, in order likesCnt, is_like and guid. It is used by
  // updateLikesCount.
  private final SharedSQLiteStatement __preparedStmtOfUpdateLike;

  // Statement with three placeholders, in order favoritesCnt, is_favorite and guid. It is used by
  // updateProgress.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFavorite;

  // Statement with one placeholder, the guid whose is_shareable flag is cleared.
  private final SharedSQLiteStatement __preparedStmtOfMarkNotShareable;

  // Statement with one placeholder, the guid whose share_count is raised by one.
  private final SharedSQLiteStatement __preparedStmtOfIncrementShareCount;

  // Builds the adapter and all five shared statements once, so later calls only acquire, bind, run
  // and release them. The SQL text of each comes from its createQuery.
  public DuelDaoImpl(j0_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfDuelObject = new EntityInsertionAdapter<PlayerProfile>(__db) {
      @Override
      public String createQuery() {
        // When the new row conflicts with an existing row on a unique key, SQLite deletes the old
        // row and inserts the new one. Re-inserting a duel therefore overwrites every column,
        // including counts and flags set by the update statements.
        return "INSERT OR REPLACE INTO `duel` (`guid`,`label`,`imageUrl`,`description`,`timestamp`,`blocksCSV`,`timeLimit`,`favoritesCnt`,`is_favorite`,`likesCnt`,`is_like`,`updatedAt`,`publishedAt`,`is_shared`,`share_count`,`share_view_count`,`is_shareable`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayerProfile value) {
        // A null string is bound with bindNull rather than passed to bindString, so the column
        // stores SQL NULL. Every nullable getter below is handled the same way.
        if (value.getFirstName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLastName());
        }
        if (value.getMiddleName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMiddleName());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImageUrl());
        }
        // Primitive numbers are bound directly, so these columns are never NULL after an insert.
        stmt.bindLong(5, value.getCreatedAt());
        if (value.getEmail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEmail());
        }
        // Placeholder 7 timeLimit takes getUpdatedAt(), 8 favoritesCnt takes getLevel(), 10
        // likesCnt takes getWins(), 13 publishedAt takes getLastSeenAt(), 15 share_count takes
        // getLosses() and 16 share_view_count takes getDraws().
        stmt.bindLong(7, value.getUpdatedAt());
        stmt.bindLong(8, value.getLevel());
        final int _tmp;
        // Booleans are stored as 1 or 0; for example getActive() true writes is_favorite = 1. The
        // reads below turn any non-zero value back into true. The same rule holds for getVerified
        // into is_like, getPremium into is_shared and getOnline into is_shareable.
        _tmp = value.getActive() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        stmt.bindLong(10, value.getWins());
        final int _tmp_1;
        _tmp_1 = value.getVerified() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        // Placeholder 12, updatedAt, is the only numeric column that can receive NULL, because
        // getRating() can return null. The reads map NULL in this column back to a null Long.
        if (value.getRating() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getRating());
        }
        stmt.bindLong(13, value.getLastSeenAt());
        final int _tmp_2;
        _tmp_2 = value.getPremium() ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
        stmt.bindLong(15, value.getLosses());
        stmt.bindLong(16, value.getDraws());
        final int _tmp_3;
        _tmp_3 = value.getOnline() ? 1 : 0;
        stmt.bindLong(17, _tmp_3);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every duel row is removed. Rows in likes, favorite, media_quality
        // and duel_hashtag are not touched by this statement.
        final String _query = "DELETE FROM duel";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLike = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // guid IS ? also matches a row whose guid is NULL when null is bound. guid = ? would never
        // match NULL.
        final String _query = "UPDATE duel SET likesCnt = ?, is_like = ? WHERE guid IS ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFavorite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE duel SET favoritesCnt = ?, is_favorite = ? WHERE guid IS ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkNotShareable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only clears the flag. Within this class, only a fresh insert with getOnline() true
        // writes is_shareable back to 1.
        final String _query = "UPDATE duel SET is_shareable = 0 WHERE guid IS ?";
        return _query;
      }
    };
    this.__preparedStmtOfIncrementShareCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The addition happens in SQL, from the stored value. For example, share_count 4 becomes 5
        // and is_shared becomes 1. A NULL share_count stays NULL, because NULL + 1 is NULL in
        // SQLite.
        final String _query = "UPDATE duel SET share_count = share_count + 1, is_shared = 1 WHERE guid IS ?";
        return _query;
      }
    };
  }

  // Fills, in place, the lists the caller already put in _map with duel_hashtag rows whose
  // parentId equals a key. Nothing is returned; the caller reads the lists afterwards.
  private void __fetchRelationshipDuelHashtag(
      final ArrayMap<String, ArrayList<DuelHashtagObject>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // No keys means no query is built or run.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite's default limit on bound parameters is 999, so larger maps are split. With 2500 keys,
    // the loop sends two chunks of 999 each time _tmpIndex reaches 999, then the remaining 502
    // after the loop.
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<DuelHashtagObject>> _tmpInnerMap = new ArrayMap<>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk holds the same ArrayList objects as _map, so rows added during the recursive
        // call land in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipDuelHashtag(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial chunk. It is skipped when the key count is an exact multiple of
      // 999; for example, 1998 keys give two full chunks and no remainder.
      if (_tmpIndex > 0) {
        __fetchRelationshipDuelHashtag(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `parentId`,`tag`,`position` FROM `duel_hashtag` WHERE `parentId` IN (");
    final int _inputSize = __mapKeySet.size();
    // Writes one ? per key, separated by commas; for example, three keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Placeholders are bound from 1, in key-set iteration order. A null key is bound as NULL, and
    // IN never matches NULL, so that key's list stays empty.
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
    // The cursor is closed in finally, including on the early return below.
    try {
      // The key column is found by name. If it is absent, the method returns quietly and leaves
      // every list empty instead of throwing.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions are valid because the SELECT names parentId, tag and position in that
      // order.
      final int _cursorIndexOfParentId = 0;
      final int _cursorIndexOfTag = 1;
      final int _cursorIndexOfPosition = 2;
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows whose parentId is not a key are skipped. Several rows with one parentId all append
        // to the same list in cursor order. The query has no ORDER BY, so position is carried into
        // each object but not used for sorting.
        final ArrayList<DuelHashtagObject> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final DuelHashtagObject _item_1;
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
          // Constructor arguments follow the SELECT column order: parentId, tag, position.
          _item_1 = new DuelHashtagObject(_tmpParentId,_tmpTag,_tmpPosition);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Same chunking, binding and in-place filling as the hashtag loader, but for favorite rows
  // matched on objectGuid.
  private void __fetchRelationshipFavorite(
      final ArrayMap<String, ArrayList<FavoriteObject>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<FavoriteObject>> _tmpInnerMap = new ArrayMap<>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipFavorite(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipFavorite(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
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
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "objectGuid");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These indices match the seven columns named in the SELECT, in that order.
      final int _cursorIndexOfObjectGuid = 0;
      final int _cursorIndexOfTaskGuid = 1;
      final int _cursorIndexOfType = 2;
      final int _cursorIndexOfIsAdd = 3;
      final int _cursorIndexOfIsSent = 4;
      final int _cursorIndexOfCardGuid = 5;
      final int _cursorIndexOfCreatedAt = 6;
      while (_cursor.moveToNext()) {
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
          // type is read as a plain int, with no isNull check.
          _tmpType = _cursor.getInt(_cursorIndexOfType);
          final boolean _tmpIsAdd;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsAdd);
          // isAdd and isSent are stored as integers. Any non-zero value reads as true; for
          // example, 2 gives true and 0 gives false.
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
          // Argument order matches the SELECT: objectGuid, taskGuid, type, isAdd, isSent,
          // cardGuid, createdAt.
          _item_1 = new FavoriteObject(_tmpObjectGuid,_tmpTaskGuid,_tmpType,_tmpIsAdd,_tmpIsSent,_tmpCardGuid,_tmpCreatedAt);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Same pattern again, for likes rows matched on objectGuid. The column order differs from
  // favorite: cardGuid is third here, and the constant indices below follow this order.
  private void __fetchRelationshipLikes(
      final ArrayMap<String, ArrayList<Like>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<Like>> _tmpInnerMap = new ArrayMap<>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipLikes(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipLikes(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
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
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "objectGuid");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Indices mirror the SELECT: objectGuid 0, taskGuid 1, cardGuid 2, type 3, isAdd 4, isSent
      // 5, createdAt 6.
      final int _cursorIndexOfObjectGuid = 0;
      final int _cursorIndexOfTaskGuid = 1;
      final int _cursorIndexOfCardGuid = 2;
      final int _cursorIndexOfType = 3;
      final int _cursorIndexOfIsAdd = 4;
      final int _cursorIndexOfIsSent = 5;
      final int _cursorIndexOfCreatedAt = 6;
      while (_cursor.moveToNext()) {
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
          _tmpIsAdd = _tmp != 0;
          final boolean _tmpIsSent;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsSent);
          _tmpIsSent = _tmp_1 != 0;
          final long _tmpCreatedAt;
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
          // Argument order matches the SELECT, so cardGuid comes before type, unlike the
          // FavoriteObject call.
          _item_1 = new Like(_tmpObjectGuid,_tmpTaskGuid,_tmpCardGuid,_tmpType,_tmpIsAdd,_tmpIsSent,_tmpCreatedAt);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Same pattern for media_quality. Rows are matched on their id column against the duel guid
  // keys, so every row sharing an id attaches to that one duel.
  private void __fetchRelationshipMediaQuality(
      final ArrayMap<String, ArrayList<MediaQuality2>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<MediaQuality2>> _tmpInnerMap = new ArrayMap<>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipMediaQuality(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipMediaQuality(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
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
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Eleven fixed indices, valid only while the SELECT keeps its column order.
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
          // width and height are plain ints, and size is read as a double, all without isNull
          // checks.
          _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
          final int _tmpHeight;
          _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
          final double _tmpSize;
          _tmpSize = _cursor.getDouble(_cursorIndexOfSize);
          final String _tmpUrl;
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          }
          // Eight nullable strings and three numbers are passed in SELECT order.
          _item_1 = new MediaQuality2(_tmpId,_tmpChildId,_tmpSubChildId,_tmpOwnerType,_tmpType,_tmpName,_tmpFormat,_tmpWidth,_tmpHeight,_tmpSize,_tmpUrl);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // An empty list: none of the queries here needs a type converter, since every column maps to a
  // String, long, int, double or 0/1 boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(final List<PlayerProfile> models) {
    // d() and e() come before the insert. E() is reached only if the adapter finishes every model;
    // j() runs in finally either way.
    __db.d();
    __db.e();
    try {
      // Each model in list order becomes one INSERT OR REPLACE, so a duplicate key later in the
      // list replaces the row written earlier.
      __insertionAdapterOfDuelObject.insert(models);
      __db.E();
    } finally {
      __db.j();
    }
  }

  @Override
  public void deleteAll() {
    __db.d();
    // The shared statement is acquired before e() and released in finally after j(), so it goes
    // back to its holder even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.e();
    try {
      _stmt.executeUpdateDelete();
      __db.E();
    } finally {
      __db.j();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void markNotShareable(final String guid) {
    __db.d();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkNotShareable.acquire();
    // Binding happens before e(). A null guid matches only rows whose guid is NULL, because the
    // statement uses IS.
    if (guid == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, guid);
    }
    __db.e();
    try {
      _stmt.executeUpdateDelete();
      __db.E();
    } finally {
      __db.j();
      __preparedStmtOfMarkNotShareable.release(_stmt);
    }
  }

  @Override
  public void incrementShareCount(final String guid) {
    __db.d();
    // Calling this twice for one guid adds 2 to share_count. A guid with no row changes nothing
    // and raises no error.
    final SupportSQLiteStatement _stmt = __preparedStmtOfIncrementShareCount.acquire();
    if (guid == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, guid);
    }
    __db.e();
    try {
      _stmt.executeUpdateDelete();
      __db.E();
    } finally {
      __db.j();
      __preparedStmtOfIncrementShareCount.release(_stmt);
    }
  }

  @Override
  public j_2<DuelData> getDuelDataObjectMaybe(final String guid) {
    // The query is built and bound now, but it runs only when the Callable given to j_2.o is
    // invoked. Each invocation re-reads the database with the same bound guid.
    final String _sql = "SELECT * FROM duel WHERE guid IS ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (guid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, guid);
    }
    return j_2.o(new Callable<DuelData>() {
      @Override
      public DuelData call() {
        // e() comes before the main query and E() just before returning, with j() in finally. The
        // duel read and the four relation queries all sit between the same pair of calls.
        __db.e();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // The OrThrow lookups make a missing column fail loudly, unlike the relation loaders,
            // which skip silently.
            final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfBlocksCSV = CursorUtil.getColumnIndexOrThrow(_cursor, "blocksCSV");
            final int _cursorIndexOfTimeLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "timeLimit");
            final int _cursorIndexOfFavoritesCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "favoritesCnt");
            final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
            final int _cursorIndexOfLikesCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "likesCnt");
            final int _cursorIndexOfIsLike = CursorUtil.getColumnIndexOrThrow(_cursor, "is_like");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "publishedAt");
            final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "is_shared");
            final int _cursorIndexOfShareCount = CursorUtil.getColumnIndexOrThrow(_cursor, "share_count");
            final int _cursorIndexOfShareViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "share_view_count");
            final int _cursorIndexOfIsShareable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_shareable");
            final ArrayMap<String, ArrayList<Like>> _collectionLikes = new ArrayMap<String, ArrayList<Like>>();
            final ArrayMap<String, ArrayList<FavoriteObject>> _collectionFavorites = new ArrayMap<String, ArrayList<FavoriteObject>>();
            final ArrayMap<String, ArrayList<MediaQuality2>> _collectionMediaQualities = new ArrayMap<String, ArrayList<MediaQuality2>>();
            final ArrayMap<String, ArrayList<DuelHashtagObject>> _collectionHashtags = new ArrayMap<String, ArrayList<DuelHashtagObject>>();
            // First pass: one empty list per distinct guid in each of the four maps, so the
            // loaders know which keys to query. Rows with the same guid share one list.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfGuid);
              ArrayList<Like> _tmpLikesCollection = _collectionLikes.get(_tmpKey);
              if (_tmpLikesCollection == null) {
                _tmpLikesCollection = new ArrayList<Like>();
                _collectionLikes.put(_tmpKey, _tmpLikesCollection);
              }
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfGuid);
              ArrayList<FavoriteObject> _tmpFavoritesCollection = _collectionFavorites.get(_tmpKey_1);
              if (_tmpFavoritesCollection == null) {
                _tmpFavoritesCollection = new ArrayList<FavoriteObject>();
                _collectionFavorites.put(_tmpKey_1, _tmpFavoritesCollection);
              }
              final String _tmpKey_2 = _cursor.getString(_cursorIndexOfGuid);
              ArrayList<MediaQuality2> _tmpMediaQualitiesCollection = _collectionMediaQualities.get(_tmpKey_2);
              if (_tmpMediaQualitiesCollection == null) {
                _tmpMediaQualitiesCollection = new ArrayList<MediaQuality2>();
                _collectionMediaQualities.put(_tmpKey_2, _tmpMediaQualitiesCollection);
              }
              final String _tmpKey_3 = _cursor.getString(_cursorIndexOfGuid);
              ArrayList<DuelHashtagObject> _tmpHashtagsCollection = _collectionHashtags.get(_tmpKey_3);
              if (_tmpHashtagsCollection == null) {
                _tmpHashtagsCollection = new ArrayList<DuelHashtagObject>();
                _collectionHashtags.put(_tmpKey_3, _tmpHashtagsCollection);
              }
            }
            // Rewinds so that moveToFirst below can read the duel columns after the loaders have
            // run.
            _cursor.moveToPosition(-1);
            // Each loader fills its own map's lists in place. The four use separate maps, so their
            // order does not change the result.
            __fetchRelationshipLikes(_collectionLikes);
            __fetchRelationshipFavorite(_collectionFavorites);
            __fetchRelationshipMediaQuality(_collectionMediaQualities);
            __fetchRelationshipDuelHashtag(_collectionHashtags);
            final DuelData _result;
            // Keys come from every row, but only the first row becomes the result. If no row
            // matches, the Callable returns null.
            if (_cursor.moveToFirst()) {
              PlayerProfile _tmpDuelObject;
              // A PlayerProfile is built unless all seventeen columns are NULL. In that case the
              // DuelData carries a null profile but still receives its four lists.
              if (!(_cursor.isNull(_cursorIndexOfGuid) && _cursor.isNull(_cursorIndexOfLabel) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfTimestamp) && _cursor.isNull(_cursorIndexOfBlocksCSV) && _cursor.isNull(_cursorIndexOfTimeLimit) && _cursor.isNull(_cursorIndexOfFavoritesCnt) && _cursor.isNull(_cursorIndexOfIsFavorite) && _cursor.isNull(_cursorIndexOfLikesCnt) && _cursor.isNull(_cursorIndexOfIsLike) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfPublishedAt) && _cursor.isNull(_cursorIndexOfIsShared) && _cursor.isNull(_cursorIndexOfShareCount) && _cursor.isNull(_cursorIndexOfShareViewCount) && _cursor.isNull(_cursorIndexOfIsShareable))) {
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
                // timestamp, timeLimit and publishedAt are read as primitives, with no isNull
                // check, unlike updatedAt.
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
                // updatedAt is the one number kept nullable, matching the nullable twelfth
                // placeholder in the insertion adapter.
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
                // Constructor order differs from column order: timeLimit and updatedAt come right
                // after timestamp, and blocksCSV comes after is_like.
                _tmpDuelObject = new PlayerProfile(_tmpGuid,_tmpLabel,_tmpImageUrl,_tmpDescription,_tmpTimestamp,_tmpTimeLimit,_tmpUpdatedAt,_tmpFavoritesCnt,_tmpIsFavorite,_tmpLikesCnt,_tmpIsLike,_tmpBlocksCSV,_tmpPublishedAt,_tmpIsShared,_tmpShareCount,_tmpShareViewCount,_tmpIsShareable);
              } else {
                _tmpDuelObject = null;
              }
              // Lists are looked up by the same guid used as map keys in the first pass. A new
              // empty list stands in when none is stored, so DuelData never gets a null list.
              ArrayList<Like> _tmpLikesCollection_1 = _collectionLikes.get(_cursor.getString(_cursorIndexOfGuid));
              if (_tmpLikesCollection_1 == null) {
                _tmpLikesCollection_1 = new ArrayList<Like>();
              }
              ArrayList<FavoriteObject> _tmpFavoritesCollection_1 = _collectionFavorites.get(_cursor.getString(_cursorIndexOfGuid));
              if (_tmpFavoritesCollection_1 == null) {
                _tmpFavoritesCollection_1 = new ArrayList<FavoriteObject>();
              }
              ArrayList<MediaQuality2> _tmpMediaQualitiesCollection_1 = _collectionMediaQualities.get(_cursor.getString(_cursorIndexOfGuid));
              if (_tmpMediaQualitiesCollection_1 == null) {
                _tmpMediaQualitiesCollection_1 = new ArrayList<MediaQuality2>();
              }
              ArrayList<DuelHashtagObject> _tmpHashtagsCollection_1 = _collectionHashtags.get(_cursor.getString(_cursorIndexOfGuid));
              if (_tmpHashtagsCollection_1 == null) {
                _tmpHashtagsCollection_1 = new ArrayList<DuelHashtagObject>();
              }
              _result = new DuelData(_tmpDuelObject,_tmpLikesCollection_1,_tmpFavoritesCollection_1,_tmpMediaQualitiesCollection_1,_tmpHashtagsCollection_1);
            } else {
              _result = null;
            }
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
        // The pooled query is released only when this Callable is garbage-collected, which keeps
        // its bound guid available for repeated runs.
        _statement.release();
      }
    });
  }

  @Override
  public y0.d_2.b_2<Integer, DuelData> duelDatasource() {
    // One RoomSQLiteQuery with no arguments, shared by every source the returned factory creates.
    // Rows are ordered newest publishedAt first.
    final String _sql = "SELECT * FROM duel ORDER BY publishedAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new y0.d_2.b_2<Integer, DuelData>() {
        @Override
        public LimitOffsetDataSource<DuelData> a() {
        // The table names after the two flags are the ones whose changes invalidate this
        // LimitOffsetDataSource: duel and the four relation tables. A new like or hashtag row also
        // reloads the pages.
        return new LimitOffsetDataSource<DuelData>(__db, _statement, true, true, "likes", "favorite", "media_quality", "duel_hashtag", "duel") {
            @Override
            protected List<DuelData> convertRows(Cursor cursor) {
              // The cursor holds only the current page, so relation queries cover only the guids
              // on that page. _limit only sets the initial capacity of the result list.
              final int _limit = cursor.getCount();
              final ArrayMap<String, ArrayList<Like>> _collectionLikes = new ArrayMap<String, ArrayList<Like>>();
              final ArrayMap<String, ArrayList<FavoriteObject>> _collectionFavorites = new ArrayMap<String, ArrayList<FavoriteObject>>();
              final ArrayMap<String, ArrayList<MediaQuality2>> _collectionMediaQualities = new ArrayMap<String, ArrayList<MediaQuality2>>();
              final ArrayMap<String, ArrayList<DuelHashtagObject>> _collectionHashtags = new ArrayMap<String, ArrayList<DuelHashtagObject>>();
              final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(cursor, "guid");
              final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(cursor, "label");
              final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
              final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
              final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
              final int _cursorIndexOfBlocksCSV = CursorUtil.getColumnIndexOrThrow(cursor, "blocksCSV");
              final int _cursorIndexOfTimeLimit = CursorUtil.getColumnIndexOrThrow(cursor, "timeLimit");
              final int _cursorIndexOfFavoritesCnt = CursorUtil.getColumnIndexOrThrow(cursor, "favoritesCnt");
              final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "is_favorite");
              final int _cursorIndexOfLikesCnt = CursorUtil.getColumnIndexOrThrow(cursor, "likesCnt");
              final int _cursorIndexOfIsLike = CursorUtil.getColumnIndexOrThrow(cursor, "is_like");
              final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
              final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(cursor, "publishedAt");
              final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(cursor, "is_shared");
              final int _cursorIndexOfShareCount = CursorUtil.getColumnIndexOrThrow(cursor, "share_count");
              final int _cursorIndexOfShareViewCount = CursorUtil.getColumnIndexOrThrow(cursor, "share_view_count");
              final int _cursorIndexOfIsShareable = CursorUtil.getColumnIndexOrThrow(cursor, "is_shareable");
              // Four separate passes build the four key maps, rewinding with moveToPosition(-1)
              // before each next pass and before the loaders.
              while (cursor.moveToNext()) {
                final String _tmpKey = cursor.getString(_cursorIndexOfGuid);
                ArrayList<Like> _tmpLikesCollection = _collectionLikes.get(_tmpKey);
                if (_tmpLikesCollection == null) {
                  _tmpLikesCollection = new ArrayList<Like>();
                  _collectionLikes.put(_tmpKey, _tmpLikesCollection);
                }
              }
              cursor.moveToPosition(-1);
              while (cursor.moveToNext()) {
                final String _tmpKey_1 = cursor.getString(_cursorIndexOfGuid);
                ArrayList<FavoriteObject> _tmpFavoritesCollection = _collectionFavorites.get(_tmpKey_1);
                if (_tmpFavoritesCollection == null) {
                  _tmpFavoritesCollection = new ArrayList<FavoriteObject>();
                  _collectionFavorites.put(_tmpKey_1, _tmpFavoritesCollection);
                }
              }
              cursor.moveToPosition(-1);
              while (cursor.moveToNext()) {
                final String _tmpKey_2 = cursor.getString(_cursorIndexOfGuid);
                ArrayList<MediaQuality2> _tmpMediaQualitiesCollection = _collectionMediaQualities.get(_tmpKey_2);
                if (_tmpMediaQualitiesCollection == null) {
                  _tmpMediaQualitiesCollection = new ArrayList<MediaQuality2>();
                  _collectionMediaQualities.put(_tmpKey_2, _tmpMediaQualitiesCollection);
                }
              }
              cursor.moveToPosition(-1);
              while (cursor.moveToNext()) {
                final String _tmpKey_3 = cursor.getString(_cursorIndexOfGuid);
                ArrayList<DuelHashtagObject> _tmpHashtagsCollection = _collectionHashtags.get(_tmpKey_3);
                if (_tmpHashtagsCollection == null) {
                  _tmpHashtagsCollection = new ArrayList<DuelHashtagObject>();
                  _collectionHashtags.put(_tmpKey_3, _tmpHashtagsCollection);
                }
              }
              // Rewinds once more so the final loop starts at the page's first row.
              cursor.moveToPosition(-1);
              __fetchRelationshipLikes(_collectionLikes);
              __fetchRelationshipFavorite(_collectionFavorites);
              __fetchRelationshipMediaQuality(_collectionMediaQualities);
              __fetchRelationshipDuelHashtag(_collectionHashtags);
              final List<DuelData> _result = new ArrayList<DuelData>(_limit);
              // Unlike the single-duel read, every row of the page becomes one DuelData, appended
              // in cursor order, so the publishedAt DESC order is kept.
              while (cursor.moveToNext()) {
                PlayerProfile _tmpDuelObject;
                // As in the single read, a row with all seventeen columns NULL yields a null
                // profile but still gets its lists.
                if (!(cursor.isNull(_cursorIndexOfGuid) && cursor.isNull(_cursorIndexOfLabel) && cursor.isNull(_cursorIndexOfImageUrl) && cursor.isNull(_cursorIndexOfDescription) && cursor.isNull(_cursorIndexOfTimestamp) && cursor.isNull(_cursorIndexOfBlocksCSV) && cursor.isNull(_cursorIndexOfTimeLimit) && cursor.isNull(_cursorIndexOfFavoritesCnt) && cursor.isNull(_cursorIndexOfIsFavorite) && cursor.isNull(_cursorIndexOfLikesCnt) && cursor.isNull(_cursorIndexOfIsLike) && cursor.isNull(_cursorIndexOfUpdatedAt) && cursor.isNull(_cursorIndexOfPublishedAt) && cursor.isNull(_cursorIndexOfIsShared) && cursor.isNull(_cursorIndexOfShareCount) && cursor.isNull(_cursorIndexOfShareViewCount) && cursor.isNull(_cursorIndexOfIsShareable))) {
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
                  final String _tmpImageUrl;
                  if (cursor.isNull(_cursorIndexOfImageUrl)) {
                    _tmpImageUrl = null;
                  } else {
                    _tmpImageUrl = cursor.getString(_cursorIndexOfImageUrl);
                  }
                  final String _tmpDescription;
                  if (cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                  } else {
                    _tmpDescription = cursor.getString(_cursorIndexOfDescription);
                  }
                  final long _tmpTimestamp;
                  _tmpTimestamp = cursor.getLong(_cursorIndexOfTimestamp);
                  final String _tmpBlocksCSV;
                  if (cursor.isNull(_cursorIndexOfBlocksCSV)) {
                    _tmpBlocksCSV = null;
                  } else {
                    _tmpBlocksCSV = cursor.getString(_cursorIndexOfBlocksCSV);
                  }
                  final long _tmpTimeLimit;
                  _tmpTimeLimit = cursor.getLong(_cursorIndexOfTimeLimit);
                  final int _tmpFavoritesCnt;
                  _tmpFavoritesCnt = cursor.getInt(_cursorIndexOfFavoritesCnt);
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
                  final Long _tmpUpdatedAt;
                  if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
                    _tmpUpdatedAt = null;
                  } else {
                    _tmpUpdatedAt = cursor.getLong(_cursorIndexOfUpdatedAt);
                  }
                  final long _tmpPublishedAt;
                  _tmpPublishedAt = cursor.getLong(_cursorIndexOfPublishedAt);
                  final boolean _tmpIsShared;
                  final int _tmp_2;
                  _tmp_2 = cursor.getInt(_cursorIndexOfIsShared);
                  _tmpIsShared = _tmp_2 != 0;
                  final int _tmpShareCount;
                  _tmpShareCount = cursor.getInt(_cursorIndexOfShareCount);
                  final int _tmpShareViewCount;
                  _tmpShareViewCount = cursor.getInt(_cursorIndexOfShareViewCount);
                  final boolean _tmpIsShareable;
                  final int _tmp_3;
                  _tmp_3 = cursor.getInt(_cursorIndexOfIsShareable);
                  _tmpIsShareable = _tmp_3 != 0;
                  _tmpDuelObject = new PlayerProfile(_tmpGuid,_tmpLabel,_tmpImageUrl,_tmpDescription,_tmpTimestamp,_tmpTimeLimit,_tmpUpdatedAt,_tmpFavoritesCnt,_tmpIsFavorite,_tmpLikesCnt,_tmpIsLike,_tmpBlocksCSV,_tmpPublishedAt,_tmpIsShared,_tmpShareCount,_tmpShareViewCount,_tmpIsShareable);
                } else {
                  _tmpDuelObject = null;
                }
                // Missing lists are replaced by new empty ones, so each DuelData has four non-null
                // lists.
                ArrayList<Like> _tmpLikesCollection_1 = _collectionLikes.get(cursor.getString(_cursorIndexOfGuid));
                if (_tmpLikesCollection_1 == null) {
                  _tmpLikesCollection_1 = new ArrayList<Like>();
                }
                ArrayList<FavoriteObject> _tmpFavoritesCollection_1 = _collectionFavorites.get(cursor.getString(_cursorIndexOfGuid));
                if (_tmpFavoritesCollection_1 == null) {
                  _tmpFavoritesCollection_1 = new ArrayList<FavoriteObject>();
                }
                ArrayList<MediaQuality2> _tmpMediaQualitiesCollection_1 = _collectionMediaQualities.get(cursor.getString(_cursorIndexOfGuid));
                if (_tmpMediaQualitiesCollection_1 == null) {
                  _tmpMediaQualitiesCollection_1 = new ArrayList<MediaQuality2>();
                }
                ArrayList<DuelHashtagObject> _tmpHashtagsCollection_1 = _collectionHashtags.get(cursor.getString(_cursorIndexOfGuid));
                if (_tmpHashtagsCollection_1 == null) {
                  _tmpHashtagsCollection_1 = new ArrayList<DuelHashtagObject>();
                }
                final DuelData _item = new DuelData(_tmpDuelObject,_tmpLikesCollection_1,_tmpFavoritesCollection_1,_tmpMediaQualitiesCollection_1,_tmpHashtagsCollection_1);
                _result.add(_item);
              }
              return _result;
            }
          };
          }
      };
  }

  @Override
  public j_2<List<String>> getExistedDuelsId(final List<String> guids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT guid FROM duel WHERE guid IN (");
    final int _inputSize = guids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Duplicate guids each take a placeholder, but a stored row matches once. For example, [a, a,
    // b] with only a stored yields [a].
    for (String _item : guids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    return j_2.o(new Callable<List<String>>() {
      @Override
      public List<String> call() {
        __db.e();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column 0 is guid, the only selected column. With no ORDER BY, results follow
            // SQLite's order, not the input list's order.
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final String _item_1;
              // A NULL guid comes back as a null entry rather than being dropped.
              if (_cursor.isNull(0)) {
                _item_1 = null;
              } else {
                _item_1 = _cursor.getString(0);
              }
              _result.add(_item_1);
            }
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
        _statement.release();
      }
    });
  }

  @Override
  public f_2<PlayerProfile> observeByGuid(final String guid) {
    // Same guid IS ? lookup as getDuelDataObjectMaybe, but no relation lists are loaded. The
    // Callable is passed to m0_2.a together with duel as the only table name.
    final String _sql = "SELECT * FROM duel WHERE guid IS ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (guid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, guid);
    }
    return m0_2.a(__db, true, new String[]{"duel"}, new Callable<PlayerProfile>() {
      @Override
      public PlayerProfile call() {
        __db.e();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfBlocksCSV = CursorUtil.getColumnIndexOrThrow(_cursor, "blocksCSV");
            final int _cursorIndexOfTimeLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "timeLimit");
            final int _cursorIndexOfFavoritesCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "favoritesCnt");
            final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
            final int _cursorIndexOfLikesCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "likesCnt");
            final int _cursorIndexOfIsLike = CursorUtil.getColumnIndexOrThrow(_cursor, "is_like");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "publishedAt");
            final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "is_shared");
            final int _cursorIndexOfShareCount = CursorUtil.getColumnIndexOrThrow(_cursor, "share_count");
            final int _cursorIndexOfShareViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "share_view_count");
            final int _cursorIndexOfIsShareable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_shareable");
            final PlayerProfile _result;
            // Takes the first matching row, or null when none matches. There is no all-NULL check
            // here, so any row yields a PlayerProfile.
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
              // Same constructor argument order as the other reads, with updatedAt passed as a
              // nullable Long.
              _result = new PlayerProfile(_tmpGuid,_tmpLabel,_tmpImageUrl,_tmpDescription,_tmpTimestamp,_tmpTimeLimit,_tmpUpdatedAt,_tmpFavoritesCnt,_tmpIsFavorite,_tmpLikesCnt,_tmpIsLike,_tmpBlocksCSV,_tmpPublishedAt,_tmpIsShared,_tmpShareCount,_tmpShareViewCount,_tmpIsShareable);
            } else {
              _result = null;
            }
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
        _statement.release();
      }
    });
  }

  @Override
  public void updateLikesCount(final String guid, final int likesCount, final boolean isLike) {
    __db.d();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLike.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, likesCount);
    _argIndex = 2;
    final int _tmp;
    // The flag is bound as 1 or 0, matching how the reads turn non-zero into true.
    _tmp = isLike ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    if (guid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, guid);
    }
    __db.e();
    try {
      _stmt.executeUpdateDelete();
      __db.E();
    } finally {
      __db.j();
      __preparedStmtOfUpdateLike.release(_stmt);
    }
  }

  @Override
  public void updateProgress(final String guid, final int favoritesCount, final boolean isFavorite) {
    __db.d();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFavorite.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, favoritesCount);
    _argIndex = 2;
    final int _tmp;
    // The flag is bound as 1 or 0. As with every write here, the statement is released in finally
    // after j().
    _tmp = isFavorite ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    if (guid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, guid);
    }
    __db.e();
    try {
      _stmt.executeUpdateDelete();
      __db.E();
    } finally {
      __db.j();
      __preparedStmtOfUpdateFavorite.release(_stmt);
    }
  }
}
