/*
 * Writes training-to-card link rows into training_card_join. The constructor builds Room's
 * insertion adapter once, with its SQL and binding, and insertAll runs each batch through it in
 * one transaction.
 */
package app.training2;

import androidx.room.RoomDatabase;

import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class TrainingJoinCardDaoImpl implements TrainingJoinCardDao {
  private final RoomDatabase __db;

  /**
   * The adapter holds the insert SQL and binds each object's three values in column order.
   */
  private final EntityInsertionAdapter<TrainingJoinCardObject> __insertionAdapterOfTrainingJoinCardObject;

  public TrainingJoinCardDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrainingJoinCardObject = new EntityInsertionAdapter<TrainingJoinCardObject>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing key replaces the old row instead of
        // failing the insert.
        return "INSERT OR REPLACE INTO `training_card_join` (`trainingId`,`cardId`,`position`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrainingJoinCardObject value) {
        // Null ids bind NULL. Indexes 1 to 3 follow the column list in the SQL.
        if (value.getTrainingId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTrainingId());
        }
        if (value.getCardId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCardId());
        }
        // The int position is widened to a long for binding.
        stmt.bindLong(3, value.getPosition());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(final List<TrainingJoinCardObject> trainingJoinCardList) {
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction. An exception skips setTransactionSuccessful,
    // and endTransaction then rolls back every row in the batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTrainingJoinCardObject.insert(trainingJoinCardList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
