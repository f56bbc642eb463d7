/*
 * Obtains a hashtag.storage.HashtagDao from a SkillcupDatabase through
 * DatabaseAccessor.provideTagDao. get() reads the database from databaseProvider on each call, and
 * the static provideReportDao performs the accessor call and returns its result after hk.g_2.d.
 */
package app.di2;

import com.oblezo.data.persistent.SkillcupDatabase;

public final class ReportDaoFactory2 implements hk.d_2<hashtag.storage.HashtagDao> {
  private final DatabaseAccessor module;

  private final kl.a_2<SkillcupDatabase> databaseProvider;

  public ReportDaoFactory2(DatabaseAccessor module,
      kl.a_2<SkillcupDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static ReportDaoFactory2 create(DatabaseAccessor module,
      kl.a_2<SkillcupDatabase> databaseProvider) {
    return new ReportDaoFactory2(module, databaseProvider);
  }

  public static hashtag.storage.HashtagDao provideReportDao(DatabaseAccessor instance,
      SkillcupDatabase skillcupDatabase) {
    // This has the same shape as the other DatabaseAccessor factories in this package; only the
    // accessor method differs.
    return hk.g_2.d(instance.provideTagDao(skillcupDatabase));
  }

  @Override
  public hashtag.storage.HashtagDao get() {
    return provideReportDao(module, databaseProvider.get());
  }
}
