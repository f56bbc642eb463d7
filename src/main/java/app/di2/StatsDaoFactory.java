/*
 * Supplies a FavoriteStore via DatabaseAccessor.provideSyncDao, passing the SkillcupDatabase from
 * its provider. The stats names do not describe the bound type, so go by FavoriteStore.
 */
package app.di2;

import com.oblezo.data.persistent.SkillcupDatabase;

import app.favorite2.FavoriteStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StatsDaoFactory implements Factory<FavoriteStore> {
  private final DatabaseAccessor component;

  private final Provider<SkillcupDatabase> databaseProvider;

  public StatsDaoFactory(DatabaseAccessor component,
      Provider<SkillcupDatabase> databaseProvider) {
    this.component = component;
    this.databaseProvider = databaseProvider;
  }

  public static StatsDaoFactory create(DatabaseAccessor component,
      Provider<SkillcupDatabase> databaseProvider) {
    return new StatsDaoFactory(component, databaseProvider);
  }

  public static FavoriteStore provideStatsDao(DatabaseAccessor component,
      SkillcupDatabase database) {
    return Preconditions.checkNotNull(component.provideSyncDao(database));
  }

  @Override
  public FavoriteStore get() {
    // The database lookup and accessor call repeat on every get. A null store throws
    // NullPointerException.
    return provideStatsDao(component, databaseProvider.get());
  }
}
