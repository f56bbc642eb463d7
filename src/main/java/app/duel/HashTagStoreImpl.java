/*
 * Runs the duel_result SQL through Room. An insertion adapter writes whole rows with INSERT OR
 * REPLACE, and a shared statement sets isSent to 1 for one game. Queries read game guids, or full
 * rows rebuilt by readRow. The guid lookup and the insert run on the calling thread after
 * asserting they are not inside a suspending transaction. The mark-sent update and the two row
 * reads are placed in Callables handed to b_2 and j_2 factories, and their SQL runs inside call().
 * Writes run in a transaction that commits only if no exception escapes.
 */
package app.duel;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ik.b_2;
import ik.j_2;

/**
 * Room implementation of {@link HashTagStore}, the `duel_result` table (the database's {@code garteViaDao}).
 * The member names are the interface's; what each does is named beside it.
 */
public final class HashTagStoreImpl implements HashTagStore {
    private final RoomDatabase __db;

    /**
     * Built once. Its bind fills the five placeholders in the same order as the column list in
     * createQuery.
     */
    private final EntityInsertionAdapter<GarteViaEntity> __insertionAdapterOfGarteViaEntity;

    /**
     * Reuses one compiled UPDATE. Each acquire must be matched by a release so the statement can
     * be lent out again.
     */
    private final SharedSQLiteStatement __preparedStmtOfMarkSent;

    public HashTagStoreImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfGarteViaEntity = new EntityInsertionAdapter<GarteViaEntity>(__db) {
            @Override
            public String createQuery() {
                // Placeholders 1 to 5 stand for gameGuid, gameStart, gameEnd, questionsJson and
                // isSent, and bind below must use the same indexes.
                return "INSERT OR REPLACE INTO `duel_result` (`gameGuid`,`gameStart`,`gameEnd`,`questionsJson`,`isSent`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final GarteViaEntity value) {
                // Android's bindString rejects null, so null strings are bound with bindNull.
                if (value.getGameGuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getGameGuid());
                }
                stmt.bindLong(2, value.getGameStart());
                stmt.bindLong(3, value.getGameEnd());
                if (value.getQuestions() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getQuestions());
                }
                // SQLite has no boolean type. true is stored as 1 and false as 0, which the isSent
                // = 0 filter in observeAllTags relies on.
                stmt.bindLong(5, value.isSent() ? 1 : 0);
            }
        };
        this.__preparedStmtOfMarkSent = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Touches only the flag column. An unknown guid updates zero rows and raises no
                // error.
                return "UPDATE duel_result SET isSent = 1 WHERE gameGuid = ?";
            }
        };
    }

    /**
     * No type converters are needed, because every column is a text or integer value.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /** selectResultGuidsByGuid: those of the game guids that have a result. */
    @Override
    public List<String> normalizeTags(final List<String> tags) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT gameGuid FROM duel_result WHERE gameGuid IN (");
        // The IN list gets one placeholder per guid, so the SQL text depends on the list size.
        // Example: three guids produce IN (?,?,?), and the loop binds indexes 1, 2 and 3.
        final int _inputSize = tags.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        // The second argument sizes the query's argument array to the number of placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
        // SQLite bind indexes start at 1.
        int _argIndex = 1;
        for (String _item : tags) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Room rejects this blocking query when it is called inside a coroutine transaction.
        __db.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory, and null means no cancellation signal
        // is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Column 0 is the only selected column, and a null guid is kept as a null entry.
                // The result follows the order SQLite returns, not the order of the input list.
                _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /** markSelectedAsSent: marks the game's result sent. */
    @Override
    public b_2 removeTag(final String tag) {
        return b_2.t(new Callable<Void>() {
            @Override
            public Void call() {
                // The statement is borrowed inside call(), so each execution binds its own guid
                // and returns the statement in the finally block.
                final SupportSQLiteStatement _stmt = __preparedStmtOfMarkSent.acquire();
                if (tag == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, tag);
                }
                // The update commits only if setTransactionSuccessful is reached. If an exception
                // is thrown first, endTransaction rolls the update back.
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfMarkSent.release(_stmt);
                }
            }
        });
    }

    /** insert: stores the result, replacing the game's earlier one. */
    @Override
    public void saveTag(final GarteViaEntity garteViaEntity) {
        // The insert gets its own transaction, so a failing bind or insert leaves no partial write
        // behind.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfGarteViaEntity.insert(garteViaEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /** selectAllNotSent: the results not sent yet. */
    @Override
    public j_2<List<GarteViaEntity>> observeAllTags() {
        // The query has no arguments. It is acquired when this method is called, and it is run
        // only inside call().
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM duel_result WHERE isSent = 0", 0);
        return j_2.o(new Callable<List<GarteViaEntity>>() {
            @Override
            public List<GarteViaEntity> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<GarteViaEntity> _result = new ArrayList<GarteViaEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // readRow looks up the column indexes again for each row.
                        _result.add(readRow(_cursor));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /** getGameResultByIdMaybe: the game's result, if stored. */
    @Override
    public j_2<GarteViaEntity> observeTag(final String tag) {
        // The guid is bound now, at call time, so every later run of the callable queries the same
        // game.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM duel_result WHERE gameGuid = ?", 1);
        if (tag == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, tag);
        }
        return j_2.o(new Callable<GarteViaEntity>() {
            @Override
            public GarteViaEntity call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // moveToFirst returns false when no row matches, and null is then returned.
                    // When rows exist, only the first one is read.
                    return _cursor.moveToFirst() ? readRow(_cursor) : null;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    private static GarteViaEntity readRow(final Cursor _cursor) {
        // Columns are looked up by name because the queries select *. getColumnIndexOrThrow throws
        // if a column is missing from the cursor.
        final int _cursorIndexOfGameGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "gameGuid");
        final int _cursorIndexOfGameStart = CursorUtil.getColumnIndexOrThrow(_cursor, "gameStart");
        final int _cursorIndexOfGameEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "gameEnd");
        final int _cursorIndexOfQuestionsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "questionsJson");
        final int _cursorIndexOfIsSent = CursorUtil.getColumnIndexOrThrow(_cursor, "isSent");
        // Text columns become null when they hold NULL. isSent becomes true for any nonzero
        // integer.
        return new GarteViaEntity(
                _cursor.isNull(_cursorIndexOfGameGuid) ? null : _cursor.getString(_cursorIndexOfGameGuid),
                _cursor.getLong(_cursorIndexOfGameStart),
                _cursor.getLong(_cursorIndexOfGameEnd),
                _cursor.isNull(_cursorIndexOfQuestionsJson) ? null : _cursor.getString(_cursorIndexOfQuestionsJson),
                _cursor.getInt(_cursorIndexOfIsSent) != 0);
    }
}
