package e1;

import androidx.sqlite.db.SupportSQLiteStatement;

/** Stand-in for androidx.sqlite's SupportSQLiteStatement under its shipped obfuscated name; hands on to the real statement. */
public final class k_2 {

    final SupportSQLiteStatement statement;

    public k_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public SupportSQLiteStatement unwrap() {
        return statement;
    }

    /** bindNull */
    public void O0(int index) {
        statement.bindNull(index);
    }

    /** bindString */
    public void Q(int index, String value) {
        statement.bindString(index, value);
    }

    /** bindLong */
    public void q0(int index, long value) {
        statement.bindLong(index, value);
    }

    /** bindDouble */
    public void Z(int index, double value) {
        statement.bindDouble(index, value);
    }

    /** executeUpdateDelete */
    public int T() {
        return statement.executeUpdateDelete();
    }
}
