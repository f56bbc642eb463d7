/*
 * Supplies the converter from ResponseUserExamAttemptItem to UserExamAttemptItem, the first of the
 * two exam-attempt steps, taken from MapperModule.
 */
package app.di2;

import com.oblezo.data.api.responses.ResponseUserExamAttemptItem;
import com.oblezo.domain.entity.exam.UserExamAttemptItem;

import app.common.DataConverter;
import dagger.internal.Factory;

public final class ResponseExamAttemptMapperFactory implements Factory<DataConverter<ResponseUserExamAttemptItem, UserExamAttemptItem>> {
    private final MapperModule module;

    public ResponseExamAttemptMapperFactory(MapperModule module) {
        this.module = module;
    }

    public static ResponseExamAttemptMapperFactory create(MapperModule module) {
        return new ResponseExamAttemptMapperFactory(module);
    }

    /**
     * responseUserExamAttemptMapper is package-private, so this factory must stay in app.di2; the
     * module constructs a new converter on each call, and it passes through hk.g_2.d.
     */
    public static DataConverter<ResponseUserExamAttemptItem, UserExamAttemptItem> provideResponseExamAttemptMapper(MapperModule module) {
        return hk.g_2.d(module.responseUserExamAttemptMapper());
    }

    @Override
    public DataConverter<ResponseUserExamAttemptItem, UserExamAttemptItem> get() {
        // Needs no providers; the only state is the MapperModule given at construction.
        return provideResponseExamAttemptMapper(module);
    }
}
