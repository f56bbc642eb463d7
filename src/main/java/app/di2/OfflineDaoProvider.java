/*
 * Dagger factory for DuelHashtagDao. get() resolves the SkillcupDatabase and passes it with the
 * DatabaseAccessor to provideOfflineDaoInstance, which calls provideOfflineDao and so reaches
 * database.duelHashtagDao().
 */
package app.di2;

import duelhashtag.DuelHashtagDao;
import com.oblezo.data.persistent.SkillcupDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OfflineDaoProvider implements Factory<DuelHashtagDao> {
  private final DatabaseAccessor module;

  private final Provider<SkillcupDatabase> databaseProvider;

  public OfflineDaoProvider(DatabaseAccessor module,
      Provider<SkillcupDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static OfflineDaoProvider create(DatabaseAccessor module,
      Provider<SkillcupDatabase> databaseProvider) {
    return new OfflineDaoProvider(module, databaseProvider);
  }

  /**
   * Preconditions.checkNotNull rejects a null DAO with NullPointerException, so the failure shows
   * at injection rather than at first use.
   */
  public static DuelHashtagDao provideOfflineDaoInstance(DatabaseAccessor module,
      SkillcupDatabase database) {
    return Preconditions.checkNotNull(module.provideOfflineDao(database));
  }

  @Override
  public DuelHashtagDao get() {
    return provideOfflineDaoInstance(module, databaseProvider.get());
  }
}
