/*
 * Supplies a HashTagStore from DatabaseAccessor.provideFavoriteDao, passing the SkillcupDatabase
 * that its provider returns. The names mention reports and favorites, but the binding is keyed by
 * the HashTagStore type.
 */
package app.di2;

import com.oblezo.data.persistent.SkillcupDatabase;

import app.duel.HashTagStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReportDaoFactory implements Factory<HashTagStore> {
  private final DatabaseAccessor component;

  private final Provider<SkillcupDatabase> databaseProvider;

  public ReportDaoFactory(DatabaseAccessor component,
      Provider<SkillcupDatabase> databaseProvider) {
    this.component = component;
    this.databaseProvider = databaseProvider;
  }

  public static ReportDaoFactory create(DatabaseAccessor component,
      Provider<SkillcupDatabase> databaseProvider) {
    return new ReportDaoFactory(component, databaseProvider);
  }

  public static HashTagStore provideReportDao(DatabaseAccessor component,
      SkillcupDatabase database) {
    return Preconditions.checkNotNull(component.provideFavoriteDao(database));
  }

  @Override
  public HashTagStore get() {
    // The database provider is read on every get and no DAO is kept. A null from the accessor
    // throws NullPointerException.
    return provideReportDao(component, databaseProvider.get());
  }
}
