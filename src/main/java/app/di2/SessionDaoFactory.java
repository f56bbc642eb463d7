/*
 * Obtains a likes.LikeDao from a SkillcupDatabase through DatabaseAccessor.provideGoalDao. Each
 * get() reads databaseProvider afresh and calls the static provideSessionDao, which makes the
 * accessor call and returns its result after hk.g_2.d.
 */
package app.di2;

import com.oblezo.data.persistent.SkillcupDatabase;

public final class SessionDaoFactory implements hk.d_2<likes.LikeDao> {
  private final DatabaseAccessor module;

  /**
   * The database is the only input besides the accessor.
   */
  private final kl.a_2<SkillcupDatabase> databaseProvider;

  public SessionDaoFactory(DatabaseAccessor module,
      kl.a_2<SkillcupDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static SessionDaoFactory create(DatabaseAccessor module,
      kl.a_2<SkillcupDatabase> databaseProvider) {
    return new SessionDaoFactory(module, databaseProvider);
  }

  public static likes.LikeDao provideSessionDao(DatabaseAccessor instance,
      SkillcupDatabase skillcupDatabase) {
    return hk.g_2.d(instance.provideGoalDao(skillcupDatabase));
  }

  @Override
  public likes.LikeDao get() {
    return provideSessionDao(module, databaseProvider.get());
  }
}
