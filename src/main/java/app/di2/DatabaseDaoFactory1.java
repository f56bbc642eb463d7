/*
 * Supplies a NotificationDao by passing the SkillcupDatabase from its provider to
 * DatabaseAccessor.provideCardDao; the module method's name does not match the DAO type, so trace
 * this binding by that method. get() resolves the database and calls the module every time, and a
 * null from the module becomes a NullPointerException.
 */
package app.di2;

import app.notification.cache.NotificationDao;
import com.oblezo.data.persistent.SkillcupDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseDaoFactory1 implements Factory<NotificationDao> {
  private final DatabaseAccessor module;
  private final Provider<SkillcupDatabase> database;

  public DatabaseDaoFactory1(DatabaseAccessor module,
                              Provider<SkillcupDatabase> database) {
    this.module = module;
    this.database = database;
  }

  public static DatabaseDaoFactory1 create(DatabaseAccessor module,
                                              Provider<SkillcupDatabase> database) {
    return new DatabaseDaoFactory1(module, database);
  }

  /**
   * Usable without a factory instance, because the module and database are passed in directly.
   */
  public static NotificationDao provideDao1(DatabaseAccessor module,
                                                SkillcupDatabase database) {
    return Preconditions.checkNotNullFromProvides(module.provideCardDao(database));
  }

  @Override
  public NotificationDao get() {
    return provideDao1(module, database.get());
  }
}
