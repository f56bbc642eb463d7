/*
 * Supplies a DuelDao by passing the SkillcupDatabase from its provider to
 * DatabaseAccessor.provideReportDao. The database binding must be resolvable first, and it is
 * requested again on every get.
 */
package app.di2;

import com.oblezo.data.persistent.SkillcupDatabase;

import app.duel.DuelDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ItemDaoFactory implements Factory<DuelDao> {
  private final DatabaseAccessor component;

  private final Provider<SkillcupDatabase> databaseProvider;

  public ItemDaoFactory(DatabaseAccessor component,
      Provider<SkillcupDatabase> databaseProvider) {
    this.component = component;
    this.databaseProvider = databaseProvider;
  }

  public static ItemDaoFactory create(DatabaseAccessor component,
      Provider<SkillcupDatabase> databaseProvider) {
    return new ItemDaoFactory(component, databaseProvider);
  }

  public static DuelDao provideItemDao(DatabaseAccessor component, SkillcupDatabase database) {
    // A null DAO from the accessor throws NullPointerException.
    return Preconditions.checkNotNull(component.provideReportDao(database));
  }

  @Override
  public DuelDao get() {
    return provideItemDao(component, databaseProvider.get());
  }
}
