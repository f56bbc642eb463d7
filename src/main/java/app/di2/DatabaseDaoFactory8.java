/*
 * Obtains a TrainingProgressDao from the SkillcupDatabase. get() fetches the database from its
 * supplier, and DatabaseAccessor.provideAccountDao turns it into the DAO, which passes through
 * hk.g_2.d before it is returned.
 */
package app.di2;

import app.progress.store.TrainingProgressDao;
import com.oblezo.data.persistent.SkillcupDatabase;

public final class DatabaseDaoFactory8 implements hk.d_2<TrainingProgressDao> {
  private final DatabaseAccessor module;

  private final kl.a_2<SkillcupDatabase> databaseProvider;

  public DatabaseDaoFactory8(DatabaseAccessor module,
      kl.a_2<SkillcupDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static DatabaseDaoFactory8 create(DatabaseAccessor module,
      kl.a_2<SkillcupDatabase> databaseProvider) {
    return new DatabaseDaoFactory8(module, databaseProvider);
  }

  /**
   * Static entry for callers that already hold a SkillcupDatabase. get() reaches it after one call
   * to databaseProvider.get().
   */
  public static TrainingProgressDao provideDao(DatabaseAccessor module,
      SkillcupDatabase database) {
    return hk.g_2.d(module.provideAccountDao(database));
  }

  @Override
  public TrainingProgressDao get() {
    return provideDao(module, databaseProvider.get());
  }
}
