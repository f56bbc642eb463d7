package a1;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import e1.k_2;

/** Stand-in for Room's EntityInsertionAdapter under its shipped obfuscated name; hands on to the real adapter. */
public abstract class h_2<T> extends EntityInsertionAdapter<T> {

    public h_2(RoomDatabase database) {
        super(database);
    }

    /** createQuery */
    public abstract String d();

    /** bind */
    public abstract void g(k_2 statement, T entity);

    @Override
    protected final String createQuery() {
        return d();
    }

    @Override
    protected final void bind(SupportSQLiteStatement statement, T entity) {
        g(new k_2(statement), entity);
    }

    /** insert(Iterable) */
    public final void h(Iterable<? extends T> entities) {
        insert(entities);
    }

    /** insert(T) */
    public final void i(T entity) {
        insert(entity);
    }
}
