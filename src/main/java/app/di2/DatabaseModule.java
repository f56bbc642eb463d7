/*
 * Opens the app's Room database file, skillcup-database, with a fixed set of schema migrations and
 * a destructive fallback.
 */
package app.di2;

import android.content.Context;

import androidx.room.Room;

import app.db.migrations.DatabaseMigrations;
import com.oblezo.data.persistent.SkillcupDatabase;

public class DatabaseModule {
  public static SkillcupDatabase provideDatabase(Context context) {
    // fallbackToDestructiveMigration makes Room drop and recreate all tables, losing stored data,
    // when it finds no migration path from the on-disk version to the current one. Room picks
    // migrations by their start and end versions rather than by list position, so the order shown
    // does not matter and a new step can go anywhere in the list. build does not open the file;
    // Room opens it on first access.
    return Room.databaseBuilder(context, SkillcupDatabase.class, "skillcup-database")
        .fallbackToDestructiveMigration()
        .addMigrations(
            DatabaseMigrations.migration281To282(),
            DatabaseMigrations.migration280To281(),
            DatabaseMigrations.migration279To280(),
            DatabaseMigrations.migration278To279(),
            DatabaseMigrations.migration277To278(),
            DatabaseMigrations.migration276To277(),
            DatabaseMigrations.migration275To276(),
            DatabaseMigrations.migration274To275(),
            DatabaseMigrations.migration273To274(),
            DatabaseMigrations.migration272To273(),
            DatabaseMigrations.migration271To272(),
            DatabaseMigrations.migration270To271(),
            DatabaseMigrations.migration269To270(),
            DatabaseMigrations.migration268To269(),
            DatabaseMigrations.migration267To268(),
            DatabaseMigrations.migration266To267(),
            DatabaseMigrations.migration265To266(),
            DatabaseMigrations.migration264To265(),
            DatabaseMigrations.migration263To264(),
            DatabaseMigrations.migration262To263(),
            DatabaseMigrations.migration261To262(),
            DatabaseMigrations.migration260To261(),
            DatabaseMigrations.migration259To260()
        ).build();
  }
}
