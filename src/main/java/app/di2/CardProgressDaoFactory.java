/*
 * Supplies a CommentDao: get() asks the provider for the SkillcupDatabase, and
 * provideCardProgressDao obtains the DAO from DatabaseAccessor.provideMediaDao.
 */
package app.di2;

import com.oblezo.data.persistent.SkillcupDatabase;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.comments2.CommentDao;

public final class CardProgressDaoFactory implements Factory<CommentDao> {
    private final DatabaseAccessor module;

    private final Provider<SkillcupDatabase> databaseProvider;

    public CardProgressDaoFactory(DatabaseAccessor module, Provider<SkillcupDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static CardProgressDaoFactory create(DatabaseAccessor module, Provider<SkillcupDatabase> databaseProvider) {
        return new CardProgressDaoFactory(module, databaseProvider);
    }

    /**
     * The value from provideMediaDao is handed to hk.g_2.d, and that call's return value is what
     * callers receive.
     */
    public static CommentDao provideCardProgressDao(DatabaseAccessor module, SkillcupDatabase database) {
        return hk.g_2.d(module.provideMediaDao(database));
    }

    @Override
    public CommentDao get() {
        // The database provider is queried on every call; nothing is resolved when the factory is
        // built.
        return provideCardProgressDao(module, databaseProvider.get());
    }
}
