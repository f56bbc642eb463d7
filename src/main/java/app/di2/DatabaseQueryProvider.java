/*
 * Dagger factory for TaskDataSource. get() resolves the SkillcupDatabase; provideQuery then
 * obtains the data source through the DatabaseAccessor's provideTrainingStoreDao, which reads
 * database.taskDataSource().
 */
package app.di2;

import app.task2.TaskDataSource;
import com.oblezo.data.persistent.SkillcupDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseQueryProvider implements Factory<TaskDataSource> {
  private final DatabaseAccessor module;

  private final Provider<SkillcupDatabase> databaseProvider;

  public DatabaseQueryProvider(DatabaseAccessor module,
      Provider<SkillcupDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static DatabaseQueryProvider create(DatabaseAccessor module,
      Provider<SkillcupDatabase> databaseProvider) {
    return new DatabaseQueryProvider(module, databaseProvider);
  }

  /**
   * Preconditions.checkNotNull makes a null data source fail here with NullPointerException.
   */
  public static TaskDataSource provideQuery(DatabaseAccessor module, SkillcupDatabase database) {
    return Preconditions.checkNotNull(module.provideTrainingStoreDao(database));
  }

  @Override
  public TaskDataSource get() {
    return provideQuery(module, databaseProvider.get());
  }
}
