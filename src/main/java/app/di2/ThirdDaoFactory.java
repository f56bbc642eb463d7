/*
 * Obtains a UserSessionDao by fetching the SkillcupDatabase from databaseProvider on each get()
 * and passing it to DatabaseAccessor.provideTokenDao. The result goes through hk.g_2.d.
 */
package app.di2;

import app.session.cache.UserSessionDao;
import com.oblezo.data.persistent.SkillcupDatabase;

public final class ThirdDaoFactory implements hk.d_2<UserSessionDao> {
  private final DatabaseAccessor module;

  private final kl.a_2<SkillcupDatabase> databaseProvider;

  public ThirdDaoFactory(DatabaseAccessor module, kl.a_2<SkillcupDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static ThirdDaoFactory create(DatabaseAccessor module,
      kl.a_2<SkillcupDatabase> databaseProvider) {
    return new ThirdDaoFactory(module, databaseProvider);
  }

  /**
   * Static form for callers that already hold the database. Its body is the one accessor call
   * wrapped in hk.g_2.d.
   */
  public static UserSessionDao provideThirdDao(DatabaseAccessor module, SkillcupDatabase database) {
    return hk.g_2.d(module.provideTokenDao(database));
  }

  @Override
  public UserSessionDao get() {
    return provideThirdDao(module, databaseProvider.get());
  }
}
