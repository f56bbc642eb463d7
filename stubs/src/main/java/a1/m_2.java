package a1;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import e1.k_2;

/** Stand-in for Room's SharedSQLiteStatement under its shipped obfuscated name; hands on to the real statement. */
public abstract class m_2 extends SharedSQLiteStatement {

    public m_2(RoomDatabase database) {
        super(database);
    }

    /** createQuery */
    public abstract String d();

    @Override
    protected final String createQuery() {
        return d();
    }

    /** acquire */
    public final k_2 a() {
        return new k_2(acquire());
    }

    /** release */
    public final void f(k_2 statement) {
        release(statement.unwrap());
    }
}
