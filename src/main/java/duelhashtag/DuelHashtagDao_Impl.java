/*
 * Writes duel hashtag rows into the `duel_hashtag` table through Room. The constructor builds one
 * insertion adapter tied to the database, and insertDuelHashtags runs it over a whole list inside
 * one transaction, so either every row of the batch is stored or none is. Because the statement is
 * INSERT OR REPLACE, a row that clashes with a stored row's key replaces that row.
 */
package duelhashtag;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import hashtag.storage.DuelHashtagObject;

/** Room implementation of {@link DuelHashtagDao}, under the name {@code SkillcupDatabase_Impl} instantiates. */
public final class DuelHashtagDao_Impl implements DuelHashtagDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<DuelHashtagObject> __insertAdapterOfDuelHashtagObject;

    public DuelHashtagDao_Impl(RoomDatabase db) {
        this.__db = db;
        this.__insertAdapterOfDuelHashtagObject = new EntityInsertionAdapter<DuelHashtagObject>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `duel_hashtag` (`parentId`,`tag`,`position`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DuelHashtagObject value) {
                // The three placeholders follow the column order of the query: parentId, tag,
                // position. A null id or tag has to go through bindNull, while the primitive
                // position is always bound.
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
     * No type converters are needed, since all three columns bind as plain strings and a long.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertDuelHashtags(List<DuelHashtagObject> list) {
        // Fails fast if the caller is inside a suspending transaction, where this blocking call is
        // not allowed.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertAdapterOfDuelHashtagObject.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            // Running this in finally ends the transaction on every path; it commits only if
            // setTransactionSuccessful was reached, so an exception while inserting one row rolls
            // back the whole list.
            this.__db.endTransaction();
        }
    }
}
