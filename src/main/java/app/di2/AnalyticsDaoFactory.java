/*
 * Supplies a NotificationCounterDao to Dagger. get() fetches the SkillcupDatabase from its
 * provider and hands it to the DatabaseAccessor module's provideGroupDao method.
 */
package app.di2;

import app.notification.cache.NotificationCounterDao;
import com.oblezo.data.persistent.SkillcupDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnalyticsDaoFactory implements Factory<NotificationCounterDao> {
  private final DatabaseAccessor module;

  private final Provider<SkillcupDatabase> databaseProvider;

  public AnalyticsDaoFactory(DatabaseAccessor module,
      Provider<SkillcupDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static AnalyticsDaoFactory create(DatabaseAccessor module,
      Provider<SkillcupDatabase> databaseProvider) {
    return new AnalyticsDaoFactory(module, databaseProvider);
  }

  public static NotificationCounterDao provideAnalyticsDao(DatabaseAccessor module,
      SkillcupDatabase database) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // DAO never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(module.provideGroupDao(database));
  }

  @Override
  public NotificationCounterDao get() {
    // No instance is kept, so every get() reads the database provider again and calls the module
    // again.
    return provideAnalyticsDao(module, databaseProvider.get());
  }
}
