/*
 * Supplies a UserExamAttemptDao by passing the SkillcupDatabase from its provider to
 * DatabaseAccessor.provideScoreDao.
 */
package app.di2;

import com.oblezo.data.persistent.SkillcupDatabase;

import app.exam.db.UserExamAttemptDao;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ExamDaoFactory implements Factory<UserExamAttemptDao> {
    private final DatabaseAccessor module;

    private final Provider<SkillcupDatabase> databaseProvider;

    public ExamDaoFactory(DatabaseAccessor module, Provider<SkillcupDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static ExamDaoFactory create(DatabaseAccessor module, Provider<SkillcupDatabase> databaseProvider) {
        return new ExamDaoFactory(module, databaseProvider);
    }

    /**
     * Static entry point that needs no factory instance; the DAO from provideScoreDao passes
     * through hk.g_2.d before it is returned.
     */
    public static UserExamAttemptDao provideExamDao(DatabaseAccessor module, SkillcupDatabase database) {
        return hk.g_2.d(module.provideScoreDao(database));
    }

    @Override
    public UserExamAttemptDao get() {
        // The database provider is queried each time a DAO is requested, not when the factory is
        // created.
        return provideExamDao(module, databaseProvider.get());
    }
}
