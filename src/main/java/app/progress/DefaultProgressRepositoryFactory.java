/*
 * Dagger factory that builds a DefaultProgressRepository from two providers, one for the course
 * repository and one for the report converter. get() asks each provider for a value on every call
 * and passes both to the static createRepository, so each call yields a new repository instance.
 */
package app.progress;

import app.course.repository.CourseRepository;
import app.course.repository.Report;

import app.common.DataConverter;

import com.oblezo.domain.entity.reports.BasicReport;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultProgressRepositoryFactory implements Factory<DefaultProgressRepository> {
    private final Provider<CourseRepository> daoProvider;
    private final Provider<DataConverter<BasicReport, Report>> entityConverterProvider;

    public DefaultProgressRepositoryFactory(Provider<CourseRepository> daoProvider,
                                            Provider<DataConverter<BasicReport, Report>> entityConverterProvider) {
        this.daoProvider = daoProvider;
        this.entityConverterProvider = entityConverterProvider;
    }

    /**
     * Only stores the providers; nothing is resolved until get().
     */
    public static DefaultProgressRepositoryFactory create(Provider<CourseRepository> daoProvider,
                                                          Provider<DataConverter<BasicReport, Report>> entityConverterProvider) {
        return new DefaultProgressRepositoryFactory(daoProvider, entityConverterProvider);
    }

    /**
     * Usable directly when both dependencies are already at hand, without providers.
     */
    public static DefaultProgressRepository createRepository(CourseRepository dao,
                                                             DataConverter<BasicReport, Report> entityConverter) {
        return new DefaultProgressRepository(dao, entityConverter);
    }

    @Override
    public DefaultProgressRepository get() {
        return createRepository(daoProvider.get(), entityConverterProvider.get());
    }
}
