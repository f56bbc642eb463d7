/*
 * Supplies a DuelsStatsDao from DatabaseAccessor.provideAssetDao, using the SkillcupDatabase its
 * provider returns. Injection sites match on the DuelsStatsDao type, not on the settings name.
 */
package app.di2;

import com.oblezo.data.persistent.SkillcupDatabase;

import app.duel.DuelsStatsDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsDaoFactory implements Factory<DuelsStatsDao> {
  private final DatabaseAccessor component;

  private final Provider<SkillcupDatabase> databaseProvider;

  public SettingsDaoFactory(DatabaseAccessor component,
      Provider<SkillcupDatabase> databaseProvider) {
    this.component = component;
    this.databaseProvider = databaseProvider;
  }

  public static SettingsDaoFactory create(DatabaseAccessor component,
      Provider<SkillcupDatabase> databaseProvider) {
    return new SettingsDaoFactory(component, databaseProvider);
  }

  public static DuelsStatsDao provideSettingsDao(DatabaseAccessor component,
      SkillcupDatabase database) {
    return Preconditions.checkNotNull(component.provideAssetDao(database));
  }

  @Override
  public DuelsStatsDao get() {
    // The database lookup and DAO creation repeat on every get. A null DAO throws
    // NullPointerException.
    return provideSettingsDao(component, databaseProvider.get());
  }
}
