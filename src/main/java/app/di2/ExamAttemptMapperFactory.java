/*
 * Supplies the converter from UserExamAttemptItem to UserExamAttempt that
 * MapperModule.userExamAttemptMapper builds; it has no other dependencies.
 */
package app.di2;

import com.oblezo.domain.entity.exam.UserExamAttemptItem;

import app.common.DataConverter;
import app.exam.db.UserExamAttempt;
import dagger.internal.Factory;

public final class ExamAttemptMapperFactory implements Factory<DataConverter<UserExamAttemptItem, UserExamAttempt>> {
    private final MapperModule module;

    public ExamAttemptMapperFactory(MapperModule module) {
        this.module = module;
    }

    public static ExamAttemptMapperFactory create(MapperModule module) {
        return new ExamAttemptMapperFactory(module);
    }

    /**
     * userExamAttemptMapper is package-private, so this class must stay in app.di2; the module
     * constructs a new UserExamAttemptMapper on every call.
     */
    public static DataConverter<UserExamAttemptItem, UserExamAttempt> provideExamAttemptMapper(MapperModule module) {
        return hk.g_2.d(module.userExamAttemptMapper());
    }

    @Override
    public DataConverter<UserExamAttemptItem, UserExamAttempt> get() {
        return provideExamAttemptMapper(module);
    }
}
