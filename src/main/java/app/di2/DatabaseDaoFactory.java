/*
 * Obtains an app.feed.query.FeedGuidSource from a SkillcupDatabase by way of
 * DatabaseAccessor.provideHistoryDao. get() pulls the database from databaseProvider on each call,
 * and the static provideDao makes the accessor call and passes its result through hk.g_2.d.
 */
package app.di2;

import com.oblezo.data.persistent.SkillcupDatabase;

public final class DatabaseDaoFactory implements hk.d_2<app.feed.query.FeedGuidSource> {
  private final DatabaseAccessor module;

  private final kl.a_2<SkillcupDatabase> databaseProvider;

  public DatabaseDaoFactory(DatabaseAccessor module,
      kl.a_2<SkillcupDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static DatabaseDaoFactory create(DatabaseAccessor module,
      kl.a_2<SkillcupDatabase> databaseProvider) {
    return new DatabaseDaoFactory(module, databaseProvider);
  }

  public static app.feed.query.FeedGuidSource provideDao(DatabaseAccessor instance,
      SkillcupDatabase skillcupDatabase) {
    return hk.g_2.d(instance.provideHistoryDao(skillcupDatabase));
  }

  @Override
  public app.feed.query.FeedGuidSource get() {
    // No database is cached here; each call reads databaseProvider again.
    return provideDao(module, databaseProvider.get());
  }
}
