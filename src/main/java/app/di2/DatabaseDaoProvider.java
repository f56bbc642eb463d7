/*
 * Dagger factory for TaskDao. get() resolves the SkillcupDatabase and asks the DatabaseAccessor's
 * provideProgressStoreDao for the task DAO, rejecting a null result with NullPointerException.
 */
package app.di2;

import app.task2.TaskDao;
import com.oblezo.data.persistent.SkillcupDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseDaoProvider implements Factory<TaskDao> {
  private final DatabaseAccessor module;

  private final Provider<SkillcupDatabase> databaseProvider;

  public DatabaseDaoProvider(DatabaseAccessor module,
      Provider<SkillcupDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static DatabaseDaoProvider create(DatabaseAccessor module,
      Provider<SkillcupDatabase> databaseProvider) {
    return new DatabaseDaoProvider(module, databaseProvider);
  }

  /**
   * Static variant for callers that already hold the database; it applies the same null check.
   */
  public static TaskDao provideDao(DatabaseAccessor module, SkillcupDatabase database) {
    return Preconditions.checkNotNull(module.provideProgressStoreDao(database));
  }

  @Override
  public TaskDao get() {
    return provideDao(module, databaseProvider.get());
  }
}
