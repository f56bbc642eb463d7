/*
 * Supplies a TrainingJoinCardDao by passing the SkillcupDatabase from its provider to
 * DatabaseAccessor.provideSessionDao; the method name does not match the DAO type, so search by
 * that name. get() resolves the database and calls the module on every call and keeps nothing, and
 * a null result throws NullPointerException.
 */
package app.di2;

import app.training2.TrainingJoinCardDao;
import com.oblezo.data.persistent.SkillcupDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseDaoFactory6 implements Factory<TrainingJoinCardDao> {
  private final DatabaseAccessor module;
  private final Provider<SkillcupDatabase> database;

  public DatabaseDaoFactory6(DatabaseAccessor module,
                              Provider<SkillcupDatabase> database) {
    this.module = module;
    this.database = database;
  }

  public static DatabaseDaoFactory6 create(DatabaseAccessor module,
                                                Provider<SkillcupDatabase> database) {
    return new DatabaseDaoFactory6(module, database);
  }

  /**
   * Static entry taking an already resolved database, so no factory instance is needed.
   */
  public static TrainingJoinCardDao provideDao6(DatabaseAccessor module,
                                                      SkillcupDatabase database) {
    return Preconditions.checkNotNullFromProvides(module.provideSessionDao(database));
  }

  @Override
  public TrainingJoinCardDao get() {
    return provideDao6(module, database.get());
  }
}
