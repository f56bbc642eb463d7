/*
 * Supplies a MelmeVioPageDao by passing the SkillcupDatabase from its provider to
 * DatabaseAccessor.provideProgressDao; the method name does not match the type, so trace this
 * binding by that method. get() resolves the database and calls the module every time and stores
 * no DAO, and a null result throws NullPointerException.
 */
package app.di2;

import app.training2.MelmeVioPageDao;
import com.oblezo.data.persistent.SkillcupDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseDaoFactory4 implements Factory<MelmeVioPageDao> {
  private final DatabaseAccessor module;
  private final Provider<SkillcupDatabase> database;

  public DatabaseDaoFactory4(DatabaseAccessor module,
                              Provider<SkillcupDatabase> database) {
    this.module = module;
    this.database = database;
  }

  public static DatabaseDaoFactory4 create(DatabaseAccessor module,
                                                              Provider<SkillcupDatabase> database) {
    return new DatabaseDaoFactory4(module, database);
  }

  /**
   * Static, so a caller that already holds the module and database can build the DAO without this
   * factory.
   */
  public static MelmeVioPageDao provideDao4(DatabaseAccessor module,
                                                      SkillcupDatabase database) {
    return Preconditions.checkNotNullFromProvides(module.provideProgressDao(database));
  }

  @Override
  public MelmeVioPageDao get() {
    return provideDao4(module, database.get());
  }
}
