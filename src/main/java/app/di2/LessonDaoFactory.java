/*
 * Supplies a TrainingQueryDao by passing the SkillcupDatabase from its provider to
 * DatabaseAccessor.provideStatusDao.
 */
package app.di2;

import com.oblezo.data.persistent.SkillcupDatabase;

import app.training2.TrainingQueryDao;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LessonDaoFactory implements Factory<TrainingQueryDao> {
    private final DatabaseAccessor module;

    private final Provider<SkillcupDatabase> databaseProvider;

    public LessonDaoFactory(DatabaseAccessor module, Provider<SkillcupDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static LessonDaoFactory create(DatabaseAccessor module, Provider<SkillcupDatabase> databaseProvider) {
        return new LessonDaoFactory(module, databaseProvider);
    }

    /**
     * Static entry point that needs no factory instance; the DAO from provideStatusDao passes
     * through hk.g_2.d before it is returned.
     */
    public static TrainingQueryDao provideLessonDao(DatabaseAccessor module, SkillcupDatabase database) {
        return hk.g_2.d(module.provideStatusDao(database));
    }

    @Override
    public TrainingQueryDao get() {
        // The database provider is queried on each get() call; this factory caches nothing.
        return provideLessonDao(module, databaseProvider.get());
    }
}
