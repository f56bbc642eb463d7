/*
 * Builds a TrainingUnfinishedViewModel from six providers: two supply its constructor arguments,
 * and four are injected into members of the SkillcupViewModel base. get() does both steps, so a
 * view model taken from it is fully wired, while newInstance returns one with only the constructor
 * arguments set. create is a static shortcut to the constructor and takes the same argument order.
 */
package com.oblezo.delivery.screens.training;

import com.oblezo.delivery.common.android.SkillcupViewModelInjector;
import com.oblezo.domain.entity.reports.factory.ReportFactory;

import app.engagement.AnalyticsTracker;
import app.engagement.ForwardingStudyStore;
import app.engagement.TrainingLoader;

import app.errors.ErrorCallback;

import hk.d_2;

import kl.a_2;

import app.report.ReportRepository;

public final class TrainingUnfinishedViewModelFactory implements d_2<TrainingUnfinishedViewModel> {
    /**
     * get() pairs each provider with an injector by type: appSettingsProvider's AnalyticsTracker
     * goes to injectSkillcupEventSource, resourcesProvider's ForwardingStudyStore to
     * injectSkillcupRepository, and analyticsProvider's ErrorCallback to injectSkillcupTracker.
     */
    private final a_2<TrainingLoader> interactorProvider;
    private final a_2<ReportRepository> reportRepoProvider;
    private final a_2<AnalyticsTracker> appSettingsProvider;
    private final a_2<ForwardingStudyStore> resourcesProvider;
    private final a_2<ErrorCallback> analyticsProvider;
    private final a_2<ReportFactory> reportFactoryProvider;

    public TrainingUnfinishedViewModelFactory(
            a_2<TrainingLoader> provider,
            a_2<ReportRepository> provider2,
            a_2<AnalyticsTracker> provider3,
            a_2<ForwardingStudyStore> provider4,
            a_2<ErrorCallback> provider5,
            a_2<ReportFactory> provider6
    ) {
        this.interactorProvider = provider;
        this.reportRepoProvider = provider2;
        this.appSettingsProvider = provider3;
        this.resourcesProvider = provider4;
        this.analyticsProvider = provider5;
        this.reportFactoryProvider = provider6;
    }

    @Override
    public TrainingUnfinishedViewModel get() {
        TrainingUnfinishedViewModel viewModel =
                newInstance(this.interactorProvider.get(), this.reportRepoProvider.get());
        SkillcupViewModelInjector.injectSkillcupEventSource(viewModel, this.appSettingsProvider.get());
        SkillcupViewModelInjector.injectSkillcupRepository(viewModel, this.resourcesProvider.get());
        SkillcupViewModelInjector.injectSkillcupTracker(viewModel, this.analyticsProvider.get());
        SkillcupViewModelInjector.injectSkillcupReportFactory(viewModel, this.reportFactoryProvider.get());
        return viewModel;
    }

    public static TrainingUnfinishedViewModelFactory create(
            a_2<TrainingLoader> interactor,
            a_2<ReportRepository> reportRepo,
            a_2<AnalyticsTracker> appSettings,
            a_2<ForwardingStudyStore> resources,
            a_2<ErrorCallback> analytics,
            a_2<ReportFactory> reportFactory
    ) {
        // The arguments keep the constructor's order; every parameter type differs, so swapping
        // two fails to compile.
        return new TrainingUnfinishedViewModelFactory(
                interactor, reportRepo, appSettings, resources, analytics, reportFactory);
    }

    public static TrainingUnfinishedViewModel newInstance(TrainingLoader interactor, ReportRepository reportRepo) {
        return new TrainingUnfinishedViewModel(interactor, reportRepo);
    }
}
