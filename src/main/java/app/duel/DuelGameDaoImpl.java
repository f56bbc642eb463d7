/*
 * Stores DuelGame objects in the SQLite table duel_game through Room. Writes go through one
 * insertion adapter and two shared statements, each inside a database transaction. Reads come back
 * either as paging data source factories or as a query Callable handed to androidx.room.m0_2.a.
 * Every reader looks up the fifteen column indices by name once per cursor, maps SQL NULL to Java
 * null for text and scores, and maps non-zero integers to true for flags. markResultFromYou sets
 * hasResultFromYou, one of observeUnansweredDuels' filters, so a marked duel drops out of that
 * query's next results.
 */
package app.duel;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import ik.f_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class DuelGameDaoImpl implements DuelGameDao {
    /**
     * Every statement, transaction and data source in this class runs against this one database.
     */
    private final RoomDatabase database;
    /**
     * Writes whole DuelGame rows. Built once in the constructor and reused for every insertAll
     * call.
     */
    private final EntityInsertionAdapter<DuelGame> insertionAdapter;
    /**
     * Holds the one-parameter UPDATE used by markResultFromYou. A statement taken with acquire
     * must be given back with release.
     */
    private final SharedSQLiteStatement updateStatement;
    /**
     * Clears the table for deleteAll, with the same acquire and release rule as the update
     * statement.
     */
    private final SharedSQLiteStatement deleteStatement;

    public DuelGameDaoImpl(RoomDatabase database) {
        this.database = database;
        // The three helpers only supply SQL text through createQuery and bind values through their
        // callers; nothing is executed while constructing the DAO.
        this.insertionAdapter = new EntityInsertionAdapter<DuelGame>(database) {
            @Override // androidx.room.EntityInsertionAdapter
            public String createQuery() {
                // OR REPLACE means that when a new row clashes with an existing one on a unique or
                // primary key, the old row is deleted and the new one written. Reinserting a duel
                // therefore overwrites it instead of failing.
                return "INSERT OR REPLACE INTO `duel_game` (`guid`,`duelGuid`,`duelName`,`state`,`createdAt`,`expiredAt`,`isYours`,`opponentFirstname`,`opponentLastname`,`opponentMiddlename`,`opponentImage`,`yourScore`,`opponentScore`,`hasResultFromYou`,`hasOpponentResult`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Parameter positions 1 to 15 must follow the column list in createQuery exactly;
            // reordering either side writes values into the wrong columns without any error.
            // Nullable text and scores bind SQL NULL explicitly rather than passing null to
            // bindString.
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, DuelGame value) {
                if (value.getGuid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getGuid());
                }
                if (value.getDuelGuid() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getDuelGuid());
                }
                if (value.getDuelName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getDuelName());
                }
                // state, createdAt and expiredAt are primitives in DuelGame, so they are always
                // bound as integers with no NULL branch.
                statement.bindLong(4, (long) value.getState());
                statement.bindLong(5, value.getCreatedAt());
                statement.bindLong(6, value.getExpiredAt());
                // Booleans are stored as 1 or 0. The readers below turn any non-zero value back
                // into true.
                statement.bindLong(7, value.getIsYours() ? 1L : 0L);
                if (value.getOpponentFirstname() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getOpponentFirstname());
                }
                if (value.getOpponentLastname() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getOpponentLastname());
                }
                if (value.getOpponentMiddlename() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getOpponentMiddlename());
                }
                if (value.getOpponentImage() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getOpponentImage());
                }
                if (value.getYourScore() == null) {
                    statement.bindNull(12);
                } else {
                    // A score is unboxed and widened to long, so Integer 7 binds as 7L.
                    statement.bindLong(12, (long) value.getYourScore().intValue());
                }
                if (value.getOpponentScore() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, (long) value.getOpponentScore().intValue());
                }
                statement.bindLong(14, value.getHasResultFromYou() ? 1L : 0L);
                statement.bindLong(15, value.getHasOpponentResult() ? 1L : 0L);
            }
        };
        this.updateStatement = new SharedSQLiteStatement(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // IS rather than = lets a NULL parameter match rows whose guid is NULL, where =
                // NULL would match nothing.
                return "UPDATE duel_game SET hasResultFromYou = 1 WHERE guid IS ?";
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // No WHERE clause, so every row in duel_game is removed.
                return "DELETE FROM duel_game";
            }
        };
    }

    /**
     * Reports the type converters this DAO depends on. Every column here maps to a string, integer
     * or boolean, so the list is empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // app.duel.DuelGameDao
    public void insertAll(List<DuelGame> duelGames) {
        this.database.assertNotSuspendingTransaction();
        // The whole list is written in one transaction. If any row throws,
        // setTransactionSuccessful is never reached and endTransaction rolls back every row of
        // this call. A list is therefore stored completely or not at all, and an empty list just
        // commits an empty transaction.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(duelGames);
            this.database.setTransactionSuccessful();
        } finally {
            // Runs even when an insert throws, so the transaction is always closed.
            this.database.endTransaction();
        }
    }

    @Override // app.duel.DuelGameDao
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in finally after
        // endTransaction. It goes back to the shared statement even when the delete throws, so the
        // next caller can reuse it.
        SupportSQLiteStatement stmt = this.deleteStatement.acquire();
        this.database.beginTransaction();
        try {
            // The affected row count is discarded, so an already empty table is not an error.
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteStatement.release(stmt);
        }
    }

    @Override // app.duel.DuelGameDao
    public void markResultFromYou(String guid) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.updateStatement.acquire();
        // Position 1 is the only parameter. A null guid binds NULL, which IS matches against NULL
        // guids; an unknown guid updates zero rows without error.
        if (guid == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, guid);
        }
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            // Released after the transaction ends, mirroring deleteAll, so the binding is cleared
            // for the next acquire.
            this.database.endTransaction();
            this.updateStatement.release(stmt);
        }
    }

    @Override // app.duel.DuelGameDao
    public DataSource.Factory<Integer, DuelGame> pagePendingDuels() {
        // The query is acquired once per call and shared by every data source the returned factory
        // creates. Only state 0 rows are included, and with no ORDER BY the page order is whatever
        // order SQLite returns.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM duel_game WHERE state IS 0", 0);
        return new DataSource.Factory<Integer, DuelGame>() {
            @Override // androidx.paging.DataSource.Factory
            public LimitOffsetDataSource<DuelGame> create() {
                // The first true runs each page load inside a transaction; the second registers
                // the invalidation observer on duel_game at once. Any write to that table,
                // including insertAll, deleteAll and markResultFromYou, then invalidates the
                // current data source.
                return new LimitOffsetDataSource<DuelGame>(DuelGameDaoImpl.this.database, _statement, true, true, "duel_game") {

                    // Receives a cursor already limited to one page and maps every row in cursor
                    // order.
                    @Override // androidx.room.paging.LimitOffsetDataSource
                    protected List<DuelGame> convertRows(Cursor cursor) {
                        String guid;
                        String duelGuid;
                        String duelName;
                        boolean isYours;
                        Integer yourScore;
                        Integer opponentScore;
                        // Indices are resolved by name once per page rather than once per row.
                        // getColumnIndexOrThrow throws if a column is missing, so renaming a
                        // column in the table breaks every read here.
                        int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(cursor, "guid");
                        int _cursorIndexOfDuelGuid = CursorUtil.getColumnIndexOrThrow(cursor, "duelGuid");
                        int _cursorIndexOfDuelName = CursorUtil.getColumnIndexOrThrow(cursor, "duelName");
                        int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(cursor, "state");
                        int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                        int _cursorIndexOfExpiredAt = CursorUtil.getColumnIndexOrThrow(cursor, "expiredAt");
                        int _cursorIndexOfIsYours = CursorUtil.getColumnIndexOrThrow(cursor, "isYours");
                        int _cursorIndexOfOpponentFirstname = CursorUtil.getColumnIndexOrThrow(cursor, "opponentFirstname");
                        int _cursorIndexOfOpponentLastname = CursorUtil.getColumnIndexOrThrow(cursor, "opponentLastname");
                        int _cursorIndexOfOpponentMiddlename = CursorUtil.getColumnIndexOrThrow(cursor, "opponentMiddlename");
                        int _cursorIndexOfOpponentImage = CursorUtil.getColumnIndexOrThrow(cursor, "opponentImage");
                        int _cursorIndexOfYourScore = CursorUtil.getColumnIndexOrThrow(cursor, "yourScore");
                        int _cursorIndexOfOpponentScore = CursorUtil.getColumnIndexOrThrow(cursor, "opponentScore");
                        int _cursorIndexOfHasResultFromYou = CursorUtil.getColumnIndexOrThrow(cursor, "hasResultFromYou");
                        int _cursorIndexOfHasOpponentResult = CursorUtil.getColumnIndexOrThrow(cursor, "hasOpponentResult");
                        // Pre-sized to the page's row count so the list does not need to grow.
                        List<DuelGame> _result = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            if (cursor.isNull(_cursorIndexOfGuid)) {
                                guid = null;
                            } else {
                                guid = cursor.getString(_cursorIndexOfGuid);
                            }
                            if (cursor.isNull(_cursorIndexOfDuelGuid)) {
                                duelGuid = null;
                            } else {
                                duelGuid = cursor.getString(_cursorIndexOfDuelGuid);
                            }
                            if (cursor.isNull(_cursorIndexOfDuelName)) {
                                duelName = null;
                            } else {
                                duelName = cursor.getString(_cursorIndexOfDuelName);
                            }
                            // Read without a NULL check because DuelGame keeps these three as
                            // primitives.
                            int state = cursor.getInt(_cursorIndexOfState);
                            long createdAt = cursor.getLong(_cursorIndexOfCreatedAt);
                            long expiredAt = cursor.getLong(_cursorIndexOfExpiredAt);
                            // Any non-zero value counts as true: 1 or 2 both give isYours true,
                            // and only 0 gives false.
                            if (cursor.getInt(_cursorIndexOfIsYours) != 0) {
                                isYours = true;
                            } else {
                                isYours = false;
                            }
                            String opponentFirstname = cursor.isNull(_cursorIndexOfOpponentFirstname) ? null : cursor.getString(_cursorIndexOfOpponentFirstname);
                            String opponentLastname = cursor.isNull(_cursorIndexOfOpponentLastname) ? null : cursor.getString(_cursorIndexOfOpponentLastname);
                            String opponentMiddlename = cursor.isNull(_cursorIndexOfOpponentMiddlename) ? null : cursor.getString(_cursorIndexOfOpponentMiddlename);
                            String opponentImage = cursor.isNull(_cursorIndexOfOpponentImage) ? null : cursor.getString(_cursorIndexOfOpponentImage);
                            // isNull is tested first because getInt cannot return null; without it
                            // a NULL score would come back as a number.
                            if (cursor.isNull(_cursorIndexOfYourScore)) {
                                yourScore = null;
                            } else {
                                yourScore = Integer.valueOf(cursor.getInt(_cursorIndexOfYourScore));
                            }
                            if (cursor.isNull(_cursorIndexOfOpponentScore)) {
                                opponentScore = null;
                            } else {
                                opponentScore = Integer.valueOf(cursor.getInt(_cursorIndexOfOpponentScore));
                            }
                            // The last two flags are converted inline with the same
                            // non-zero-is-true rule.
                            _result.add(new DuelGame(guid, duelGuid, duelName, state, createdAt, expiredAt, isYours, opponentFirstname, opponentLastname, opponentMiddlename, opponentImage, yourScore, opponentScore, cursor.getInt(_cursorIndexOfHasResultFromYou) != 0, cursor.getInt(_cursorIndexOfHasOpponentResult) != 0));
                        }
                        return _result;
                    }
                };
            }
        };
    }

    @Override // app.duel.DuelGameDao
    public f_2<List<DuelGame>> observeUnansweredDuels() {
        // Selects state 0 duels where isYours is 0 and hasResultFromYou is 0. NULL in any of those
        // columns does not match IS 0, so such rows are left out. Once markResultFromYou sets
        // hasResultFromYou to 1 for a guid, that row no longer qualifies.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM duel_game WHERE state IS 0 AND isYours IS 0 AND hasResultFromYou IS 0", 0);
        // The statement is acquired once here and reused by every run of the callable below; the
        // array names duel_game, the only table the query reads.
        return androidx.room.m0_2.a(this.database, true, new String[]{"duel_game"}, new Callable<List<DuelGame>>() {
            // Each run reads the whole result set into a new list inside one transaction, so every
            // row comes from the same read.
            @Override // java.util.concurrent.Callable
            public List<DuelGame> call() {
                boolean isYours;
                boolean hasResultFromYou;
                boolean hasOpponentResult;
                Integer yourScore;
                Integer opponentScore;
                DuelGameDaoImpl.this.database.beginTransaction();
                try {
                    // false asks DBUtil not to copy the cursor, and null passes no cancellation
                    // signal.
                    Cursor _cursor = DBUtil.query(DuelGameDaoImpl.this.database, _statement, false, null);
                    try {
                        int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
                        int _cursorIndexOfDuelGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "duelGuid");
                        int _cursorIndexOfDuelName = CursorUtil.getColumnIndexOrThrow(_cursor, "duelName");
                        int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                        int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                        int _cursorIndexOfExpiredAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiredAt");
                        int _cursorIndexOfIsYours = CursorUtil.getColumnIndexOrThrow(_cursor, "isYours");
                        int _cursorIndexOfOpponentFirstname = CursorUtil.getColumnIndexOrThrow(_cursor, "opponentFirstname");
                        int _cursorIndexOfOpponentLastname = CursorUtil.getColumnIndexOrThrow(_cursor, "opponentLastname");
                        int _cursorIndexOfOpponentMiddlename = CursorUtil.getColumnIndexOrThrow(_cursor, "opponentMiddlename");
                        int _cursorIndexOfOpponentImage = CursorUtil.getColumnIndexOrThrow(_cursor, "opponentImage");
                        int _cursorIndexOfYourScore = CursorUtil.getColumnIndexOrThrow(_cursor, "yourScore");
                        int _cursorIndexOfOpponentScore = CursorUtil.getColumnIndexOrThrow(_cursor, "opponentScore");
                        int _cursorIndexOfHasResultFromYou = CursorUtil.getColumnIndexOrThrow(_cursor, "hasResultFromYou");
                        int _cursorIndexOfHasOpponentResult = CursorUtil.getColumnIndexOrThrow(_cursor, "hasOpponentResult");
                        List<DuelGame> _result = new ArrayList<>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            String guid = null;
                            if (_cursor.isNull(_cursorIndexOfGuid)) {
                                guid = null;
                            } else {
                                guid = _cursor.getString(_cursorIndexOfGuid);
                            }
                            String duelGuid = null;
                            if (_cursor.isNull(_cursorIndexOfDuelGuid)) {
                                duelGuid = null;
                            } else {
                                duelGuid = _cursor.getString(_cursorIndexOfDuelGuid);
                            }
                            String duelName = null;
                            if (_cursor.isNull(_cursorIndexOfDuelName)) {
                                duelName = null;
                            } else {
                                duelName = _cursor.getString(_cursorIndexOfDuelName);
                            }
                            int state = _cursor.getInt(_cursorIndexOfState);
                            long createdAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                            long expiredAt = _cursor.getLong(_cursorIndexOfExpiredAt);
                            if (_cursor.getInt(_cursorIndexOfIsYours) != 0) {
                                isYours = true;
                            } else {
                                isYours = false;
                            }
                            String opponentFirstname = null;
                            if (_cursor.isNull(_cursorIndexOfOpponentFirstname)) {
                                opponentFirstname = null;
                            } else {
                                opponentFirstname = _cursor.getString(_cursorIndexOfOpponentFirstname);
                            }
                            String opponentLastname = null;
                            if (_cursor.isNull(_cursorIndexOfOpponentLastname)) {
                                opponentLastname = null;
                            } else {
                                opponentLastname = _cursor.getString(_cursorIndexOfOpponentLastname);
                            }
                            String opponentMiddlename = null;
                            if (_cursor.isNull(_cursorIndexOfOpponentMiddlename)) {
                                opponentMiddlename = null;
                            } else {
                                opponentMiddlename = _cursor.getString(_cursorIndexOfOpponentMiddlename);
                            }
                            String opponentImage = null;
                            if (_cursor.isNull(_cursorIndexOfOpponentImage)) {
                                opponentImage = null;
                            } else {
                                opponentImage = _cursor.getString(_cursorIndexOfOpponentImage);
                            }
                            if (_cursor.isNull(_cursorIndexOfYourScore)) {
                                yourScore = null;
                            } else {
                                yourScore = Integer.valueOf(_cursor.getInt(_cursorIndexOfYourScore));
                            }
                            if (_cursor.isNull(_cursorIndexOfOpponentScore)) {
                                opponentScore = null;
                            } else {
                                opponentScore = Integer.valueOf(_cursor.getInt(_cursorIndexOfOpponentScore));
                            }
                            // Unlike the paged readers, the two trailing flags get their own
                            // variables here, with the same non-zero-is-true rule.
                            if (_cursor.getInt(_cursorIndexOfHasResultFromYou) != 0) {
                                hasResultFromYou = true;
                            } else {
                                hasResultFromYou = false;
                            }
                            if (_cursor.getInt(_cursorIndexOfHasOpponentResult) != 0) {
                                hasOpponentResult = true;
                            } else {
                                hasOpponentResult = false;
                            }
                            _result.add(new DuelGame(guid, duelGuid, duelName, state, createdAt, expiredAt, isYours, opponentFirstname, opponentLastname, opponentMiddlename, opponentImage, yourScore, opponentScore, hasResultFromYou, hasOpponentResult));
                        }
                        // Marked successful only after every row is built. If mapping throws,
                        // endTransaction ends the transaction without committing.
                        DuelGameDaoImpl.this.database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        // Closed in the inner finally, so the cursor is released before the
                        // transaction ends whether or not mapping succeeded.
                        _cursor.close();
                    }
                } finally {
                    DuelGameDaoImpl.this.database.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                // The shared statement is released only when the callable is finalized, so it
                // stays acquired for as long as the callable lives.
                _statement.release();
            }
        });
    }

    @Override // app.duel.DuelGameDao
    public DataSource.Factory<Integer, DuelGame> pageActiveDuels() {
        // Matches states 1, 2, 3 and 4. Together with pagePendingDuels this covers states 0 to 4,
        // so a row with state 5 or -1 appears in neither. Factory, data source and statement
        // sharing work as in pagePendingDuels.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM duel_game WHERE ((state IS 1) OR (state IS 2) OR (state IS 3) OR (state IS 4))", 0);
        return new DataSource.Factory<Integer, DuelGame>() {
            @Override // androidx.paging.DataSource.Factory
            public LimitOffsetDataSource<DuelGame> create() {
                return new LimitOffsetDataSource<DuelGame>(DuelGameDaoImpl.this.database, _statement, true, true, "duel_game") {

                    // Same row mapping as in pagePendingDuels. A change to the column set has to
                    // be made in all three readers.
                    @Override // androidx.room.paging.LimitOffsetDataSource
                    protected List<DuelGame> convertRows(Cursor cursor) {
                        String guid;
                        String duelGuid;
                        String duelName;
                        boolean isYours;
                        Integer yourScore;
                        Integer opponentScore;
                        int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(cursor, "guid");
                        int _cursorIndexOfDuelGuid = CursorUtil.getColumnIndexOrThrow(cursor, "duelGuid");
                        int _cursorIndexOfDuelName = CursorUtil.getColumnIndexOrThrow(cursor, "duelName");
                        int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(cursor, "state");
                        int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                        int _cursorIndexOfExpiredAt = CursorUtil.getColumnIndexOrThrow(cursor, "expiredAt");
                        int _cursorIndexOfIsYours = CursorUtil.getColumnIndexOrThrow(cursor, "isYours");
                        int _cursorIndexOfOpponentFirstname = CursorUtil.getColumnIndexOrThrow(cursor, "opponentFirstname");
                        int _cursorIndexOfOpponentLastname = CursorUtil.getColumnIndexOrThrow(cursor, "opponentLastname");
                        int _cursorIndexOfOpponentMiddlename = CursorUtil.getColumnIndexOrThrow(cursor, "opponentMiddlename");
                        int _cursorIndexOfOpponentImage = CursorUtil.getColumnIndexOrThrow(cursor, "opponentImage");
                        int _cursorIndexOfYourScore = CursorUtil.getColumnIndexOrThrow(cursor, "yourScore");
                        int _cursorIndexOfOpponentScore = CursorUtil.getColumnIndexOrThrow(cursor, "opponentScore");
                        int _cursorIndexOfHasResultFromYou = CursorUtil.getColumnIndexOrThrow(cursor, "hasResultFromYou");
                        int _cursorIndexOfHasOpponentResult = CursorUtil.getColumnIndexOrThrow(cursor, "hasOpponentResult");
                        List<DuelGame> _result = new ArrayList<>(cursor.getCount());
                        // Loops until moveToNext returns false, so an empty page yields an empty
                        // list.
                        while (cursor.moveToNext()) {
                            if (cursor.isNull(_cursorIndexOfGuid)) {
                                guid = null;
                            } else {
                                guid = cursor.getString(_cursorIndexOfGuid);
                            }
                            if (cursor.isNull(_cursorIndexOfDuelGuid)) {
                                duelGuid = null;
                            } else {
                                duelGuid = cursor.getString(_cursorIndexOfDuelGuid);
                            }
                            if (cursor.isNull(_cursorIndexOfDuelName)) {
                                duelName = null;
                            } else {
                                duelName = cursor.getString(_cursorIndexOfDuelName);
                            }
                            int state = cursor.getInt(_cursorIndexOfState);
                            long createdAt = cursor.getLong(_cursorIndexOfCreatedAt);
                            long expiredAt = cursor.getLong(_cursorIndexOfExpiredAt);
                            if (cursor.getInt(_cursorIndexOfIsYours) != 0) {
                                isYours = true;
                            } else {
                                isYours = false;
                            }
                            String opponentFirstname = cursor.isNull(_cursorIndexOfOpponentFirstname) ? null : cursor.getString(_cursorIndexOfOpponentFirstname);
                            String opponentLastname = cursor.isNull(_cursorIndexOfOpponentLastname) ? null : cursor.getString(_cursorIndexOfOpponentLastname);
                            String opponentMiddlename = cursor.isNull(_cursorIndexOfOpponentMiddlename) ? null : cursor.getString(_cursorIndexOfOpponentMiddlename);
                            String opponentImage = cursor.isNull(_cursorIndexOfOpponentImage) ? null : cursor.getString(_cursorIndexOfOpponentImage);
                            if (cursor.isNull(_cursorIndexOfYourScore)) {
                                yourScore = null;
                            } else {
                                yourScore = Integer.valueOf(cursor.getInt(_cursorIndexOfYourScore));
                            }
                            if (cursor.isNull(_cursorIndexOfOpponentScore)) {
                                opponentScore = null;
                            } else {
                                opponentScore = Integer.valueOf(cursor.getInt(_cursorIndexOfOpponentScore));
                            }
                            _result.add(new DuelGame(guid, duelGuid, duelName, state, createdAt, expiredAt, isYours, opponentFirstname, opponentLastname, opponentMiddlename, opponentImage, yourScore, opponentScore, cursor.getInt(_cursorIndexOfHasResultFromYou) != 0, cursor.getInt(_cursorIndexOfHasOpponentResult) != 0));
                        }
                        return _result;
                    }
                };
            }
        };
    }
}
