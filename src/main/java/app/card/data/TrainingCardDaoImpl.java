/*
 * Reads the cards of one training, optionally scoped to a task, by joining training_card_join with
 * report, card and user_exam_attempt, and comments_statistics in the streaming variant. Each query
 * callable makes two passes over one cursor. The first pass collects the card ids into two maps.
 * loadMedia and loadHashTags then fill the per-id lists with batched IN queries. After a rewind,
 * the second pass builds TrainingCard objects that reuse those lists. observeCards hands its
 * callable to createSingle. streamCards passes the same kind of callable together with the names
 * of every table it and the relation loaders read.
 */
package app.card.data;

import a1.l_2;

import android.database.Cursor;

import androidx.room.j0_2;
import androidx.room.m0_2;

import app.comments.CommentsStatistics;
import app.hashtag.TrainingHashTagObject;
import app.mediaquality.MediaQuality2;

import d1.b_2;
import d1.c_2;

import ik.t_2;

import s.a_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * The only state is the database handle. Each public call builds its own statement and callable,
 * so calls do not share statement objects.
 */
public final class TrainingCardDaoImpl implements CardRepository {


    /**
     * Shared by every query in this class. Cursors come from it, and the callables make their
     * transaction calls on it around each run.
     */
    private final j0_2 database;

    public TrainingCardDaoImpl(j0_2 database) {
        this.database = database;
    }

