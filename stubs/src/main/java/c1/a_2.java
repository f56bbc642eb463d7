package c1;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.paging.LimitOffsetDataSource;

import java.util.List;

import a1.l_2;

/** Stand-in for Room's LimitOffsetDataSource under its shipped obfuscated name; hands on to the real data source. */
public abstract class a_2<T> extends LimitOffsetDataSource<T> {

    protected a_2(RoomDatabase database, l_2 query, boolean inTransaction, boolean registerObserverImmediately, String... tables) {
        super(database, query.unwrap(), inTransaction, registerObserverImmediately, tables);
    }

    /** convertRows */
    protected abstract List<T> q(Cursor cursor);

    @Override
    protected final List<T> convertRows(Cursor cursor) {
        return q(cursor);
    }
}
