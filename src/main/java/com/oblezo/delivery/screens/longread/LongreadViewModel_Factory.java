/*
 * Dagger factory that builds a LongreadViewModel and fills its inherited dependencies from eight
 * providers. create and the constructor only store the providers. Each get call creates a new view
 * model with the no-argument constructor, reads every provider once and hands each result to a
 * static injector method of SkillcupViewModelInjector or SkillCupCardViewModelInjector. Providers
 * are matched to dependencies by constructor position, not by field name; for example,
 * urlOpenerProvider supplies the ForwardingStudyStore that injectSkillcupRepository receives.
 */
package com.oblezo.delivery.screens.longread;

import com.oblezo.delivery.common.android.SkillCupCardViewModelInjector;
import com.oblezo.delivery.common.android.SkillcupViewModelInjector;
import com.oblezo.domain.entity.reports.factory.ReportFactory;

import app.errors.ErrorCallback;

import dagger.internal.Factory;

import likes.LikeInteractor;

import javax.inject.Provider;

import app.reports.ReportSync;

import app.engagement.AnalyticsTracker;
import app.engagement.FavoriteRepository;
import app.engagement.ForwardingStudyStore;
import app.engagement.ShareGateway;

public final class LongreadViewModel_Factory implements Factory<LongreadViewModel> {
    /**
     * Providers are read only in get and never in the constructor, so dependencies are resolved
     * for each view model and not once per factory.
     */
    private final Provider<AnalyticsTracker> analyticsProvider;

    private final Provider<ForwardingStudyStore> urlOpenerProvider;

    private final Provider<ErrorCallback> sessionProvider;

    private final Provider<ReportFactory> reportFactoryProvider;

    private final Provider<LikeInteractor> cardRepositoryProvider;

    private final Provider<FavoriteRepository> progressProvider;

    private final Provider<ShareGateway> reportProvider;

    private final Provider<ReportSync> courseProvider;

    public LongreadViewModel_Factory(Provider<AnalyticsTracker> analyticsProvider,
            Provider<ForwardingStudyStore> urlOpenerProvider, Provider<ErrorCallback> sessionProvider,
            Provider<ReportFactory> reportFactoryProvider,
            Provider<LikeInteractor> cardRepositoryProvider,
            Provider<FavoriteRepository> progressProvider, Provider<ShareGateway> reportProvider,
            Provider<ReportSync> courseProvider) {
        this.analyticsProvider = analyticsProvider;
        this.urlOpenerProvider = urlOpenerProvider;
        this.sessionProvider = sessionProvider;
        this.reportFactoryProvider = reportFactoryProvider;
        this.cardRepositoryProvider = cardRepositoryProvider;
        this.progressProvider = progressProvider;
        this.reportProvider = reportProvider;
        this.courseProvider = courseProvider;
    }

    public static LongreadViewModel_Factory create(Provider<AnalyticsTracker> analyticsProvider,
            Provider<ForwardingStudyStore> urlOpenerProvider, Provider<ErrorCallback> sessionProvider,
            Provider<ReportFactory> reportFactoryProvider,
            Provider<LikeInteractor> cardRepositoryProvider,
            Provider<FavoriteRepository> progressProvider, Provider<ShareGateway> reportProvider,
            Provider<ReportSync> courseProvider) {
        // Static entry point that only wraps the constructor with the same eight providers in the
        // same order.
        return new LongreadViewModel_Factory(analyticsProvider, urlOpenerProvider, sessionProvider, reportFactoryProvider, cardRepositoryProvider, progressProvider, reportProvider, courseProvider);
    }

    public static LongreadViewModel newInstance() {
        return new LongreadViewModel();
    }

    @Override
    public LongreadViewModel get() {
        // Construction comes first and injection after, so nothing in the LongreadViewModel
        // constructor can rely on these fields.
        LongreadViewModel instance = newInstance();
        // Each provider's result goes to the injector in the matching position, e.g. the
        // LikeInteractor to injectCardRepository, the FavoriteRepository to injectCardProgress,
        // the ShareGateway to injectCardAnalytics and the ReportSync to injectCardStore.
        SkillcupViewModelInjector.injectSkillcupEventSource(instance, analyticsProvider.get());
        SkillcupViewModelInjector.injectSkillcupRepository(instance, urlOpenerProvider.get());
        SkillcupViewModelInjector.injectSkillcupTracker(instance, sessionProvider.get());
        SkillcupViewModelInjector.injectSkillcupReportFactory(instance, reportFactoryProvider.get());
        SkillCupCardViewModelInjector.injectCardRepository(instance, cardRepositoryProvider.get());
        SkillCupCardViewModelInjector.injectCardProgress(instance, progressProvider.get());
        SkillCupCardViewModelInjector.injectCardAnalytics(instance, reportProvider.get());
        SkillCupCardViewModelInjector.injectCardStore(instance, courseProvider.get());
        return instance;
    }
}
