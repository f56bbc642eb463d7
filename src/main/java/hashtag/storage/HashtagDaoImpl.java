/*
 * Implements the hashtag DAO on a Room database: each of the three insert methods runs its whole
 * list through a dedicated insertion adapter inside one transaction. The adapters share the
 * database handle and differ only in target table and row type; each writes parentId, tag and
 * position into the three statement placeholders.
 */
package hashtag.storage;

import app.hashtag.CardHashTagObject;
import app.hashtag.TrainingHashTagObject;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class HashtagDaoImpl implements HashtagDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<CardHashTagObject> __insertAdapterOfCardHashTagObject;
    private final EntityInsertionAdapter<DuelHashtagObject> __insertAdapterOfDuelHashTagObject;
    private final EntityInsertionAdapter<TrainingHashTagObject> __insertAdapterOfTrainingHashTagObject;

    /**
     * Builds all three adapters up front, so the insert methods only bind values and execute.
     */
    public HashtagDaoImpl(RoomDatabase db) {
        this.__db = db;
        this.__insertAdapterOfTrainingHashTagObject = new EntityInsertionAdapter<TrainingHashTagObject>(db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a row that clashes with an existing one on a unique or primary
                // key replaces the old row, so storing the same tags again does not fail.
                return "INSERT OR REPLACE INTO `training_hashtag` (`parentId`,`tag`,`position`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TrainingHashTagObject value) {
                // Binding indexes 1 to 3 follow the column order in the query; a null id or tag is
                // bound as SQL NULL instead of calling bindString, and the int position is widened
                // to long.
                if (value.getParentId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getParentId());
                }
                if (value.getHashTag() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getHashTag());
                }
                stmt.bindLong(3, value.getPosition());
            }
        };
        this.__insertAdapterOfCardHashTagObject = new EntityInsertionAdapter<CardHashTagObject>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `card_hashtag` (`parentId`,`tag`,`position`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CardHashTagObject value) {
                if (value.getParentId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getParentId());
                }
                if (value.getHashTag() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getHashTag());
                }
                stmt.bindLong(3, value.getPosition());
            }
        };
        this.__insertAdapterOfDuelHashTagObject = new EntityInsertionAdapter<DuelHashtagObject>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `duel_hashtag` (`parentId`,`tag`,`position`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DuelHashtagObject value) {
                if (value.getParentId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getParentId());
                }
                if (value.getHashTag() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getHashTag());
                }
                stmt.bindLong(3, value.getPosition());
            }
        };
    }

    /**
     * No type converters are needed, as every column is bound as a string or an integer.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertTrainingHashtags(List<TrainingHashTagObject> list) {
        // Fails fast if called from inside a suspending transaction, then wraps the whole batch:
        // if any row insert throws, setTransactionSuccessful is skipped and endTransaction in the
        // finally block rolls every row back, so the list is stored entirely or not at all.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertAdapterOfTrainingHashTagObject.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertBasicHashtags(List<CardHashTagObject> list) {
        // Same all-or-nothing transaction pattern as the training insert, writing into
        // card_hashtag.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertAdapterOfCardHashTagObject.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertDuelHashtags(List<DuelHashtagObject> list) {
        // Same all-or-nothing transaction pattern, writing into duel_hashtag.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertAdapterOfDuelHashTagObject.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
