/*
 * Supplies a DuelGameDao by resolving the SkillcupDatabase from its provider and passing it to
 * DatabaseAccessor.provideNotificationDao. The database is fetched on every get, so the DAO is
 * only as shared as the database binding behind the provider.
 */
package app.di2;

import com.oblezo.data.persistent.SkillcupDatabase;

import app.duel.DuelGameDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CategoryDaoFactory implements Factory<DuelGameDao> {
  private final DatabaseAccessor component;

  private final Provider<SkillcupDatabase> databaseProvider;

  public CategoryDaoFactory(DatabaseAccessor component,
      Provider<SkillcupDatabase> databaseProvider) {
    this.component = component;
    this.databaseProvider = databaseProvider;
  }

  public static CategoryDaoFactory create(DatabaseAccessor component,
      Provider<SkillcupDatabase> databaseProvider) {
    return new CategoryDaoFactory(component, databaseProvider);
  }

  public static DuelGameDao provideCategoryDao(DatabaseAccessor component,
      SkillcupDatabase database) {
    // A null DAO from the accessor throws NullPointerException.
    return Preconditions.checkNotNull(component.provideNotificationDao(database));
  }

  @Override
  public DuelGameDao get() {
    return provideCategoryDao(component, databaseProvider.get());
  }
}
