/*
 * Builds TrainingCardsViewModel instances for injection. Each get() call reads every one of the
 * seven providers once. Three values go to the constructor, and the other four are then set on the
 * base view model's members through SkillcupViewModelInjector. create only wraps the providers,
 * and newInstance runs the constructor alone, so it leaves those four members unset.
 */
package com.oblezo.delivery.screens.training.cards;

import com.oblezo.delivery.common.android.SkillcupViewModelInjector;
import com.oblezo.domain.entity.reports.factory.ReportFactory;

import app.engagement.AnalyticsTracker;
import app.engagement.FeedRepository;
import app.engagement.ForwardingStudyStore;
import app.engagement.TrainingLoader;
import app.errors.ErrorCallback;
import app.reports.ReportSync;
import dagger.internal.Factory;

import javax.inject.Provider;

/** Factory of {@link TrainingCardsViewModel} in the style of Dagger's generated ones (the shipped one is missing). */
public final class TrainingCardsViewModel_Factory implements Factory<TrainingCardsViewModel> {
  /**
   * One provider per dependency. Each is read again on every get(), so the providers decide
   * whether values are shared between view models.
   */
  private final Provider<FeedRepository> feedInteractorProvider;
  private final Provider<TrainingLoader> trainingInteractorProvider;
  private final Provider<ReportSync> reportsInteractorProvider;
  private final Provider<AnalyticsTracker> analyticsProvider;
  private final Provider<ForwardingStudyStore> repositoryProvider;
  private final Provider<ErrorCallback> errorLoggerProvider;
  private final Provider<ReportFactory> reportFactoryProvider;

  public TrainingCardsViewModel_Factory(Provider<FeedRepository> feedInteractorProvider,
      Provider<TrainingLoader> trainingInteractorProvider, Provider<ReportSync> reportsInteractorProvider,
      Provider<AnalyticsTracker> analyticsProvider, Provider<ForwardingStudyStore> repositoryProvider,
      Provider<ErrorCallback> errorLoggerProvider, Provider<ReportFactory> reportFactoryProvider) {
    this.feedInteractorProvider = feedInteractorProvider;
    this.trainingInteractorProvider = trainingInteractorProvider;
    this.reportsInteractorProvider = reportsInteractorProvider;
    this.analyticsProvider = analyticsProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorLoggerProvider = errorLoggerProvider;
    this.reportFactoryProvider = reportFactoryProvider;
  }

  @Override
  public TrainingCardsViewModel get() {
    // The constructor arguments come first, because the member setters below need the built
    // instance.
    TrainingCardsViewModel instance = newInstance(feedInteractorProvider.get(), trainingInteractorProvider.get(),
        reportsInteractorProvider.get());
    // These four base-class members are not constructor parameters, so they are set here after
    // construction.
    SkillcupViewModelInjector.injectSkillcupEventSource(instance, analyticsProvider.get());
    SkillcupViewModelInjector.injectSkillcupRepository(instance, repositoryProvider.get());
    SkillcupViewModelInjector.injectSkillcupTracker(instance, errorLoggerProvider.get());
    SkillcupViewModelInjector.injectSkillcupReportFactory(instance, reportFactoryProvider.get());
    // A new view model on every call; nothing is cached here.
    return instance;
  }

  /**
   * Only stores the providers; none is read until get() is called.
   */
  public static TrainingCardsViewModel_Factory create(Provider<FeedRepository> feedInteractorProvider,
      Provider<TrainingLoader> trainingInteractorProvider, Provider<ReportSync> reportsInteractorProvider,
      Provider<AnalyticsTracker> analyticsProvider, Provider<ForwardingStudyStore> repositoryProvider,
      Provider<ErrorCallback> errorLoggerProvider, Provider<ReportFactory> reportFactoryProvider) {
    return new TrainingCardsViewModel_Factory(feedInteractorProvider, trainingInteractorProvider,
        reportsInteractorProvider, analyticsProvider, repositoryProvider, errorLoggerProvider, reportFactoryProvider);
  }

  /**
   * Runs the constructor only: the analytics, repository, error-logger and report-factory members
   * stay unset unless the caller sets them.
   */
  public static TrainingCardsViewModel newInstance(FeedRepository feedInteractor, TrainingLoader trainingInteractor,
      ReportSync reportsInteractor) {
    return new TrainingCardsViewModel(feedInteractor, trainingInteractor, reportsInteractor);
  }
}
