package e1;

import androidx.sqlite.db.SupportSQLiteQuery;

/** Stand-in for androidx.sqlite's SupportSQLiteQuery under its shipped obfuscated name; a SupportSQLiteQuery with no further members. */
public interface j_2 extends SupportSQLiteQuery {
}
