/*
 * Finds which of the given feed guids belong to feed rows that join to a card row, and returns
 * those guids as a list. The SQL, with one IN placeholder per guid, is built and bound as soon as
 * queryGuids is called. The database read itself sits in a Callable passed to j_2.o. That read
 * collects the first column of each row in cursor order.
 */
package app.feed.query;

import a1.l_2;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import d1.c_2;
import d1.f_2;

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
        StringBuilder builder = f_2.b();
        builder.append("SELECT f.guid FROM feed as f INNER JOIN card as c ON f.cardGuid = c.guid WHERE f.guid IN (");
        // The placeholder count and the argument count given to l_2.c both come from this size, so
        // they match the bindings made in the loop below.
        int size = list.size();
        f_2.a(builder, size);
        builder.append(")");
        final l_2 query = l_2.c(builder.toString(), 0 + size);
        // Bind positions start at 1 and follow list order; a null guid goes through O0 rather than
        // Q, so each position still gets exactly one value.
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
                Cursor cursor = c_2.b(RoomFeedGuidSource.this.database, query, false, null);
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
