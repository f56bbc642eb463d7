/*
 * Supplies a CategoryTrainingLinkDao by passing the SkillcupDatabase from its provider to
 * DatabaseAccessor.provideLessonDao, whose name does not match the returned type. Each get()
 * resolves the database and asks the module again, with no caching here, and a null DAO from the
 * module is rejected with a NullPointerException.
 */
package app.di2;

import app.training2.CategoryTrainingLinkDao;
import com.oblezo.data.persistent.SkillcupDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseDaoFactory5 implements Factory<CategoryTrainingLinkDao> {
  private final DatabaseAccessor module;
  private final Provider<SkillcupDatabase> database;

  public DatabaseDaoFactory5(DatabaseAccessor module,
                              Provider<SkillcupDatabase> database) {
    this.module = module;
    this.database = database;
  }

  public static DatabaseDaoFactory5 create(DatabaseAccessor module,
                                                         Provider<SkillcupDatabase> database) {
    return new DatabaseDaoFactory5(module, database);
  }

  /**
   * Takes the resolved database directly, so it works without a factory instance.
   */
  public static CategoryTrainingLinkDao provideDao5(DatabaseAccessor module,
                                      SkillcupDatabase database) {
    return Preconditions.checkNotNullFromProvides(module.provideLessonDao(database));
  }

  @Override
  public CategoryTrainingLinkDao get() {
    return provideDao5(module, database.get());
  }
}
