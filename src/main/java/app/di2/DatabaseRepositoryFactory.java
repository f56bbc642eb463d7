/*
 * Obtains an app.feed3.FeedDao from a SkillcupDatabase through DatabaseAccessor.provideMetricDao.
 * get() reads the database from databaseProvider, then the static provideRepository makes the
 * accessor call and returns its value after hk.g_2.d.
 */
package app.di2;

import com.oblezo.data.persistent.SkillcupDatabase;

public final class DatabaseRepositoryFactory implements hk.d_2<app.feed3.FeedDao> {
  private final DatabaseAccessor module;

  private final kl.a_2<SkillcupDatabase> databaseProvider;

  public DatabaseRepositoryFactory(DatabaseAccessor module,
      kl.a_2<SkillcupDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static DatabaseRepositoryFactory create(DatabaseAccessor module,
      kl.a_2<SkillcupDatabase> databaseProvider) {
    return new DatabaseRepositoryFactory(module, databaseProvider);
  }

  /**
   * Can be called with an existing database and accessor, which skips the holder entirely.
   */
  public static app.feed3.FeedDao provideRepository(DatabaseAccessor instance,
      SkillcupDatabase skillcupDatabase) {
    return hk.g_2.d(instance.provideMetricDao(skillcupDatabase));
  }

  @Override
  public app.feed3.FeedDao get() {
    return provideRepository(module, databaseProvider.get());
  }
}
