/*
 * Room migration from schema version first to second; subclasses put their steps in execute rather
 * than overriding migrate.
 */
package action;

import sqlite.SqlDatabase;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class Command extends Migration {
    public final int first;
    public final int second;

    public Command(final int first, final int second) {
        super(first, second);
        this.first = first;
        this.second = second;
    }
    public abstract void execute(final SqlDatabase db);

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // Wraps Room's database handle in a new SqlDatabase on every call, then delegates to
        // execute.
        execute(new SqlDatabase(database));
    }
}
