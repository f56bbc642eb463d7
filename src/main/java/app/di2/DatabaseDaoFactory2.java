/*
 * Supplies a TrainingDao by passing the SkillcupDatabase from its provider to
 * DatabaseAccessor.provideQualityDao; the method name does not match the DAO type, so search by
 * that name when tracing. Nothing is cached: get() resolves the database and calls the module on
 * every call, and null is rejected with NullPointerException.
 */
package app.di2;

import app.training2.TrainingDao;
import com.oblezo.data.persistent.SkillcupDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseDaoFactory2 implements Factory<TrainingDao> {
  private final DatabaseAccessor module;
  private final Provider<SkillcupDatabase> database;

  public DatabaseDaoFactory2(DatabaseAccessor module,
                              Provider<SkillcupDatabase> database) {
    this.module = module;
    this.database = database;
  }

  public static DatabaseDaoFactory2 create(DatabaseAccessor module,
                                                            Provider<SkillcupDatabase> database) {
    return new DatabaseDaoFactory2(module, database);
  }

  /**
   * Needs no factory instance, because the module and an already resolved database are passed in.
   */
  public static TrainingDao provideDao2(DatabaseAccessor module,
                                                   SkillcupDatabase database) {
    return Preconditions.checkNotNullFromProvides(module.provideQualityDao(database));
  }

  @Override
  public TrainingDao get() {
    return provideDao2(module, database.get());
  }
}
