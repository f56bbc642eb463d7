package e1;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/** Stand-in for androidx.sqlite's SupportSQLiteOpenHelper under its shipped obfuscated name; hands on to the real helper. */
public final class h_2 {

    private final SupportSQLiteOpenHelper helper;

    public h_2(SupportSQLiteOpenHelper helper) {
        this.helper = helper;
    }

    /** getWritableDatabase */
    public g_2 A0() {
        return new g_2(helper.getWritableDatabase());
    }
}
