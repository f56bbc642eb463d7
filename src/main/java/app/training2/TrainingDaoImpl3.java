/*
 * Reads trainings for one category from the SQLite database behind a RoomDatabase handle and
 * attaches three related lists to each training: favorites, media qualities and hashtags. Both
 * public queries use the same two-pass cursor scheme. The first pass makes one empty list per
 * training guid in three maps. The private loaders then fill those lists with one IN (...) query
 * per map, split into chunks when the keys exceed the bind limit. The second pass rewinds the
 * cursor and builds each TrainingObjectWithPosition from its row and the filled lists. loadItems
 * does all of this at once inside a transaction, while createPagingSource puts the same mapping in
 * the q(Cursor) override of the object its factory builds.
 */
package app.training2;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.favorite2.FavoriteObject;
import app.hashtag.TrainingHashTagObject;
import app.mediaquality.MediaQuality2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Keeps no state besides the database handle and caches nothing between calls. Each query builds
 * its own statement, maps and result list.
 */
public final class TrainingDaoImpl3 implements TrainingQueryDao {
  /**
   * Every query in this class runs against this handle, which is set once by the constructor.
   */
  private final RoomDatabase database;

  public TrainingDaoImpl3(final RoomDatabase __db) {
    this.database = __db;
  }

  /**
   * Fills the lists already stored in _map, which is keyed by training guid, with the favorite
   * rows whose objectGuid equals that key. Nothing is returned: results reach the caller only
   * through those lists, so the caller must put one list per key beforehand. An empty map runs no
   * query at all.
   */
  private void loadFavorites(final s.a_2<String, ArrayList<FavoriteObject>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one statement: load them in chunks below the bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Entries are put into this chunk in the outer map's position order. _tmpIndex counts the
      // entries in the current chunk and _tmpPageStart the next outer position. A full chunk is
      // loaded by a recursive call, which takes the single-query path because its size is not
      // above the limit. If the limit is 999, then 2,100 keys go out as chunks of 999, 999 and
      // 102.
      s.a_2<String, ArrayList<FavoriteObject>> _tmpInnerMap = new s.a_2<String, ArrayList<FavoriteObject>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _tmpPageStart = 0;
      final int _limit = _map.size();
      while (_tmpPageStart < _limit) {
        _tmpInnerMap.put(_map.i(_tmpPageStart), _map.m(_tmpPageStart));
        _tmpIndex++;
        _tmpPageStart++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadFavorites(_tmpInnerMap);
          _tmpInnerMap = new s.a_2<String, ArrayList<FavoriteObject>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Loads the last, partly filled chunk. When the key count is an exact multiple of the limit,
      // _tmpIndex is 0 here, so no empty query is made.
      if(_tmpIndex > 0) {
        loadFavorites(_tmpInnerMap);
      }
      return;
    }
    // The IN list is sized by _inputSize and _argCount equals it, so each key gets exactly one
    // argument slot; three keys give an _argCount of 3.
    final StringBuilder _stringBuilder = d1.f_2.b();
    _stringBuilder.append("SELECT `objectGuid`,`taskGuid`,`type`,`isAdd`,`isSent`,`cardGuid`,`createdAt` FROM `favorite` WHERE `objectGuid` IN (");
    final int _inputSize = __mapKeySet.size();
    d1.f_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final a1.l_2 _stmt = a1.l_2.c(_sql, _argCount);
    // Binding starts at slot 1 and walks the key set in its iteration order, one slot per key. A
    // null key takes the first branch instead of being bound as a string.
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.O0(_argIndex);
      } else {
        _stmt.Q(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = d1.c_2.b(database, _stmt, false, null);
    // The finally block closes the cursor whether mapping finishes, returns early or throws.
    try {
      final int _itemKeyIndex = d1.b_2.d(_cursor, "objectGuid");
      // If the lookup for the objectGuid column gives -1, the method returns and leaves every list
      // as it was.
      if (_itemKeyIndex == -1) {
        return;
      }
      // The fixed indexes 0 to 6 follow the order of the columns named in the SELECT above, so
      // that column list and these constants must change together.
      final int _cursorIndexOfObjectGuid = 0;
      final int _cursorIndexOfTaskGuid = 1;
      final int _cursorIndexOfType = 2;
      final int _cursorIndexOfIsAdd = 3;
      final int _cursorIndexOfIsSent = 4;
      final int _cursorIndexOfCardGuid = 5;
      final int _cursorIndexOfCreatedAt = 6;
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Each row is matched back to its training through the key column, and a row whose key has
        // no list in _map is skipped. Several rows with one key all append to that key's list, in
        // cursor order.
        final ArrayList<FavoriteObject> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final FavoriteObject _item_1;
          final String _tmpObjectGuid;
          // Text columns are checked with isNull so that SQL NULL becomes a Java null instead of a
          // string read.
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
          // type, isAdd, isSent and createdAt are read as primitives with no null check.
          _tmpType = _cursor.getInt(_cursorIndexOfType);
          final boolean _tmpIsAdd;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsAdd);
          // isAdd and isSent are stored as integers: 0 becomes false and any other value, for
          // example 1 or -1, becomes true.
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
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Uses the same scheme as loadFavorites, here for the media_quality table. The map's keys are
   * training guids matched against media_quality.id, and each row becomes one MediaQuality2
   * appended to its key's list.
   */
  private void loadMediaQualities(final s.a_2<String, ArrayList<MediaQuality2>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one statement: load them in chunks below the bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      s.a_2<String, ArrayList<MediaQuality2>> _tmpInnerMap = new s.a_2<String, ArrayList<MediaQuality2>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _tmpPageStart = 0;
      final int _limit = _map.size();
      while (_tmpPageStart < _limit) {
        // Uses the same chunking as in loadFavorites. Each full chunk is passed back into this
        // method, and the trailing partial chunk is handled after the loop.
        _tmpInnerMap.put(_map.i(_tmpPageStart), _map.m(_tmpPageStart));
        _tmpIndex++;
        _tmpPageStart++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadMediaQualities(_tmpInnerMap);
          _tmpInnerMap = new s.a_2<String, ArrayList<MediaQuality2>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        loadMediaQualities(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = d1.f_2.b();
    _stringBuilder.append("SELECT `id`,`child_id`,`sub_child_id`,`owner_type`,`type`,`name`,`format`,`width`,`height`,`size`,`url` FROM `media_quality` WHERE `id` IN (");
    final int _inputSize = __mapKeySet.size();
    d1.f_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final a1.l_2 _stmt = a1.l_2.c(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.O0(_argIndex);
      } else {
        _stmt.Q(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = d1.c_2.b(database, _stmt, false, null);
    try {
      final int _itemKeyIndex = d1.b_2.d(_cursor, "id");
      // A lookup result of -1 for the id column ends the load with no list changed. The cursor is
      // still closed by the finally block.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Indexes 0 to 10 mirror the eleven columns in the SELECT text, in order.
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
          // width, height and size are read as primitives with no null check, unlike the text
          // columns around them. size is read as a double.
          final int _tmpWidth;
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
          _item_1 = new MediaQuality2(_tmpId,_tmpChildId,_tmpSubChildId,_tmpOwnerType,_tmpType,_tmpName,_tmpFormat,_tmpWidth,_tmpHeight,_tmpSize,_tmpUrl);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Uses the same scheme for training_hashtag, keyed by parentId. The query has no ORDER BY, so
   * each list holds rows in whatever order the cursor returns them. Each TrainingHashTagObject
   * carries its own position value, so list order does not have to match it.
   */
  private void loadHashtags(final s.a_2<String, ArrayList<TrainingHashTagObject>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one statement: load them in chunks below the bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      s.a_2<String, ArrayList<TrainingHashTagObject>> _tmpInnerMap = new s.a_2<String, ArrayList<TrainingHashTagObject>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _tmpPageStart = 0;
      final int _limit = _map.size();
      while (_tmpPageStart < _limit) {
        // Uses the same chunking as the other two loaders, with recursive calls on chunks no
        // larger than the bind limit.
        _tmpInnerMap.put(_map.i(_tmpPageStart), _map.m(_tmpPageStart));
        _tmpIndex++;
        _tmpPageStart++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadHashtags(_tmpInnerMap);
          _tmpInnerMap = new s.a_2<String, ArrayList<TrainingHashTagObject>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        loadHashtags(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = d1.f_2.b();
    _stringBuilder.append("SELECT `parentId`,`tag`,`position` FROM `training_hashtag` WHERE `parentId` IN (");
    final int _inputSize = __mapKeySet.size();
    d1.f_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final a1.l_2 _stmt = a1.l_2.c(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.O0(_argIndex);
      } else {
        _stmt.Q(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = d1.c_2.b(database, _stmt, false, null);
    try {
      // A lookup result of -1 for parentId returns with the lists untouched.
      final int _itemKeyIndex = d1.b_2.d(_cursor, "parentId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // The indexes 0 to 2 follow the column order parentId, tag, position in the SELECT above.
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
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
          _item_1 = new TrainingHashTagObject(_tmpParentId,_tmpTag,_tmpPosition);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns an empty list: no type converter is needed, because every column here is read as text,
   * int, long, float or double.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<TrainingObjectWithPosition> loadItems(final String categoryGuid, final int count) {
    // IS is used instead of =, so a null categoryGuid matches rows whose categoryGuid is NULL
    // instead of matching nothing. In SQLite a negative LIMIT imposes no limit, so a count of -1
    // returns every matching row and a count of 0 returns none.
    final String _sql = "SELECT t.*, ? as singleCategoryGuid, joiner.position, p.progress FROM trainingsCategories AS joiner INNER JOIN training AS t ON joiner.trainingGuid = t.guid LEFT JOIN training_progress AS p ON joiner.trainingGuid = p.trainingGuid AND p.taskGuid IS 'null' WHERE joiner.categoryGuid IS ? ORDER BY joiner.position ASC LIMIT ?";
    final a1.l_2 _statement = a1.l_2.c(_sql, 3);
    int _argIndex = 1;
    if (categoryGuid == null) {
      _statement.O0(_argIndex);
    } else {
      _statement.Q(_argIndex, categoryGuid);
    }
    // categoryGuid is bound a second time because the SQL uses it in two places: the echoed column
    // and the WHERE filter.
    _argIndex = 2;
    if (categoryGuid == null) {
      _statement.O0(_argIndex);
    } else {
      _statement.Q(_argIndex, categoryGuid);
    }
    // count goes into the last slot as the LIMIT value.
    _argIndex = 3;
    _statement.q0(_argIndex, count);
    database.assertNotSuspendingTransaction();
    // The main query and the three loader queries run in one transaction, so the related rows are
    // read against the same state as the trainings. setTransactionSuccessful is reached only when
    // mapping finishes, and endTransaction in the outer finally runs on every path.
    database.beginTransaction();
    try {
      final Cursor _cursor = d1.c_2.b(database, _statement, true, null);
      try {
        // Unlike in the loaders, these indexes are obtained per column name instead of fixed
        // numbers, because t.* leaves the order of the training columns to the table definition.
        final int _cursorIndexOfGuid = d1.b_2.e(_cursor, "guid");
        final int _cursorIndexOfLabel = d1.b_2.e(_cursor, "label");
        final int _cursorIndexOfText = d1.b_2.e(_cursor, "text");
        final int _cursorIndexOfImage = d1.b_2.e(_cursor, "image");
        final int _cursorIndexOfApproxTime = d1.b_2.e(_cursor, "approxTime");
        final int _cursorIndexOfFavoriteCnt = d1.b_2.e(_cursor, "favoriteCnt");
        final int _cursorIndexOfIsFavorite = d1.b_2.e(_cursor, "is_favorite");
        final int _cursorIndexOfCardsCSV = d1.b_2.e(_cursor, "cardsCSV");
        final int _cursorIndexOfCategoryGuid = d1.b_2.e(_cursor, "categoryGuid");
        final int _cursorIndexOfLikesCnt = d1.b_2.e(_cursor, "likesCnt");
        final int _cursorIndexOfIsShared = d1.b_2.e(_cursor, "is_shared");
        final int _cursorIndexOfShareCount = d1.b_2.e(_cursor, "share_count");
        final int _cursorIndexOfShareViewCount = d1.b_2.e(_cursor, "share_view_count");
        final int _cursorIndexOfIsShareable = d1.b_2.e(_cursor, "is_shareable");
        final int _cursorIndexOfRating = d1.b_2.e(_cursor, "rating");
        final int _cursorIndexOfRatingCount = d1.b_2.e(_cursor, "rating_count");
        // singleCategoryGuid is the echoed first parameter, kept apart from the training's own
        // categoryGuid column read above.
        final int _cursorIndexOfCategoryGuid_1 = d1.b_2.e(_cursor, "singleCategoryGuid");
        final int _cursorIndexOfPosition = d1.b_2.e(_cursor, "position");
        final int _cursorIndexOfProgress = d1.b_2.e(_cursor, "progress");
        // There is one map per relation, keyed by training guid. Each value starts as an empty
        // list that the matching loader fills.
        final s.a_2<String, ArrayList<FavoriteObject>> _collectionFavorite = new s.a_2<String, ArrayList<FavoriteObject>>();
        final s.a_2<String, ArrayList<MediaQuality2>> _collectionTrainingMediaQuality = new s.a_2<String, ArrayList<MediaQuality2>>();
        final s.a_2<String, ArrayList<TrainingHashTagObject>> _collectionTrainingHashTags = new s.a_2<String, ArrayList<TrainingHashTagObject>>();
        // The first pass registers every guid in all three maps. A guid seen again reuses its
        // existing list, so a training that appears twice shares one list per relation.
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfGuid);
          ArrayList<FavoriteObject> _tmpFavoriteCollection = _collectionFavorite.get(_tmpKey);
          if (_tmpFavoriteCollection == null) {
            _tmpFavoriteCollection = new ArrayList<FavoriteObject>();
            _collectionFavorite.put(_cursor.getString(_cursorIndexOfGuid), _tmpFavoriteCollection);
          }
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfGuid);
          ArrayList<MediaQuality2> _tmpTrainingMediaQualityCollection = _collectionTrainingMediaQuality.get(_tmpKey_1);
          if (_tmpTrainingMediaQualityCollection == null) {
            _tmpTrainingMediaQualityCollection = new ArrayList<MediaQuality2>();
            _collectionTrainingMediaQuality.put(_cursor.getString(_cursorIndexOfGuid), _tmpTrainingMediaQualityCollection);
          }
          final String _tmpKey_2 = _cursor.getString(_cursorIndexOfGuid);
          ArrayList<TrainingHashTagObject> _tmpTrainingHashTagObjectCollection = _collectionTrainingHashTags.get(_tmpKey_2);
          if (_tmpTrainingHashTagObjectCollection == null) {
            _tmpTrainingHashTagObjectCollection = new ArrayList<TrainingHashTagObject>();
            _collectionTrainingHashTags.put(_cursor.getString(_cursorIndexOfGuid), _tmpTrainingHashTagObjectCollection);
          }
        }
        // Rewinds to before the first row so that the second moveToNext loop starts at row 0. The
        // loaders must run between the two passes, because the second pass reads the lists they
        // fill.
        _cursor.moveToPosition(-1);
        loadFavorites(_collectionFavorite);
        loadMediaQualities(_collectionTrainingMediaQuality);
        loadHashtags(_collectionTrainingHashTags);
        // The list is sized to the cursor's row count, because each row adds exactly one item.
        final List<TrainingObjectWithPosition> _result = new ArrayList<TrainingObjectWithPosition>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final TrainingObjectWithPosition _item;
          final TrainingDataObject _tmpTrainingObject;
          final String _tmpSingleCategoryGuid;
          if (_cursor.isNull(_cursorIndexOfCategoryGuid_1)) {
            _tmpSingleCategoryGuid = null;
          } else {
            _tmpSingleCategoryGuid = _cursor.getString(_cursorIndexOfCategoryGuid_1);
          }
          final int _tmpPosition;
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
          // progress comes from the LEFT JOIN, so it is null when no training_progress row
          // matched. Using an Integer keeps that null apart from a stored 0.
          final Integer _tmpProgress;
          if (_cursor.isNull(_cursorIndexOfProgress)) {
            _tmpProgress = null;
          } else {
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
          }
          // The training object is null only when every training column of this row is NULL.
          // Otherwise a TrainingEntity is built, even when some of its columns are NULL.
          if (_cursor.isNull(_cursorIndexOfGuid) && _cursor.isNull(_cursorIndexOfLabel) && _cursor.isNull(_cursorIndexOfText) && _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfApproxTime) && _cursor.isNull(_cursorIndexOfFavoriteCnt) && _cursor.isNull(_cursorIndexOfIsFavorite) && _cursor.isNull(_cursorIndexOfCardsCSV) && _cursor.isNull(_cursorIndexOfCategoryGuid) && _cursor.isNull(_cursorIndexOfLikesCnt) && _cursor.isNull(_cursorIndexOfIsShared) && _cursor.isNull(_cursorIndexOfShareCount) && _cursor.isNull(_cursorIndexOfShareViewCount) && _cursor.isNull(_cursorIndexOfIsShareable) && _cursor.isNull(_cursorIndexOfRating) && _cursor.isNull(_cursorIndexOfRatingCount)) {
            _tmpTrainingObject = null;
          } else {
            final TrainingEntity _tmpTraining_1;
            if (_cursor.isNull(_cursorIndexOfGuid) && _cursor.isNull(_cursorIndexOfLabel) && _cursor.isNull(_cursorIndexOfText) && _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfApproxTime) && _cursor.isNull(_cursorIndexOfFavoriteCnt) && _cursor.isNull(_cursorIndexOfIsFavorite) && _cursor.isNull(_cursorIndexOfCardsCSV) && _cursor.isNull(_cursorIndexOfCategoryGuid) && _cursor.isNull(_cursorIndexOfLikesCnt) && _cursor.isNull(_cursorIndexOfIsShared) && _cursor.isNull(_cursorIndexOfShareCount) && _cursor.isNull(_cursorIndexOfShareViewCount) && _cursor.isNull(_cursorIndexOfIsShareable) && _cursor.isNull(_cursorIndexOfRating) && _cursor.isNull(_cursorIndexOfRatingCount)) {
              _tmpTraining_1 = null;
            } else {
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
              // The numeric training columns are read as primitives without a null check.
              _tmpApproxTime = _cursor.getLong(_cursorIndexOfApproxTime);
              final int _tmpFavoriteCnt;
              _tmpFavoriteCnt = _cursor.getInt(_cursorIndexOfFavoriteCnt);
              final boolean _tmpIsFavorite;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
              // is_favorite, is_shared and is_shareable map 0 to false and any other integer to
              // true.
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
              // rating is read as a float, and rating_count as an int.
              _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
              final int _tmpRatingCount;
              _tmpRatingCount = _cursor.getInt(_cursorIndexOfRatingCount);
              // The arguments follow TrainingEntity's constructor order, where likesCnt comes
              // before cardsCSV and categoryGuid, not the order of the reads above.
              _tmpTraining_1 = new TrainingEntity(_tmpGuid,_tmpLabel,_tmpText,_tmpImage,_tmpApproxTime,_tmpFavoriteCnt,_tmpIsFavorite,_tmpLikesCnt,_tmpCardsCSV,_tmpCategoryGuid,_tmpIsShared,_tmpShareCount,_tmpShareViewCount,_tmpIsShareable,_tmpRating,_tmpRatingCount);
            }
            // The lists are looked up by the row's guid in the maps the loaders filled. The
            // empty-list fallbacks keep every list passed to TrainingDataObject non-null.
            ArrayList<FavoriteObject> _tmpFavoriteCollection_1 = _collectionFavorite.get(_cursor.getString(_cursorIndexOfGuid));
            if (_tmpFavoriteCollection_1 == null) {
              _tmpFavoriteCollection_1 = new ArrayList<FavoriteObject>();
            }
            ArrayList<MediaQuality2> _tmpTrainingMediaQualityCollection_1 = _collectionTrainingMediaQuality.get(_cursor.getString(_cursorIndexOfGuid));
            if (_tmpTrainingMediaQualityCollection_1 == null) {
              _tmpTrainingMediaQualityCollection_1 = new ArrayList<MediaQuality2>();
            }
            ArrayList<TrainingHashTagObject> _tmpTrainingHashTagObjectCollection_1 = _collectionTrainingHashTags.get(_cursor.getString(_cursorIndexOfGuid));
            if (_tmpTrainingHashTagObjectCollection_1 == null) {
              _tmpTrainingHashTagObjectCollection_1 = new ArrayList<TrainingHashTagObject>();
            }
            _tmpTrainingObject = new TrainingDataObject(_tmpTraining_1,_tmpFavoriteCollection_1,_tmpTrainingMediaQualityCollection_1,_tmpTrainingHashTagObjectCollection_1);
          }
          // Each cursor row yields one item in ORDER BY joiner.position order, so _result keeps
          // the category ordering and holds at most count entries.
          _item = new TrainingObjectWithPosition(_tmpTrainingObject, _tmpSingleCategoryGuid, _tmpPosition, _tmpProgress);
          _result.add(_item);
        }
        // The transaction is marked successful only after every row has been mapped. An exception
        // before this line leaves it unmarked when endTransaction runs.
        database.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed on success and on failure alike, before the outer finally ends the
        // transaction.
        _cursor.close();
        _statement.j();
      }
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public y0.d_2.b_2<Integer, TrainingObjectWithPosition> createPagingSource(final List<String> guids,
      final String categoryGuid) {
    final StringBuilder _stringBuilder = d1.f_2.b();
    _stringBuilder.append("SELECT t.*, ");
    _stringBuilder.append("?");
    // As in loadItems, the LEFT JOIN supplies progress and the first placeholder is echoed back as
    // singleCategoryGuid.
    _stringBuilder.append(" as singleCategoryGuid, joiner.position, p.progress FROM trainingsCategories AS joiner INNER JOIN training AS t ON joiner.trainingGuid = t.guid LEFT JOIN training_progress AS p ON joiner.trainingGuid = p.trainingGuid AND p.taskGuid IS 'null' WHERE t.guid IN (");
    final int _inputSize = guids.size();
    // The IN list is sized by the number of guids, one slot per entry.
    d1.f_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND joiner.categoryGuid IS ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ORDER BY joiner.position ASC");
    final String _sql = _stringBuilder.toString();
    // The arguments are laid out as slot 1 for the echoed singleCategoryGuid, slots 2 to 1+n for
    // the n guids, and slot 1+n+1 for the category filter. With three guids that is slots 1, 2 to
    // 4 and 5, so _argCount is 5.
    final int _argCount = 1 + _inputSize + 1;
    final a1.l_2 _statement = a1.l_2.c(_sql, _argCount);
    int _argIndex = 1;
    if (categoryGuid == null) {
      _statement.O0(_argIndex);
    } else {
      _statement.Q(_argIndex, categoryGuid);
    }
    _argIndex = 2;
    // guids are bound in list order. A repeated guid takes its own slot, and a null entry takes
    // the first branch.
    for (String _item : guids) {
      if (_item == null) {
        _statement.O0(_argIndex);
      } else {
        _statement.Q(_argIndex, _item);
      }
      _argIndex++;
    }
    // This slot is recomputed from _inputSize rather than taken from the loop counter; both give
    // the slot after the last guid.
    _argIndex = 1 + _inputSize + 1;
    if (categoryGuid == null) {
      _statement.O0(_argIndex);
    } else {
      _statement.Q(_argIndex, categoryGuid);
    }
    return new y0.d_2.b_2<Integer, TrainingObjectWithPosition>() {
      @Override
      public c1.a_2<TrainingObjectWithPosition> a() {
        // The six table names are those read by this query and by its three relation loaders:
        // favorite, media_quality and training_hashtag, plus the three tables joined in the SQL.
        return new c1.a_2<TrainingObjectWithPosition>(database, _statement, true, true, "favorite","media_quality","training_hashtag","trainingsCategories","training","training_progress") {
          @Override
          protected List<TrainingObjectWithPosition> q(final Cursor cursor) {
            final int _cursorIndexOfGuid = d1.b_2.e(cursor, "guid");
            final int _cursorIndexOfLabel = d1.b_2.e(cursor, "label");
            final int _cursorIndexOfText = d1.b_2.e(cursor, "text");
            final int _cursorIndexOfImage = d1.b_2.e(cursor, "image");
            final int _cursorIndexOfApproxTime = d1.b_2.e(cursor, "approxTime");
            final int _cursorIndexOfFavoriteCnt = d1.b_2.e(cursor, "favoriteCnt");
            final int _cursorIndexOfIsFavorite = d1.b_2.e(cursor, "is_favorite");
            final int _cursorIndexOfCardsCSV = d1.b_2.e(cursor, "cardsCSV");
            final int _cursorIndexOfCategoryGuid = d1.b_2.e(cursor, "categoryGuid");
            final int _cursorIndexOfLikesCnt = d1.b_2.e(cursor, "likesCnt");
            final int _cursorIndexOfIsShared = d1.b_2.e(cursor, "is_shared");
            final int _cursorIndexOfShareCount = d1.b_2.e(cursor, "share_count");
            final int _cursorIndexOfShareViewCount = d1.b_2.e(cursor, "share_view_count");
            final int _cursorIndexOfIsShareable = d1.b_2.e(cursor, "is_shareable");
            final int _cursorIndexOfRating = d1.b_2.e(cursor, "rating");
            final int _cursorIndexOfRatingCount = d1.b_2.e(cursor, "rating_count");
            final int _cursorIndexOfCategoryGuid_1 = d1.b_2.e(cursor, "singleCategoryGuid");
            final int _cursorIndexOfPosition = d1.b_2.e(cursor, "position");
            final int _cursorIndexOfProgress = d1.b_2.e(cursor, "progress");
            final s.a_2<String, ArrayList<FavoriteObject>> _collectionFavorite = new s.a_2<String, ArrayList<FavoriteObject>>();
            final s.a_2<String, ArrayList<MediaQuality2>> _collectionTrainingMediaQuality = new s.a_2<String, ArrayList<MediaQuality2>>();
            final s.a_2<String, ArrayList<TrainingHashTagObject>> _collectionTrainingHashTags = new s.a_2<String, ArrayList<TrainingHashTagObject>>();
            // The first pass gives each distinct guid one list per relation, reusing the existing
            // list for a repeated guid.
            while (cursor.moveToNext()) {
              final String _tmpKey = cursor.getString(_cursorIndexOfGuid);
              ArrayList<FavoriteObject> _tmpFavoriteCollection = _collectionFavorite.get(_tmpKey);
              if (_tmpFavoriteCollection == null) {
                _tmpFavoriteCollection = new ArrayList<FavoriteObject>();
                _collectionFavorite.put(cursor.getString(_cursorIndexOfGuid), _tmpFavoriteCollection);
              }
              final String _tmpKey_1 = cursor.getString(_cursorIndexOfGuid);
              ArrayList<MediaQuality2> _tmpTrainingMediaQualityCollection = _collectionTrainingMediaQuality.get(_tmpKey_1);
              if (_tmpTrainingMediaQualityCollection == null) {
                _tmpTrainingMediaQualityCollection = new ArrayList<MediaQuality2>();
                _collectionTrainingMediaQuality.put(cursor.getString(_cursorIndexOfGuid), _tmpTrainingMediaQualityCollection);
              }
              final String _tmpKey_2 = cursor.getString(_cursorIndexOfGuid);
              ArrayList<TrainingHashTagObject> _tmpTrainingHashTagObjectCollection = _collectionTrainingHashTags.get(_tmpKey_2);
              if (_tmpTrainingHashTagObjectCollection == null) {
                _tmpTrainingHashTagObjectCollection = new ArrayList<TrainingHashTagObject>();
                _collectionTrainingHashTags.put(cursor.getString(_cursorIndexOfGuid), _tmpTrainingHashTagObjectCollection);
              }
            }
            // The rewind is needed because the first pass left the cursor past its last row, and
            // the loaders must fill the lists before the second pass reads them.
            cursor.moveToPosition(-1);
            loadFavorites(_collectionFavorite);
            loadMediaQualities(_collectionTrainingMediaQuality);
            loadHashtags(_collectionTrainingHashTags);
            final List<TrainingObjectWithPosition> _result = new ArrayList<TrainingObjectWithPosition>(cursor.getCount());
            while (cursor.moveToNext()) {
              final TrainingObjectWithPosition _item_1;
              final TrainingDataObject _tmpTrainingObject;
              final String _tmpSingleCategoryGuid;
              if (cursor.isNull(_cursorIndexOfCategoryGuid_1)) {
                _tmpSingleCategoryGuid = null;
              } else {
                _tmpSingleCategoryGuid = cursor.getString(_cursorIndexOfCategoryGuid_1);
              }
              final int _tmpPosition;
              _tmpPosition = cursor.getInt(_cursorIndexOfPosition);
              // progress stays null when the LEFT JOIN found no progress row for this training.
              final Integer _tmpProgress;
              if (cursor.isNull(_cursorIndexOfProgress)) {
                _tmpProgress = null;
              } else {
                _tmpProgress = cursor.getInt(_cursorIndexOfProgress);
              }
              // As in loadItems, the training object is null only when all sixteen training
              // columns are NULL.
              if (cursor.isNull(_cursorIndexOfGuid) && cursor.isNull(_cursorIndexOfLabel) && cursor.isNull(_cursorIndexOfText) && cursor.isNull(_cursorIndexOfImage) && cursor.isNull(_cursorIndexOfApproxTime) && cursor.isNull(_cursorIndexOfFavoriteCnt) && cursor.isNull(_cursorIndexOfIsFavorite) && cursor.isNull(_cursorIndexOfCardsCSV) && cursor.isNull(_cursorIndexOfCategoryGuid) && cursor.isNull(_cursorIndexOfLikesCnt) && cursor.isNull(_cursorIndexOfIsShared) && cursor.isNull(_cursorIndexOfShareCount) && cursor.isNull(_cursorIndexOfShareViewCount) && cursor.isNull(_cursorIndexOfIsShareable) && cursor.isNull(_cursorIndexOfRating) && cursor.isNull(_cursorIndexOfRatingCount)) {
                _tmpTrainingObject = null;
              } else {
                final TrainingEntity _tmpTraining_1;
                if (cursor.isNull(_cursorIndexOfGuid) && cursor.isNull(_cursorIndexOfLabel) && cursor.isNull(_cursorIndexOfText) && cursor.isNull(_cursorIndexOfImage) && cursor.isNull(_cursorIndexOfApproxTime) && cursor.isNull(_cursorIndexOfFavoriteCnt) && cursor.isNull(_cursorIndexOfIsFavorite) && cursor.isNull(_cursorIndexOfCardsCSV) && cursor.isNull(_cursorIndexOfCategoryGuid) && cursor.isNull(_cursorIndexOfLikesCnt) && cursor.isNull(_cursorIndexOfIsShared) && cursor.isNull(_cursorIndexOfShareCount) && cursor.isNull(_cursorIndexOfShareViewCount) && cursor.isNull(_cursorIndexOfIsShareable) && cursor.isNull(_cursorIndexOfRating) && cursor.isNull(_cursorIndexOfRatingCount)) {
                  _tmpTraining_1 = null;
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
                  final String _tmpText;
                  if (cursor.isNull(_cursorIndexOfText)) {
                    _tmpText = null;
                  } else {
                    _tmpText = cursor.getString(_cursorIndexOfText);
                  }
                  final String _tmpImage;
                  if (cursor.isNull(_cursorIndexOfImage)) {
                    _tmpImage = null;
                  } else {
                    _tmpImage = cursor.getString(_cursorIndexOfImage);
                  }
                  final long _tmpApproxTime;
                  _tmpApproxTime = cursor.getLong(_cursorIndexOfApproxTime);
                  final int _tmpFavoriteCnt;
                  _tmpFavoriteCnt = cursor.getInt(_cursorIndexOfFavoriteCnt);
                  final boolean _tmpIsFavorite;
                  final int _tmp;
                  _tmp = cursor.getInt(_cursorIndexOfIsFavorite);
                  _tmpIsFavorite = _tmp != 0;
                  final String _tmpCardsCSV;
                  if (cursor.isNull(_cursorIndexOfCardsCSV)) {
                    _tmpCardsCSV = null;
                  } else {
                    _tmpCardsCSV = cursor.getString(_cursorIndexOfCardsCSV);
                  }
                  final String _tmpCategoryGuid;
                  if (cursor.isNull(_cursorIndexOfCategoryGuid)) {
                    _tmpCategoryGuid = null;
                  } else {
                    _tmpCategoryGuid = cursor.getString(_cursorIndexOfCategoryGuid);
                  }
                  final int _tmpLikesCnt;
                  _tmpLikesCnt = cursor.getInt(_cursorIndexOfLikesCnt);
                  final boolean _tmpIsShared;
                  final int _tmp_1;
                  _tmp_1 = cursor.getInt(_cursorIndexOfIsShared);
                  _tmpIsShared = _tmp_1 != 0;
                  final int _tmpShareCount;
                  _tmpShareCount = cursor.getInt(_cursorIndexOfShareCount);
                  final int _tmpShareViewCount;
                  _tmpShareViewCount = cursor.getInt(_cursorIndexOfShareViewCount);
                  final boolean _tmpIsShareable;
                  final int _tmp_2;
                  _tmp_2 = cursor.getInt(_cursorIndexOfIsShareable);
                  _tmpIsShareable = _tmp_2 != 0;
                  final float _tmpRating;
                  _tmpRating = cursor.getFloat(_cursorIndexOfRating);
                  final int _tmpRatingCount;
                  _tmpRatingCount = cursor.getInt(_cursorIndexOfRatingCount);
                  _tmpTraining_1 = new TrainingEntity(_tmpGuid,_tmpLabel,_tmpText,_tmpImage,_tmpApproxTime,_tmpFavoriteCnt,_tmpIsFavorite,_tmpLikesCnt,_tmpCardsCSV,_tmpCategoryGuid,_tmpIsShared,_tmpShareCount,_tmpShareViewCount,_tmpIsShareable,_tmpRating,_tmpRatingCount);
                }
                // These lookups find the lists filled by the loaders above. A new empty list is
                // used only when the guid has no entry.
                ArrayList<FavoriteObject> _tmpFavoriteCollection_1 = _collectionFavorite.get(cursor.getString(_cursorIndexOfGuid));
                if (_tmpFavoriteCollection_1 == null) {
                  _tmpFavoriteCollection_1 = new ArrayList<FavoriteObject>();
                }
                ArrayList<MediaQuality2> _tmpTrainingMediaQualityCollection_1 = _collectionTrainingMediaQuality.get(cursor.getString(_cursorIndexOfGuid));
                if (_tmpTrainingMediaQualityCollection_1 == null) {
                  _tmpTrainingMediaQualityCollection_1 = new ArrayList<MediaQuality2>();
                }
                ArrayList<TrainingHashTagObject> _tmpTrainingHashTagObjectCollection_1 = _collectionTrainingHashTags.get(cursor.getString(_cursorIndexOfGuid));
                if (_tmpTrainingHashTagObjectCollection_1 == null) {
                  _tmpTrainingHashTagObjectCollection_1 = new ArrayList<TrainingHashTagObject>();
                }
                _tmpTrainingObject = new TrainingDataObject(_tmpTraining_1,_tmpFavoriteCollection_1,_tmpTrainingMediaQualityCollection_1,_tmpTrainingHashTagObjectCollection_1);
              }
              // Each row yields one item that keeps the row's echoed category guid, position and
              // progress.
              _item_1 = new TrainingObjectWithPosition(_tmpTrainingObject, _tmpSingleCategoryGuid, _tmpPosition, _tmpProgress);
              _result.add(_item_1);
            }
            // _result holds one entry per cursor row, in the cursor's position order.
            return _result;
          }
        };
      }
    };
  }
}
