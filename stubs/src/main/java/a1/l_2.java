package a1;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/** Stand-in for Room's RoomSQLiteQuery under its shipped obfuscated name; hands on to a pooled RoomSQLiteQuery. */
public final class l_2 implements SupportSQLiteQuery {

    private final RoomSQLiteQuery query;

    private l_2(RoomSQLiteQuery query) {
        this.query = query;
    }

    /** acquire */
    public static l_2 c(String sql, int argumentCount) {
        return new l_2(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    public RoomSQLiteQuery unwrap() {
        return query;
    }

    /** bindNull */
    public void O0(int index) {
        query.bindNull(index);
    }

    /** bindString */
    public void Q(int index, String value) {
        query.bindString(index, value);
    }

    /** bindLong */
    public void q0(int index, long value) {
        query.bindLong(index, value);
    }

    /** release */
    public void j() {
        query.release();
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        query.bindTo(statement);
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }
}