    /**
     * Fills the lists already in arrayMap, keyed by card id, with the media_quality rows whose id
     * equals that key. The caller must pre-create an empty list for each key, because rows whose
     * key has no list are dropped. The method returns nothing. Its result is the lists it appends
     * to.
     */
    private void loadMedia(a_2<String, ArrayList<MediaQuality2>> arrayMap) {
        final Set<String> keySet = arrayMap.keySet();
        // No keys means no statement is built, so an empty IN () is never sent.
        if (keySet.isEmpty()) {
            return;
        }

        // Splits large key sets so that no single statement carries more than 999 arguments. For
        // example, 2,500 keys become recursive calls with 999, 999 and 502 entries. Each chunk has
        // at most 999 entries, so the recursive call goes straight to the query branch below and
        // never splits again.
        if (arrayMap.size() > 999) {

            a_2<String, ArrayList<MediaQuality2>> recursiveMap = new a_2<>(999);
            int count = 0;
            int mapIndex = 0;

            while (mapIndex < arrayMap.size()) {
                recursiveMap.put(arrayMap.i(mapIndex), arrayMap.m(mapIndex));
                mapIndex++;
                count++;

                // A full chunk is queried at once and replaced with a fresh map. count restarts at
                // 0, so the next 999 entries form the next chunk.
                if (count == 999) {
                    loadMedia(recursiveMap);
                    recursiveMap = new a_2<>(999);
                    count = 0;
                }
            }

            // Flushes the partial last chunk. With exactly 1,998 keys count ends at 0, so no empty
            // extra call is made.
            if (count > 0) {
                loadMedia(recursiveMap);
            }
            // The large map itself must not fall through to the query branch, or its keys would be
            // sent again as one oversized statement.
            return;
        }

        final StringBuilder stringBuilder = d1.f_2.b();

        // The cursor is read by position 0 to 10 below, so this column order is part of the
        // contract. Reordering or inserting a column here shifts every read.
        stringBuilder.append("SELECT `id`,`child_id`,`sub_child_id`,`owner_type`,`type`,`name`,`format`,`width`,`height`,`size`,`url` FROM `media_quality` WHERE `id` IN (");

        final int _inputSize = keySet.size();
        d1.f_2.a(stringBuilder, _inputSize);
        stringBuilder.append(")");

        final String _sql = stringBuilder.toString();
        // There is one argument per key and no others. _argIndex below runs from 1 to _inputSize
        // in key-set iteration order.
        final int _argCount = 0 + _inputSize;
        final l_2 _statement = l_2.c(_sql, _argCount);
        int _argIndex = 1;
        // A null key goes through the separate null branch. Either way the index advances, so
        // later keys keep their positions.
        for (String _item : keySet) {
            if (_item == null) {
                _statement.O0(_argIndex);
            } else {
                _statement.Q(_argIndex, _item);
            }
            _argIndex++;
        }

        // Query itself
        final Cursor cursor = c_2.b(database, _statement, false, null);

        // The finally closes the cursor on every path, including the early return when the id
        // column is missing.
        try {

            final int keyIndex = b_2.d(cursor, "id");
            // If the cursor has no id column, nothing is added and every list keeps its current
            // contents.
            if (keyIndex == -1) {
                return;
            }

            while (cursor.moveToNext()) {
                // The lookup uses the row's id, so several media rows with the same id all land in
                // one card's list. A row whose id has no list in arrayMap is skipped.
                final ArrayList<MediaQuality2> listToUpdate = arrayMap.get(cursor.getString(keyIndex));

                if (listToUpdate != null) {

                    final MediaQuality2 item;

                    final String _tmpId;
                    if (cursor.isNull(0)) {
                        _tmpId = null;
                    } else {
                        _tmpId = cursor.getString(0);
                    }

                    final String _tmpChildId;
                    if (cursor.isNull(1)) {
                        _tmpChildId = null;
                    } else {
                        _tmpChildId = cursor.getString(1);
                    }

                    final String _tmpSubChildId;
                    if (cursor.isNull(2)) {
                        _tmpSubChildId = null;
                    } else {
                        _tmpSubChildId = cursor.getString(2);
                    }

                    final String _tmpOwnerType;
                    if (cursor.isNull(3)) {
                        _tmpOwnerType = null;
                    } else {
                        _tmpOwnerType = cursor.getString(3);
                    }

                    final String _tmpType;
                    if (cursor.isNull(4)) {
                        _tmpType = null;
                    } else {
                        _tmpType = cursor.getString(4);
                    }

                    final String _tmpName;
                    if (cursor.isNull(5)) {
                        _tmpName = null;
                    } else {
                        _tmpName = cursor.getString(5);
                    }

                    final String _tmpFormat;
                    if (cursor.isNull(6)) {
                        _tmpFormat = null;
                    } else {
                        _tmpFormat = cursor.getString(6);
                    }

                    // Width, height and size are read as primitives with no isNull check, unlike
                    // the string columns above.
                    final int _tmpWidth;
                    _tmpWidth = cursor.getInt(7);

                    final int _tmpHeight;
                    _tmpHeight = cursor.getInt(8);

                    final double _tmpSize;
                    _tmpSize = cursor.getDouble(9);

                    final String _tmpUrl;
                    if (cursor.isNull(10)) {
                        _tmpUrl = null;
                    } else {
                        _tmpUrl = cursor.getString(10);
                    }

                    // Arguments follow the SELECT column order: id, child_id, sub_child_id,
                    // owner_type, type, name, format, width, height, size, url.
                    item = new MediaQuality2(_tmpId, _tmpChildId, _tmpSubChildId,
                        _tmpOwnerType, _tmpType, _tmpName, _tmpFormat, _tmpWidth, _tmpHeight,
                        _tmpSize, _tmpUrl);

                    listToUpdate.add(item);

                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Same batching and filling scheme as loadMedia, but for training_hashtag rows keyed by
     * parentId. The caller's pre-created lists are appended to in place.
     */
    private void loadHashTags(a_2<String, ArrayList<TrainingHashTagObject>> arrayMap) {
        final Set<String> keySet = arrayMap.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        // Chunks hold at most 999 keys. Here index advances after the limit check, which gives the
        // same chunks as loadMedia: 1,500 keys become 999 and then 501.
        if (arrayMap.size() > 999) {
            a_2<String, ArrayList<TrainingHashTagObject>> hashTagObjectArrayList = new a_2<>(999);
            final int limit = 999;       // number of items of Map to include in each shot
            int count = 0;
            int index = 0;
            while (index < arrayMap.size()) {
                hashTagObjectArrayList.put(arrayMap.i(index), arrayMap.m(index));
                count++;
                if (count == limit) {
                    // we've hit the limit -- fetch for this shard
                    loadHashTags(hashTagObjectArrayList);
                    count = 0;
                    hashTagObjectArrayList = new a_2<>(999);
                }
                index++;
            }
            if (count > 0) {
                // load the last batch
                loadHashTags(hashTagObjectArrayList);
            }

            return;
        }
        final StringBuilder _stringBuilder = d1.f_2.b();
        // There is no ORDER BY, so each list keeps the order the query returns. position is only
        // stored on each object and is not used to sort.
        _stringBuilder.append("SELECT `parentId`,`tag`,`position` FROM `training_hashtag` WHERE `parentId` IN (");
        final int _inputSize = keySet.size();
        d1.f_2.a(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final l_2 _statement = l_2.c(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : keySet) {
            if (_item == null) {
                _statement.O0(_argIndex);
            } else {
                _statement.Q(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = c_2.b(database, _statement, false, null);
        try {
            // Returning when parentId is absent leaves every list unchanged. The finally still
            // closes the cursor.
            final int _itemKeyIndex = b_2.d(_cursor, "parentId");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                // Rows are grouped by the parentId value, so one card can collect many tags.
                final ArrayList<TrainingHashTagObject> _tmpRelation = arrayMap.get(_cursor.getString(_itemKeyIndex));
                if (_tmpRelation != null) {
                    final TrainingHashTagObject _item_1;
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
                    // position is read as a primitive int without an isNull check.
                    _tmpPosition = _cursor.getInt(2);
                    _item_1 = new TrainingHashTagObject(_tmpParentId, _tmpTag, _tmpPosition);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Always returns an empty list, so no converter classes are declared for this DAO.
     */
    public static List<java.lang.Class<?>> requiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Builds the statement once and wraps one callable in createSingle. The callable reads cards
     * for trainingId, joining report and attempt data for taskId. It does not load comment
     * statistics.
     */
    @Override
    public t_2<List<TrainingCard>> observeCards(
        final String taskId, final String trainingId) {
        // The positional ? markers, in order, are: taskId echoed as a column, report taskGuid,
        // report trainingGuid, the CASE test, and the WHERE trainingId. IS compares NULL as equal
        // to NULL, so a null trainingId selects join rows whose trainingId is NULL. With a null
        // taskId, only attempt rows whose task_id is the text 'null' match. DISTINCT drops only
        // fully identical rows, so one card can yield several rows if its joins differ. Rows come
        // out by j.position.
        final String _sql = "SELECT DISTINCT j.cardId, ? AS taskId, j.trainingId, c.*, r.reportKey AS state, attempts.attempts_count AS userAttemptsCount FROM training_card_join AS j LEFT JOIN report as r ON r.cardGuid IS j.cardId AND r.reportKey LIKE '%'|| 'completed' || '%' AND r.taskGuid IS ? AND r.trainingGuid IS ? LEFT JOIN card AS c ON j.cardId = c.guid LEFT JOIN user_exam_attempt AS attempts ON attempts.card_id IS j.cardId AND attempts.training_id IS j.trainingId AND attempts.post_id IS 'null' AND attempts.task_id IS CASE WHEN ? IS NULL THEN 'null' ELSE taskId END WHERE j.trainingId IS ? ORDER by j.position ASC";

        // There are five arguments, one per ? marker in the SQL above.
        final l_2 query = l_2.c(_sql, 5);

        // The binding sequence must match the marker order: taskId, taskId, trainingId, taskId,
        // trainingId. Moving a marker in the SQL requires reordering these blocks.
        int _argIndex = 1;
        if (taskId == null) query.O0(_argIndex);
        else query.Q(_argIndex, taskId);

        if (taskId == null) query.O0(++_argIndex);
        else query.Q(++_argIndex, taskId);

        if (trainingId == null) query.O0(++_argIndex);
        else query.Q(++_argIndex, trainingId);

        if (taskId == null) query.O0(++_argIndex);
        else query.Q(++_argIndex, taskId);

        if (trainingId == null) query.O0(++_argIndex);
        else query.Q(++_argIndex, trainingId);

        // The callable captures query, so every run of call() reuses the same bound statement.
        return m0_2.createSingle(new Callable<List<TrainingCard>>() {

            @Override
            public List<TrainingCard> call() {

                // start the transaction
                database.e();
                try {

                    // The cursor is closed in the inner finally before the outer finally's
                    // transaction call.
                    final Cursor cursor = c_2.b(database, query, true, null);
                    try {

                        // Columns from "training_card_join" and the bound task id
                        final int cardIdIndex = b_2.e(cursor, "cardId");
                        // These strings must match the SQL aliases taskId, state and
                        // userAttemptsCount and the card table's column names. Renaming an alias
                        // in the SQL without changing it here breaks the read.
                        final int taskIdIndex = b_2.e(cursor, "taskId");
                        final int trainingIdIndex = b_2.e(cursor, "trainingId");

                        // Columns from "card" (CardEntity)
                        final int guidIndex = b_2.e(cursor, "guid");
                        final int typeIndex = b_2.e(cursor, "type");
                        final int labelIndex = b_2.e(cursor, "label");
                        final int imageUrlIndex = b_2.e(cursor, "imageUrl");
                        final int descriptionIndex = b_2.e(cursor, "description");
                        final int timestampIndex = b_2.e(cursor, "timestamp");
                        final int favoriteCountIndex = b_2.e(cursor, "favoriteCnt");
                        final int likeCountIndex = b_2.e(cursor, "likesCnt");
                        final int cardSpecialCsvIndex = b_2.e(cursor, "specialCSV");
                        final int cardAttemptCountIndex = b_2.e(cursor, "attempt_count");

                        // Report state and user attempt count
                        final int reportKeyIndex = b_2.e(cursor, "state");
                        final int attemptCountIndex = b_2.e(cursor, "userAttemptsCount");

                        // Prepare relations
                        final a_2<String, ArrayList<MediaQuality2>> mediaRelation = new a_2<>();
                        final a_2<String, ArrayList<TrainingHashTagObject>> hashTagRelation = new a_2<>();

                        // Collect relation keys
                        while (cursor.moveToNext()) {
                            final String key = cursor.getString(cardIdIndex);
                            // The get check keeps one list per card id. A card repeated across
                            // rows shares a single list instead of overwriting it.
                            if (mediaRelation.get(key) == null) {
                                mediaRelation.put(key, new ArrayList<>());
                            }

                            final String _tmpKey = cursor.getString(cardIdIndex);
                            if (hashTagRelation.get(_tmpKey) == null) {
                                hashTagRelation.put(_tmpKey, new ArrayList<>());
                            }
                        }
                        // The cursor is rewound so the second loop below starts at the first row
                        // again. Without the rewind the cursor is already past the end and the
                        // result would be empty. The two loaders must run between the two passes,
                        // before the lists are handed to cards.
                        cursor.moveToPosition(-1);

                        // Load relations
                        loadMedia(mediaRelation);
                        loadHashTags(hashTagRelation);

                        // Construct output
                        final List<TrainingCard> result = new ArrayList<>(cursor.getCount());
                        // Each cursor row yields one TrainingCard, so duplicate rows from the join
                        // produce duplicate cards.
                        while (cursor.moveToNext()) {

                            final String cardId;
                            final String taskId;
                            final String trainingId;
                            final CardEntity card;
                            final List<MediaQuality2> embedArray;
                            final String state;
                            final Integer userAttemptsCount; // Nullable

                            if (cursor.isNull(cardIdIndex)) {
                                cardId = null;
                            } else {
                                cardId = cursor.getString(cardIdIndex);
                            }

                            if (cursor.isNull(taskIdIndex)) {
                                taskId = null;
                            } else {
                                taskId = cursor.getString(taskIdIndex);
                            }

                            if (cursor.isNull(trainingIdIndex)) {
                                trainingId = null;
                            } else {
                                trainingId = cursor.getString(trainingIdIndex);
                            }

                            if (cursor.isNull(reportKeyIndex)) {
                                state = null;
                            } else {
                                state = cursor.getString(reportKeyIndex);
                            }

                            if (cursor.isNull(attemptCountIndex)) {
                                userAttemptsCount = null;
                            } else {
                                userAttemptsCount = cursor.getInt(attemptCountIndex);
                            }

                            // All ten card columns NULL means the LEFT JOIN on card found no row
                            // for this cardId. In that case card stays null instead of becoming an
                            // entity with empty fields. If even one column is non-null, a
                            // CardEntity is built.
                            if (cursor.isNull(guidIndex)
                                && cursor.isNull(typeIndex)
                                && cursor.isNull(labelIndex)
                                && cursor.isNull(imageUrlIndex)
                                && cursor.isNull(descriptionIndex)
                                && cursor.isNull(timestampIndex)
                                && cursor.isNull(favoriteCountIndex)
                                && cursor.isNull(likeCountIndex)
                                && cursor.isNull(cardSpecialCsvIndex)
                                && cursor.isNull(cardAttemptCountIndex)) {
                                card = null;
                            } else {
                                final String _tmpGuid;
                                if (cursor.isNull(guidIndex)) {
                                    _tmpGuid = null;
                                } else {
                                    _tmpGuid = cursor.getString(guidIndex);
                                }

                                final int _tmpType;
                                // type, favoriteCnt and likesCnt are read as primitives without
                                // isNull checks. timestamp and attempt_count stay nullable.
                                _tmpType = cursor.getInt(typeIndex);

                                final String _tmpLabel;
                                if (cursor.isNull(labelIndex)) {
                                    _tmpLabel = null;
                                } else {
                                    _tmpLabel = cursor.getString(labelIndex);
                                }

                                final String _tmpImageUrl;
                                if (cursor.isNull(imageUrlIndex)) {
                                    _tmpImageUrl = null;
                                } else {
                                    _tmpImageUrl = cursor.getString(imageUrlIndex);
                                }

                                final String _tmpDescription;
                                if (cursor.isNull(descriptionIndex)) {
                                    _tmpDescription = null;
                                } else {
                                    _tmpDescription = cursor.getString(descriptionIndex);
                                }

                                final Long _tmpTimestamp;
                                if (cursor.isNull(timestampIndex)) {
                                    _tmpTimestamp = null;
                                } else {
                                    _tmpTimestamp = cursor.getLong(timestampIndex);
                                }

                                final int _tmpFavoriteCnt;
                                _tmpFavoriteCnt = cursor.getInt(favoriteCountIndex);

                                final int _tmpLikesCnt;
                                _tmpLikesCnt = cursor.getInt(likeCountIndex);

                                final String _tmpSpecialCSV;
                                if (cursor.isNull(cardSpecialCsvIndex)) {
                                    _tmpSpecialCSV = null;
                                } else {
                                    _tmpSpecialCSV = cursor.getString(cardSpecialCsvIndex);
                                }

                                final Integer _tmpAttempt_count;
                                if (cursor.isNull(cardAttemptCountIndex)) {
                                    _tmpAttempt_count = null;
                                } else {
                                    _tmpAttempt_count = cursor.getInt(cardAttemptCountIndex);
                                }

                                card = new CardEntity(_tmpGuid, _tmpType, _tmpLabel, _tmpImageUrl,
                                    _tmpDescription, _tmpTimestamp, _tmpFavoriteCnt, _tmpLikesCnt,
                                    _tmpSpecialCSV, _tmpAttempt_count);
                            }

                            // Every cardId got a list in the first pass, so the new empty list is
                            // a fallback for a lookup miss. It keeps embedArray non-null.
                            ArrayList<MediaQuality2> tmpMediaRelation = mediaRelation.get(cursor.getString(cardIdIndex));
                            if (tmpMediaRelation == null) {
                                tmpMediaRelation = new ArrayList<>();
                            }
                            embedArray = tmpMediaRelation;

                            ArrayList<TrainingHashTagObject> tmpHashtaglist = hashTagRelation.get(cursor.getString(cardIdIndex));
                            if (tmpHashtaglist == null) {
                                tmpHashtaglist = new ArrayList<>();
                            }

                            // This query does not select comment counts, so comments is always
                            // null here. Cards with the same cardId receive the same media and
                            // hashtag list objects.
                            result.add(new TrainingCard(cardId, taskId, trainingId, card,
                                embedArray, state, userAttemptsCount, tmpHashtaglist, null));
                        }

                        // mark the transaction as successful
                        database.E();
                        return result;
                    } finally {
                        cursor.close();
                    }
                } finally {
                    // finish the transaction
                    database.j();
                }
            }

            // query is built once per observeCards call and released only from here, when the
            // callable object is finalized, not after each call.
            @Override
            protected void finalize() {
                query.j();
            }
        });
    }

    /**
     * Like observeCards, but it also joins comments_statistics and fills TrainingCard.comments.
     * The callable goes to m0_2.a along with the names of every table it reads.
     */
    @Override
    public ik.f_2<List<TrainingCard>> streamCards(
        final String taskId, final String trainingId) {
        // There are six ? markers, in order: taskId echoed, report taskGuid, report trainingGuid,
        // the attempts CASE test, the comments CASE test, and the WHERE trainingId. When taskId is
        // null, comments rows match only if both task_id and post_id are the text 'null', the same
        // as attempt rows.
        final String _sql = "SELECT DISTINCT j.cardId, ? AS taskId, j.trainingId, c.*, r.reportKey as state, attempts.attempts_count as userAttemptsCount, comments.total_comments_count, comments.user_comments_count FROM training_card_join as j LEFT JOIN report as r ON r.cardGuid IS j.cardId AND r.reportKey LIKE '%'|| 'completed' || '%' AND r.taskGuid IS ? AND r.trainingGuid IS ? LEFT JOIN card AS c ON j.cardId = c.guid LEFT JOIN user_exam_attempt as attempts ON attempts.card_id IS j.cardId AND attempts.training_id IS j.trainingId AND attempts.post_id is 'null' AND attempts.task_id IS CASE WHEN ? IS NULL THEN 'null' ELSE taskId END LEFT JOIN comments_statistics as comments ON comments.card_id IS j.cardId AND comments.training_id IS j.trainingId AND comments.post_id is 'null' AND comments.task_id IS CASE WHEN ? IS NULL THEN 'null' ELSE taskId END WHERE j.trainingId IS ? ORDER by j.position ASC";

        // There are six arguments, one more than observeCards because of the comments CASE marker.
        final l_2 query = l_2.c(_sql, 6);

        // The binding order is taskId, taskId, trainingId, taskId, taskId, trainingId. It must
        // stay aligned with the marker order in the SQL.
        int _argIndex = 1;
        if (taskId == null) query.O0(_argIndex);
        else query.Q(_argIndex, taskId);

        if (taskId == null) query.O0(++_argIndex);
        else query.Q(++_argIndex, taskId);

        if (trainingId == null) query.O0(++_argIndex);
        else query.Q(++_argIndex, trainingId);

        if (taskId == null) query.O0(++_argIndex);
        else query.Q(++_argIndex, taskId);

        if (taskId == null) query.O0(++_argIndex);
        else query.Q(++_argIndex, taskId);

        if (trainingId == null) query.O0(++_argIndex);
        else query.Q(++_argIndex, trainingId);

        // The table list includes media_quality and training_hashtag even though the main SQL
        // never names them, because loadMedia and loadHashTags read them inside the same callable.
        return m0_2.a(database,
            true,
            new String[]{
                "media_quality",
                "training_hashtag",
                "training_card_join",
                "report",
                "card",
                "user_exam_attempt",
                "comments_statistics"},
            new Callable<List<TrainingCard>>() {

                @Override
                public List<TrainingCard> call() {

                    // start the transaction
                    database.e();
                    try {

                        final Cursor cursor = c_2.b(database, query, true, null);
                        try {

                            // Columns from "training_card_join" and the bound task id
                            final int cardIdIndex = b_2.e(cursor, "cardId");
                            final int taskIdIndex = b_2.e(cursor, "taskId");
                            final int trainingIdIndex = b_2.e(cursor, "trainingId");

                            // Columns from "card" (CardEntity)
                            final int guidIndex = b_2.e(cursor, "guid");
                            final int typeIndex = b_2.e(cursor, "type");
                            final int labelIndex = b_2.e(cursor, "label");
                            final int imageUrlIndex = b_2.e(cursor, "imageUrl");
                            final int descriptionIndex = b_2.e(cursor, "description");
                            final int timestampIndex = b_2.e(cursor, "timestamp");
                            final int favoriteCountIndex = b_2.e(cursor, "favoriteCnt");
                            final int likeCountIndex = b_2.e(cursor, "likesCnt");
                            final int cardSpecialCsvIndex = b_2.e(cursor, "specialCSV");
                            final int cardAttemptCountIndex = b_2.e(cursor, "attempt_count");

                            // Report state and user attempt count
                            final int reportKeyIndex = b_2.e(cursor, "state");
                            final int attemptCountIndex = b_2.e(cursor, "userAttemptsCount");

                            // These names come from comments_statistics columns selected without
                            // an alias. They must match the column names exactly.
                            final int totalCommentsCountIndex = b_2.e(cursor, "total_comments_count");
                            final int userCommentsCountIndex = b_2.e(cursor, "user_comments_count");

                            // Prepare relations
                            final a_2<String, ArrayList<MediaQuality2>> mediaRelation = new a_2<>();
                            final a_2<String, ArrayList<TrainingHashTagObject>> hashTagRelation = new a_2<>();

                            // Collect relation keys
                            while (cursor.moveToNext()) {
                                final String key = cursor.getString(cardIdIndex);
                                if (mediaRelation.get(key) == null) {
                                    mediaRelation.put(key, new ArrayList<>());
                                }

                                final String _tmpKey = cursor.getString(cardIdIndex);
                                if (hashTagRelation.get(_tmpKey) == null) {
                                    hashTagRelation.put(_tmpKey, new ArrayList<>());
                                }
                            }
                            cursor.moveToPosition(-1);

                            // Load relations
                            loadMedia(mediaRelation);
                            loadHashTags(hashTagRelation);

                            // Construct output
                            final List<TrainingCard> result = new ArrayList<>(cursor.getCount());
                            while (cursor.moveToNext()) {

                                final String cardId;
                                final String taskId;
                                final String trainingId;
                                final CardEntity card;
                                final List<MediaQuality2> embedArray;
                                final String state;
                                final Integer userAttemptsCount; // Nullable

                                if (cursor.isNull(cardIdIndex)) {
                                    cardId = null;
                                } else {
                                    cardId = cursor.getString(cardIdIndex);
                                }

                                if (cursor.isNull(taskIdIndex)) {
                                    taskId = null;
                                } else {
                                    taskId = cursor.getString(taskIdIndex);
                                }

                                if (cursor.isNull(trainingIdIndex)) {
                                    trainingId = null;
                                } else {
                                    trainingId = cursor.getString(trainingIdIndex);
                                }

                                if (cursor.isNull(reportKeyIndex)) {
                                    state = null;
                                } else {
                                    state = cursor.getString(reportKeyIndex);
                                }

                                if (cursor.isNull(attemptCountIndex)) {
                                    userAttemptsCount = null;
                                } else {
                                    userAttemptsCount = cursor.getInt(attemptCountIndex);
                                }

                                if (cursor.isNull(guidIndex)
                                    && cursor.isNull(typeIndex)
                                    && cursor.isNull(labelIndex)
                                    && cursor.isNull(imageUrlIndex)
                                    && cursor.isNull(descriptionIndex)
                                    && cursor.isNull(timestampIndex)
                                    && cursor.isNull(favoriteCountIndex)
                                    && cursor.isNull(likeCountIndex)
                                    && cursor.isNull(cardSpecialCsvIndex)
                                    && cursor.isNull(cardAttemptCountIndex)) {
                                    card = null;
                                } else {
                                    final String _tmpGuid;
                                    if (cursor.isNull(guidIndex)) {
                                        _tmpGuid = null;
                                    } else {
                                        _tmpGuid = cursor.getString(guidIndex);
                                    }

                                    final int _tmpType;
                                    _tmpType = cursor.getInt(typeIndex);

                                    final String _tmpLabel;
                                    if (cursor.isNull(labelIndex)) {
                                        _tmpLabel = null;
                                    } else {
                                        _tmpLabel = cursor.getString(labelIndex);
                                    }

                                    final String _tmpImageUrl;
                                    if (cursor.isNull(imageUrlIndex)) {
                                        _tmpImageUrl = null;
                                    } else {
                                        _tmpImageUrl = cursor.getString(imageUrlIndex);
                                    }

                                    final String _tmpDescription;
                                    if (cursor.isNull(descriptionIndex)) {
                                        _tmpDescription = null;
                                    } else {
                                        _tmpDescription = cursor.getString(descriptionIndex);
                                    }

                                    final Long _tmpTimestamp;
                                    if (cursor.isNull(timestampIndex)) {
                                        _tmpTimestamp = null;
                                    } else {
                                        _tmpTimestamp = cursor.getLong(timestampIndex);
                                    }

                                    final int _tmpFavoriteCnt;
                                    _tmpFavoriteCnt = cursor.getInt(favoriteCountIndex);

                                    final int _tmpLikesCnt;
                                    _tmpLikesCnt = cursor.getInt(likeCountIndex);

                                    final String _tmpSpecialCSV;
                                    if (cursor.isNull(cardSpecialCsvIndex)) {
                                        _tmpSpecialCSV = null;
                                    } else {
                                        _tmpSpecialCSV = cursor.getString(cardSpecialCsvIndex);
                                    }

                                    final Integer _tmpAttempt_count;
                                    if (cursor.isNull(cardAttemptCountIndex)) {
                                        _tmpAttempt_count = null;
                                    } else {
                                        _tmpAttempt_count = cursor.getInt(cardAttemptCountIndex);
                                    }

                                    card = new CardEntity(_tmpGuid, _tmpType, _tmpLabel, _tmpImageUrl,
                                        _tmpDescription, _tmpTimestamp, _tmpFavoriteCnt, _tmpLikesCnt,
                                        _tmpSpecialCSV, _tmpAttempt_count);
                                }

                                CommentsStatistics comments = null;
                                // Both counts NULL means no comments_statistics row joined, so
                                // comments stays null. If only one is NULL, it is read with getInt
                                // and still goes into a CommentsStatistics.
                                if (cursor.isNull(totalCommentsCountIndex) && cursor.isNull(userCommentsCountIndex)) {
                                    comments = null;
                                } else {
                                    final int _tmpTotalCommentsCount;
                                    _tmpTotalCommentsCount = cursor.getInt(totalCommentsCountIndex);

                                    final int _tmpUserCommentsCount;
                                    _tmpUserCommentsCount = cursor.getInt(userCommentsCountIndex);
                                    comments = new CommentsStatistics(_tmpTotalCommentsCount, _tmpUserCommentsCount);
                                }

                                ArrayList<MediaQuality2> tmpMediaRelation = mediaRelation.get(cursor.getString(cardIdIndex));
                                if (tmpMediaRelation == null) {
                                    tmpMediaRelation = new ArrayList<>();
                                }
                                embedArray = tmpMediaRelation;

                                ArrayList<TrainingHashTagObject> tmpHashtaglist = hashTagRelation.get(cursor.getString(cardIdIndex));
                                if (tmpHashtaglist == null) {
                                    tmpHashtaglist = new ArrayList<>();
                                }

                                // Unlike observeCards, the comments value is passed through here.
                                // Media and hashtag lists are shared by cards with the same
                                // cardId.
                                result.add(new TrainingCard(cardId, taskId, trainingId, card,
                                    embedArray, state, userAttemptsCount, tmpHashtaglist, comments));
                            }

                            // mark the transaction as successful
                            database.E();
                            return result;
                        } finally {
                            cursor.close();
                        }
                    } finally {
                        // finish the transaction
                        database.j();
                    }
                }

                // The statement is shared by every run of this callable and is released only here,
                // when the callable is finalized.
                @Override
                protected void finalize() {
                    query.j();
                }
            });
    }
}
