/*
 * Room implementation of link insertion. One INSERT OR REPLACE template for trainingsCategories is
 * bound once per TrainingGuidDto, and a whole list is written inside one transaction, so the list
 * commits together or not at all.
 */
package app.training2;

import androidx.room.RoomDatabase;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class CategoryTrainingLinkDaoImpl implements CategoryTrainingLinkDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<TrainingGuidDto> insertionAdapter;

  public CategoryTrainingLinkDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<TrainingGuidDto>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes on a unique or primary key replaces the old row
        // instead of failing the batch.
        return "INSERT OR REPLACE INTO `trainingsCategories` (`categoryGuid`,`trainingGuid`,`position`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TrainingGuidDto value) {
        if (value.getCategoryId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getCategoryId());
        }
        if (value.getTrainingId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTrainingId());
        }
        // position is always bound as a long at index 3; each id binds as NULL only if its getter
        // returns null.
        statement.bindLong(3, value.getPosition());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final List<TrainingGuidDto> list) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      insertionAdapter.insert(list);
      this.database.setTransactionSuccessful();
    } finally {
      // If setTransactionSuccessful was never reached, for example because an insert threw
      // part-way through the list, endTransaction rolls back every row of this call.
      this.database.endTransaction();
    }
  }
}
