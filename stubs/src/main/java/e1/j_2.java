package e1;

import androidx.sqlite.db.SupportSQLiteQuery;

/** Stand-in for androidx.sqlite's SupportSQLiteQuery under its shipped obfuscated name; a SupportSQLiteQuery with no further members. */
public interface j_2 extends SupportSQLiteQuery {

    /** The query itself if it is already a stand-in, else a stand-in handing on to it. */
    static j_2 of(SupportSQLiteQuery query) {
        if (query instanceof j_2) {
            return (j_2) query;
        }
        return new j_2() {
            @Override
            public String getSql() {
                return query.getSql();
            }

            @Override
            public void bindTo(androidx.sqlite.db.SupportSQLiteProgram statement) {
                query.bindTo(statement);
            }

            @Override
            public int getArgCount() {
                return query.getArgCount();
            }
        };
    }
}
