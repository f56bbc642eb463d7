/*
 * Room-based SQLite access for the user_exam_attempt table. The constructor prepares an
 * insert-or-replace adapter and reusable statements. Each method binds the four identifiers, with
 * null bound as SQL NULL, runs its work inside a database transaction, then releases what it
 * acquired. findAttempt passes its query and table name to m0_2.a. observeAttempt wraps the same
 * query in Maybe.fromCallable, so it runs once per subscription. deleteAll removes only rows whose
 * training and task ids hold the text null, and deleteAttempt adds one to a row's attempt count.
 */
package app.exam.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.m0_2;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class UserExamAttemptDaoImpl implements UserExamAttemptDao {
    /**
     * Shared by all statements; every transaction in this class begins and ends on it.
     */
    private final RoomDatabase database;
    /**
     * Writes whole entities; with INSERT OR REPLACE, a row that breaks a unique constraint of the
     * table replaces the existing row instead of failing.
     */
    private final EntityInsertionAdapter<UserExamAttempt> insertionAdapter;
    /**
     * Used by deleteAll, acquired per call and released in its finally block.
     */
    private final SharedSQLiteStatement deleteInvalidAttemptsStatement;
    /**
     * Used by deleteAttempt; despite the name of that method, it updates rows rather than deleting
     * them.
     */
    private final SharedSQLiteStatement incrementAttemptsStatement;

    /**
     * Only builds the adapter and statements; nothing reaches the database until a method runs
     * them.
     */
    public UserExamAttemptDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<UserExamAttempt>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `user_exam_attempt` (`card_id`,`post_id`,`training_id`,`task_id`,`attempts_count`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserExamAttempt value) {
                // Positions 1 to 4 follow the column order of the INSERT, and a null identifier is
                // written as SQL NULL.
                if (value.getCardId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getCardId());
                }
                if (value.getPostId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPostId());
                }
                if (value.getTrainingId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTrainingId());
                }
                if (value.getTaskId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTaskId());
                }
                // The int count is widened to long because SQLite binds integers through bindLong.
                stmt.bindLong(5, value.getAttemptsCount());
            }
        };
        // Statement for clearing the whole table; it is created but not kept in a field
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM user_exam_attempt";
            }
        };
        this.incrementAttemptsStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Adds 1 to the count of the row matching all four identifiers. A bound NULL never
                // satisfies column = ?, because NULL = NULL is not true in SQL, so a null
                // identifier updates nothing.
                return "UPDATE user_exam_attempt SET attempts_count = attempts_count + 1  WHERE card_id = ? AND  post_id = ? AND  training_id= ?  AND task_id = ?";
            }
        };
        this.deleteInvalidAttemptsStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The double-quoted null is read by SQLite as the text null, because no column has
                // that name, so rows whose training or task id is a real SQL NULL are not deleted.
                return "DELETE FROM user_exam_attempt WHERE card_id is not null AND post_id is not null AND training_id = \"null\" AND task_id = \"null\"";
            }
        };
    }

    /**
     * No type converters are needed, since every column maps to a String or an int.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertAll(final List<UserExamAttempt> userExamAttempts) {
        // Room's guard against running this blocking transaction from inside a suspending
        // transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The whole list is written in one transaction: if any insert throws,
            // setTransactionSuccessful is skipped and endTransaction rolls every row back. An
            // empty list commits nothing.
            insertionAdapter.insert(userExamAttempts);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Completable deleteAll() {
        // Deferred: the delete runs only when the Completable is subscribed, and again on each new
        // subscription.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                final SupportSQLiteStatement _stmt = deleteInvalidAttemptsStatement.acquire();
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                    // Released in the finally block, so the statement goes back for reuse even
                    // when the delete throws.
                    deleteInvalidAttemptsStatement.release(_stmt);
                }
            }
        });
    }

    @Override
    public Flowable<UserExamAttempt> findAttempt(final String cardId, final String postId, final String trainingId, final String taskId) {
        // The query is acquired and bound when findAttempt is called, not on subscription, and the
        // same bound statement is used by every run of the callable below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM user_exam_attempt WHERE card_id = ? AND  post_id = ? AND  training_id= ?  AND task_id = ?", 4);
        if (cardId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, cardId);
        }
        if (postId == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, postId);
        }
        if (trainingId == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, trainingId);
        }
        if (taskId == null) {
            _statement.bindNull(4);
        } else {
            _statement.bindString(4, taskId);
        }
        // The callable returns null when no row matches; only the first matching row is turned
        // into a UserExamAttempt.
        return m0_2.a(this.database, true, new String[]{"user_exam_attempt"}, new Callable<UserExamAttempt>() {
            public UserExamAttempt call() {
                database.beginTransaction();
                try {
                    // The read runs inside the transaction opened just above; if reading throws,
                    // the cursor is still closed and the transaction ends without being marked
                    // successful.
                    Cursor _cursor = DBUtil.query(database, _statement, false, null);
                    try {
                        UserExamAttempt result = null;
                        int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "card_id");
                        int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "post_id");
                        int _cursorIndexOfTrainingId = CursorUtil.getColumnIndexOrThrow(_cursor, "training_id");
                        int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
                        int _cursorIndexOfAttemptNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "attempts_count");
                        // Any further matching rows after the first are ignored.
                        if (_cursor.moveToFirst()) {
                            String _tmpCardId;
                            if (_cursor.isNull(_cursorIndexOfCardId)) {
                                _tmpCardId = null;
                            } else {
                                _tmpCardId = _cursor.getString(_cursorIndexOfCardId);
                            }
                            String _tmpPostId;
                            if (_cursor.isNull(_cursorIndexOfPostId)) {
                                _tmpPostId = null;
                            } else {
                                _tmpPostId = _cursor.getString(_cursorIndexOfPostId);
                            }
                            String _tmpTrainingId;
                            if (_cursor.isNull(_cursorIndexOfTrainingId)) {
                                _tmpTrainingId = null;
                            } else {
                                _tmpTrainingId = _cursor.getString(_cursorIndexOfTrainingId);
                            }
                            String _tmpTaskId;
                            if (_cursor.isNull(_cursorIndexOfTaskId)) {
                                _tmpTaskId = null;
                            } else {
                                _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
                            }
                            int _tmpAttemptNumber = _cursor.getInt(_cursorIndexOfAttemptNumber);
                            result = new UserExamAttempt(_tmpCardId, _tmpPostId, _tmpTrainingId, _tmpTaskId, _tmpAttemptNumber);
                        }
                        // Marked successful even when no row was found, so endTransaction commits
                        // a read-only transaction in both cases.
                        database.setTransactionSuccessful();
                        return result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                // The query goes back to Room's pool only when this callable object is finalized
                // by the garbage collector, not after each run.
                _statement.release();
            }
        });
    }

    /**
     * Maybe.fromCallable completes empty when the callable returns null, so a missing row gives an
     * empty Maybe rather than an error.
     */
    @Override
    public Maybe<UserExamAttempt> observeAttempt(final String cardId, final String postId, final String trainingId, final String taskId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM user_exam_attempt WHERE card_id = ? AND  post_id = ? AND  training_id= ?  AND task_id = ?", 4);
        if (cardId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, cardId);
        }
        if (postId == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, postId);
        }
        if (trainingId == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, trainingId);
        }
        if (taskId == null) {
            _statement.bindNull(4);
        } else {
            _statement.bindString(4, taskId);
        }
        // The query is run again on each subscription, each time with the values bound when
        // observeAttempt was called.
        return Maybe.fromCallable(new Callable<UserExamAttempt>() {
            public UserExamAttempt call() {
                database.beginTransaction();
                try {
                    Cursor _cursor = DBUtil.query(database, _statement, false, null);
                    try {
                        UserExamAttempt result = null;
                        int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "card_id");
                        int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "post_id");
                        int _cursorIndexOfTrainingId = CursorUtil.getColumnIndexOrThrow(_cursor, "training_id");
                        int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
                        int _cursorIndexOfAttemptNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "attempts_count");
                        if (_cursor.moveToFirst()) {
                            String _tmpCardId;
                            if (_cursor.isNull(_cursorIndexOfCardId)) {
                                _tmpCardId = null;
                            } else {
                                _tmpCardId = _cursor.getString(_cursorIndexOfCardId);
                            }
                            String _tmpPostId;
                            if (_cursor.isNull(_cursorIndexOfPostId)) {
                                _tmpPostId = null;
                            } else {
                                _tmpPostId = _cursor.getString(_cursorIndexOfPostId);
                            }
                            String _tmpTrainingId;
                            if (_cursor.isNull(_cursorIndexOfTrainingId)) {
                                _tmpTrainingId = null;
                            } else {
                                _tmpTrainingId = _cursor.getString(_cursorIndexOfTrainingId);
                            }
                            String _tmpTaskId;
                            if (_cursor.isNull(_cursorIndexOfTaskId)) {
                                _tmpTaskId = null;
                            } else {
                                _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
                            }
                            int _tmpAttemptNumber = _cursor.getInt(_cursorIndexOfAttemptNumber);
                            result = new UserExamAttempt(_tmpCardId, _tmpPostId, _tmpTrainingId, _tmpTaskId, _tmpAttemptNumber);
                        }
                        database.setTransactionSuccessful();
                        return result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                // As in findAttempt, the statement is released only on finalization.
                _statement.release();
            }
        });
    }

    /**
     * Runs the increment statement: the matching row's attempts_count goes up by one and nothing
     * is removed; if no row matches, nothing changes.
     */
    @Override
    public void deleteAttempt(final String cardId, final String postId, final String trainingId, final String taskId) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.incrementAttemptsStatement.acquire();
        if (cardId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, cardId);
        }
        if (postId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, postId);
        }
        if (trainingId == null) {
            _stmt.bindNull(3);
        } else {
            _stmt.bindString(3, trainingId);
        }
        if (taskId == null) {
            _stmt.bindNull(4);
        } else {
            _stmt.bindString(4, taskId);
        }
        this.database.beginTransaction();
        try {
            // The count of affected rows returned here is not used.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Released after the transaction ends, including on failure, so the shared statement
            // can be acquired again.
            this.incrementAttemptsStatement.release(_stmt);
        }
    }
}
