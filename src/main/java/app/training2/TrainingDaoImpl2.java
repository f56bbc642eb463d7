/*
 * Loads one training row by guid together with its favorites, media quality rows and hashtags, and
 * returns them as a single TrainingDataObject. getCategoryPage runs the main query inside a
 * transaction, then makes a first pass over the rows that seeds three maps, each keyed by training
 * guid and holding an empty list. Each map goes to a loader that fills those same lists with a
 * second query using IN over the keys. Only after that does it build the result from the first
 * row. The three loaders share one pattern: split more than 999 keys into batches, bind the keys,
 * and append each matched row to the list under its key.
 */
package app.training2;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.room.RoomSQLiteQuery;

import app.favorite2.FavoriteObject;
import app.hashtag.TrainingHashTagObject;
import app.mediaquality.MediaQuality2;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class TrainingDaoImpl2 implements MelmeVioPageDao {
  /**
   * Database handle used by every query in this class; it is set once in the constructor.
   */
  private final RoomDatabase __db;

  public TrainingDaoImpl2(RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Returns an empty list, which tells Room that the queries here need no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public TrainingDataObject getCategoryPage(final String guid) {
    // The WHERE clause uses IS rather than =, so a null guid argument matches a row whose guid is
    // NULL instead of matching nothing.
    final String _sql = "SELECT t.*, (SELECT COUNT(*) FROM report AS r INNER JOIN training_card_join AS j ON r.taskGuid IS 'null' AND r.trainingGuid = j.trainingId AND r.cardGuid = j.cardId AND r.postGuid IS NULL AND r.reportKey LIKE '%'|| 'complete' || '%' ) FROM training AS t WHERE t.guid IS ?";
    // The statement is acquired with one argument slot and must be released, which the inner
    // finally does even when reading fails.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (guid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, guid);
    }
    __db.assertNotSuspendingTransaction();
    // The training row and the three related-row queries run inside one transaction, so they are
    // all read under the same transaction.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // These lookups throw if a column is absent. The loaders instead use getColumnIndex and
        // return quietly on -1.
        final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
        final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
        final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
        final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
        final int _cursorIndexOfApproxTime = CursorUtil.getColumnIndexOrThrow(_cursor, "approxTime");
        final int _cursorIndexOfFavoriteCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteCnt");
        final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
        final int _cursorIndexOfCardsCSV = CursorUtil.getColumnIndexOrThrow(_cursor, "cardsCSV");
        final int _cursorIndexOfCategoryGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryGuid");
        final int _cursorIndexOfLikesCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "likesCnt");
        final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "is_shared");
        final int _cursorIndexOfShareCount = CursorUtil.getColumnIndexOrThrow(_cursor, "share_count");
        final int _cursorIndexOfShareViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "share_view_count");
        final int _cursorIndexOfIsShareable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_shareable");
        final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
        final int _cursorIndexOfRatingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_count");
        // The lists stored here are the same objects that the loaders add into and that the result
        // later reads, so they must not be replaced after the loaders run.
        final ArrayMap<String, ArrayList<FavoriteObject>> _collectionFavorites = new ArrayMap<String, ArrayList<FavoriteObject>>();
        final ArrayMap<String, ArrayList<MediaQuality2>> _collectionMedia = new ArrayMap<String, ArrayList<MediaQuality2>>();
        final ArrayMap<String, ArrayList<TrainingHashTagObject>> _collectionTrainingHashTags = new ArrayMap<String, ArrayList<TrainingHashTagObject>>();
        // The first pass registers every row's guid with an empty list in all three maps. A guid
        // seen twice reuses the list already stored.
        while (_cursor.moveToNext()) {
          // A NULL guid comes back as a null key, and ArrayMap accepts that as an ordinary key.
          final String _tmpKey = _cursor.getString(_cursorIndexOfGuid);
          ArrayList<FavoriteObject> _tmpFavoritesCollection = _collectionFavorites.get(_tmpKey);
          if (_tmpFavoritesCollection == null) {
            _tmpFavoritesCollection = new ArrayList<FavoriteObject>();
            _collectionFavorites.put(_tmpKey, _tmpFavoritesCollection);
          }
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfGuid);
          ArrayList<MediaQuality2> _tmpMediaCollection = _collectionMedia.get(_tmpKey_1);
          if (_tmpMediaCollection == null) {
            _tmpMediaCollection = new ArrayList<MediaQuality2>();
            _collectionMedia.put(_tmpKey_1, _tmpMediaCollection);
          }
          final String _tmpKey_2 = _cursor.getString(_cursorIndexOfGuid);
          ArrayList<TrainingHashTagObject> _tmpTrainingHashTagsCollection = _collectionTrainingHashTags.get(_tmpKey_2);
          if (_tmpTrainingHashTagsCollection == null) {
            _tmpTrainingHashTagsCollection = new ArrayList<TrainingHashTagObject>();
            _collectionTrainingHashTags.put(_tmpKey_2, _tmpTrainingHashTagsCollection);
          }
        }
        // Rewinds the cursor so that the result pass below reads from the start again.
        _cursor.moveToPosition(-1);
        // _relation_favorites
        loadFavorites(_collectionFavorites);
        // _relation_media
        loadMediaQueries(_collectionMedia);
        // _relation_trainingHashTags
        loadHashtags(_collectionTrainingHashTags);
        final TrainingDataObject _result;
        // Only the first row becomes the result. With no matching row the method returns null.
        if (_cursor.moveToFirst()) {
          final TrainingEntity _tmpTrainingObject;
          // The entity is built unless every column of the row is NULL, in which case the entity
          // is null.
          if (!(_cursor.isNull(_cursorIndexOfGuid) && _cursor.isNull(_cursorIndexOfLabel) && _cursor.isNull(_cursorIndexOfText) && _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfApproxTime) && _cursor.isNull(_cursorIndexOfFavoriteCnt) && _cursor.isNull(_cursorIndexOfIsFavorite) && _cursor.isNull(_cursorIndexOfCardsCSV) && _cursor.isNull(_cursorIndexOfCategoryGuid) && _cursor.isNull(_cursorIndexOfLikesCnt) && _cursor.isNull(_cursorIndexOfIsShared) && _cursor.isNull(_cursorIndexOfShareCount) && _cursor.isNull(_cursorIndexOfShareViewCount) && _cursor.isNull(_cursorIndexOfIsShareable) && _cursor.isNull(_cursorIndexOfRating) && _cursor.isNull(_cursorIndexOfRatingCount))) {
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
            // Numeric columns are read without a NULL check, unlike the string columns above.
            _tmpApproxTime = _cursor.getLong(_cursorIndexOfApproxTime);
            final int _tmpFavoriteCnt;
            _tmpFavoriteCnt = _cursor.getInt(_cursorIndexOfFavoriteCnt);
            final boolean _tmpIsFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            // Flags are stored as integers, and any non-zero value reads as true. For example, 1
            // gives true and 0 gives false.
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
            _tmpTrainingObject = new TrainingEntity(_tmpGuid,_tmpLabel,_tmpText,_tmpImage,_tmpApproxTime,_tmpFavoriteCnt,_tmpIsFavorite,_tmpLikesCnt,_tmpCardsCSV,_tmpCategoryGuid,_tmpIsShared,_tmpShareCount,_tmpShareViewCount,_tmpIsShareable,_tmpRating,_tmpRatingCount);
          } else {
            _tmpTrainingObject = null;
          }
          // Each list is looked up again by the row's guid. A fresh empty list is the fallback, so
          // the result never holds a null list.
          ArrayList<FavoriteObject> _tmpFavoritesCollection_1 = _collectionFavorites.get(_cursor.getString(_cursorIndexOfGuid));
          if (_tmpFavoritesCollection_1 == null) {
            _tmpFavoritesCollection_1 = new ArrayList<FavoriteObject>();
          }
          ArrayList<MediaQuality2> _tmpMediaCollection_1 = _collectionMedia.get(_cursor.getString(_cursorIndexOfGuid));
          if (_tmpMediaCollection_1 == null) {
            _tmpMediaCollection_1 = new ArrayList<MediaQuality2>();
          }
          ArrayList<TrainingHashTagObject> _tmpTrainingHashTagsCollection_1 = _collectionTrainingHashTags.get(_cursor.getString(_cursorIndexOfGuid));
          if (_tmpTrainingHashTagsCollection_1 == null) {
            _tmpTrainingHashTagsCollection_1 = new ArrayList<TrainingHashTagObject>();
          }
          _result = new TrainingDataObject(_tmpTrainingObject,_tmpFavoritesCollection_1,_tmpMediaCollection_1,_tmpTrainingHashTagsCollection_1);
        } else {
          _result = null;
        }
        // Success is marked just before returning, so endTransaction commits. An exception thrown
        // earlier skips this line, and endTransaction then rolls back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Appends favorite rows whose objectGuid equals a map key to that key's list. The lists belong
   * to the caller, so the results appear in getCategoryPage's maps. An empty map returns without
   * querying.
   */
  private void loadFavorites(final ArrayMap<String, ArrayList<FavoriteObject>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large maps are split to stay within SQLite's default limit on bound parameters. For example,
    // 2,500 keys give recursive calls with 999, 999 and finally 502 keys. Each recursive call
    // holds at most 999 keys, so it goes straight to the query.
    if(_map.size() > 999) {
      final ArrayMap<String, ArrayList<FavoriteObject>> _tmpInnerMap = new ArrayMap<String, ArrayList<FavoriteObject>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Only references are copied, so rows that a recursive call adds land in the original
        // map's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadFavorites(_tmpInnerMap);
          // The batch map is emptied after each call so the next batch does not resend earlier
          // keys.
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      // Sends the remaining keys that did not fill a whole batch of 999.
      if (_tmpIndex > 0) {
        loadFavorites(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `objectGuid`,`taskGuid`,`type`,`isAdd`,`isSent`,`cardGuid`,`createdAt` FROM `favorite` WHERE `objectGuid` IN (");
    final int _inputSize = __mapKeySet.size();
    // Adds one comma-separated placeholder per key. For example, three keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Bind indexes start at 1 and follow key-set order. A null key binds NULL, which an IN test
    // never matches, so that key's list stays empty.
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // When called from getCategoryPage, this runs inside that method's open transaction.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "objectGuid");
      // If the result has no objectGuid column, the method returns and leaves every list
      // unchanged.
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed indices follow the column order of the SELECT above, so the two must change
      // together.
      final int _cursorIndexOfObjectGuid = 0;
      final int _cursorIndexOfTaskGuid = 1;
      final int _cursorIndexOfType = 2;
      final int _cursorIndexOfIsAdd = 3;
      final int _cursorIndexOfIsSent = 4;
      final int _cursorIndexOfCardGuid = 5;
      final int _cursorIndexOfCreatedAt = 6;
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows whose key is not in the map are skipped rather than added.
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
          // Any non-zero integer means true here as well.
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
          _item_1 = new FavoriteObject(_tmpObjectGuid,_tmpTaskGuid,_tmpType,_tmpIsAdd,_tmpIsSent,_tmpCardGuid,_tmpCreatedAt);
          // A key matched by several rows gets all of them, in the order the cursor returns them.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Works like loadFavorites, but matches media_quality rows whose id column equals a training
   * guid, and appends MediaQuality2 objects to each key's list.
   */
  private void loadMediaQueries(final ArrayMap<String, ArrayList<MediaQuality2>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if(_map.size() > 999) {
      // Same batching rule as the favorites loader: the inner map holds at most 999 keys and
      // shares the original lists.
      final ArrayMap<String, ArrayList<MediaQuality2>> _tmpInnerMap = new ArrayMap<String, ArrayList<MediaQuality2>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadMediaQueries(_tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadMediaQueries(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The key column is id, the first column selected. Each matched row is grouped under that id.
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
      // If the result has no id column, the method returns and leaves the lists unchanged.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These indices mirror the SELECT order from id through url. Adding or reordering a column
      // means updating both places.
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
          final String _tmpChild_id;
          if (_cursor.isNull(_cursorIndexOfChildId)) {
            _tmpChild_id = null;
          } else {
            _tmpChild_id = _cursor.getString(_cursorIndexOfChildId);
          }
          final String _tmpSub_child_id;
          if (_cursor.isNull(_cursorIndexOfSubChildId)) {
            _tmpSub_child_id = null;
          } else {
            _tmpSub_child_id = _cursor.getString(_cursorIndexOfSubChildId);
          }
          final String _tmpOwner_type;
          if (_cursor.isNull(_cursorIndexOfOwnerType)) {
            _tmpOwner_type = null;
          } else {
            _tmpOwner_type = _cursor.getString(_cursorIndexOfOwnerType);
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
          // Width and height are read as ints and size as a double, with no NULL check on any of
          // them.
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
          _item_1 = new MediaQuality2(_tmpId,_tmpChild_id,_tmpSub_child_id,_tmpOwner_type,_tmpType,_tmpName,_tmpFormat,_tmpWidth,_tmpHeight,_tmpSize,_tmpUrl);
          // Rows are appended in cursor order. Several media rows with the same id all go to that
          // key's list.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Works like the other loaders, but matches training_hashtag rows by parentId and appends
   * TrainingHashTagObject values.
   */
  private void loadHashtags(final ArrayMap<String, ArrayList<TrainingHashTagObject>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if(_map.size() > 999) {
      final ArrayMap<String, ArrayList<TrainingHashTagObject>> _tmpInnerMap = new ArrayMap<String, ArrayList<TrainingHashTagObject>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadHashtags(_tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadHashtags(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The query has no ORDER BY, so hashtags are appended in the order SQLite returns them, not
    // sorted by position.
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
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the result has no parentId column, the method returns and leaves the lists unchanged.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These indices follow the three-column SELECT order.
      final int _cursorIndexOfParentId = 0;
      final int _cursorIndexOfTag = 1;
      final int _cursorIndexOfPosition = 2;
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<TrainingHashTagObject> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final TrainingHashTagObject _item_1;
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
          // Position is read as an int without a NULL check and passed through unchanged.
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
          _item_1 = new TrainingHashTagObject(_tmpParentId,_tmpTag,_tmpPosition);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
