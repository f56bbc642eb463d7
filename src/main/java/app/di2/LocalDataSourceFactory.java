/*
 * Supplies a MediaQualityDao to Dagger. get() takes the SkillcupDatabase from its provider and
 * passes it to the DatabaseAccessor module's provideCourseDao method.
 */
package app.di2;

import app.mediaquality.MediaQualityDao;
import com.oblezo.data.persistent.SkillcupDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocalDataSourceFactory implements Factory<MediaQualityDao> {
  private final DatabaseAccessor module;

  private final Provider<SkillcupDatabase> databaseProvider;

  public LocalDataSourceFactory(DatabaseAccessor module,
      Provider<SkillcupDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static LocalDataSourceFactory create(DatabaseAccessor module,
      Provider<SkillcupDatabase> databaseProvider) {
    return new LocalDataSourceFactory(module, databaseProvider);
  }

  public static MediaQualityDao provideLocalDataSource(DatabaseAccessor module,
      SkillcupDatabase database) {
    // checkNotNullFromProvides throws NullPointerException if provideCourseDao returns null.
    return Preconditions.checkNotNullFromProvides(module.provideCourseDao(database));
  }

  @Override
  public MediaQualityDao get() {
    // The database provider and the module are called again on each get(); no DAO is held here.
    return provideLocalDataSource(module, databaseProvider.get());
  }
}
