/*
 * Supplies a TrainingDao by passing the SkillcupDatabase from its provider to
 * DatabaseAccessor.provideTrainingDao.
 */
package app.di2;

import com.oblezo.data.persistent.SkillcupDatabase;

import app.training2.TrainingDao;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CardDaoFactory implements Factory<TrainingDao> {
    private final DatabaseAccessor module;

    private final Provider<SkillcupDatabase> databaseProvider;

    public CardDaoFactory(DatabaseAccessor module, Provider<SkillcupDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static CardDaoFactory create(DatabaseAccessor module, Provider<SkillcupDatabase> databaseProvider) {
        return new CardDaoFactory(module, databaseProvider);
    }

    /**
     * Usable without a factory instance; the DAO from the module passes through hk.g_2.d and that
     * call's return value is what callers receive.
     */
    public static TrainingDao provideCardDao(DatabaseAccessor module, SkillcupDatabase database) {
        return hk.g_2.d(module.provideTrainingDao(database));
    }

    @Override
    public TrainingDao get() {
        // The database is resolved here, on each get(), not when the factory is constructed.
        return provideCardDao(module, databaseProvider.get());
    }
}
