/*
 * Dagger factory for LikeStateDao. get() resolves the SkillcupDatabase and passes it with the
 * DatabaseAccessor to provideStore, which calls provideDeviceDao, which in turn returns
 * database.likeStateDao().
 */
package app.di2;

import likes.LikeStateDao;
import com.oblezo.data.persistent.SkillcupDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseStoreProvider implements Factory<LikeStateDao> {
  private final DatabaseAccessor module;

  private final Provider<SkillcupDatabase> databaseProvider;

  public DatabaseStoreProvider(DatabaseAccessor module,
      Provider<SkillcupDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static DatabaseStoreProvider create(DatabaseAccessor module,
      Provider<SkillcupDatabase> databaseProvider) {
    return new DatabaseStoreProvider(module, databaseProvider);
  }

  /**
   * A null DAO from the accessor is rejected with NullPointerException before injection.
   */
  public static LikeStateDao provideStore(DatabaseAccessor module, SkillcupDatabase database) {
    return Preconditions.checkNotNull(module.provideDeviceDao(database));
  }

  @Override
  public LikeStateDao get() {
    return provideStore(module, databaseProvider.get());
  }
}
