package app.feed.query;

import a1.RoomSQLiteQuery;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import d1.DBUtil;
import d1.StringUtil;

import ik.j_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class RoomFeedGuidSource implements FeedGuidSource {
    private final RoomDatabase database;

    public RoomFeedGuidSource(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public j_2<List<String>> queryGuids(List<String> list) {
        StringBuilder builder = StringUtil.b();
        builder.append("SELECT f.guid FROM feed as f INNER JOIN card as c ON f.cardGuid = c.guid WHERE f.guid IN (");
        int size = list.size();
        StringUtil.a(builder, size);
        builder.append(")");
        final RoomSQLiteQuery query = RoomSQLiteQuery.c(builder.toString(), 0 + size);
        int i = 1;
        for (String guid : list) {
            if (guid == null) {
                query.O0(i);
            } else {
                query.Q(i, guid);
            }
            i++;
        }
        return j_2.o(new Callable<List<String>>() {
            @Override
            public List<String> call() {
                Cursor cursor = DBUtil.b(RoomFeedGuidSource.this.database, query, false, null);
                try {
                    ArrayList<String> guids = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        guids.add(cursor.isNull(0) ? null : cursor.getString(0));
                    }
                    return guids;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                query.j();
            }
        });
    }
}
