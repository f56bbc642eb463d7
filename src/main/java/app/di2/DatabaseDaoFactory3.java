/*
 * Supplies a CardDao by passing the SkillcupDatabase from its provider to
 * DatabaseAccessor.provideUserDao, whose name differs from the DAO type it returns here. Each
 * get() resolves the database again and calls the module, keeping nothing, and a null DAO throws
 * NullPointerException from checkNotNullFromProvides.
 */
package app.di2;

import app.card.data.CardDao;
import com.oblezo.data.persistent.SkillcupDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseDaoFactory3 implements Factory<CardDao> {
  private final DatabaseAccessor module;
  private final Provider<SkillcupDatabase> database;

  public DatabaseDaoFactory3(DatabaseAccessor module,
                              Provider<SkillcupDatabase> database) {
    this.module = module;
    this.database = database;
  }

  public static DatabaseDaoFactory3 create(DatabaseAccessor module,
                                              Provider<SkillcupDatabase> database) {
    return new DatabaseDaoFactory3(module, database);
  }

  /**
   * Can be called directly with an already resolved database, so no factory instance is needed.
   */
  public static CardDao provideDao3(DatabaseAccessor module,
                                                   SkillcupDatabase database) {
    return Preconditions.checkNotNullFromProvides(module.provideUserDao(database));
  }

  @Override
  public CardDao get() {
    return provideDao3(module, database.get());
  }
}
