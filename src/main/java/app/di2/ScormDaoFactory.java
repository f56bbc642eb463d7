/*
 * Supplies a FavoriteStateSource by passing the SkillcupDatabase from its provider to
 * DatabaseAccessor.provideCacheDao. Despite the Scorm names, the bound type is
 * FavoriteStateSource.
 */
package app.di2;

import com.oblezo.data.persistent.SkillcupDatabase;

import app.favorite2.FavoriteStateSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScormDaoFactory implements Factory<FavoriteStateSource> {
  private final DatabaseAccessor component;
  private final Provider<SkillcupDatabase> databaseProvider;

  public ScormDaoFactory(DatabaseAccessor component,
      Provider<SkillcupDatabase> databaseProvider) {
    this.component = component;
    this.databaseProvider = databaseProvider;
  }

  public static ScormDaoFactory create(DatabaseAccessor component,
      Provider<SkillcupDatabase> databaseProvider) {
    return new ScormDaoFactory(component, databaseProvider);
  }

  public static FavoriteStateSource provideScormDao(DatabaseAccessor component,
      SkillcupDatabase database) {
    return Preconditions.checkNotNull(component.provideCacheDao(database));
  }

  @Override
  public FavoriteStateSource get() {
    // The database is resolved on each get. If the accessor returns null, checkNotNull throws
    // NullPointerException.
    return provideScormDao(component, databaseProvider.get());
  }
}
