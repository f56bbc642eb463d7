/*
 * Supplies a CommentsStatisticsDao to Dagger. get() takes the SkillcupDatabase from its provider
 * and passes it to the DatabaseAccessor module's provideBadgeDao method.
 */
package app.di2;

import app.comments2.CommentsStatisticsDao;
import com.oblezo.data.persistent.SkillcupDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseDaoFactory7 implements Factory<CommentsStatisticsDao> {
  private final DatabaseAccessor module;

  private final Provider<SkillcupDatabase> databaseProvider;

  public DatabaseDaoFactory7(DatabaseAccessor module, Provider<SkillcupDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static DatabaseDaoFactory7 create(DatabaseAccessor module,
      Provider<SkillcupDatabase> databaseProvider) {
    return new DatabaseDaoFactory7(module, databaseProvider);
  }

  public static CommentsStatisticsDao provideDatabaseDao(DatabaseAccessor module, SkillcupDatabase database) {
    // A null result from the module is turned into a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(module.provideBadgeDao(database));
  }

  @Override
  public CommentsStatisticsDao get() {
    // Nothing is cached, so each call queries the database provider and the module afresh.
    return provideDatabaseDao(module, databaseProvider.get());
  }
}
