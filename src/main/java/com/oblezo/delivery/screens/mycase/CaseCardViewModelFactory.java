/*
 * Builds a CaseCardViewModel from nine providers. The constructor takes only the CommentLoader,
 * and get then pushes the other eight provided values into the new instance through two injector
 * classes. Each call to get builds a new view model and asks every provider again, so whether the
 * injected objects are shared depends on the providers themselves. create is only a static
 * shortcut to the constructor.
 */
package com.oblezo.delivery.screens.mycase;

import com.oblezo.delivery.common.android.SkillCupCardViewModelInjector;
import com.oblezo.delivery.common.android.SkillcupViewModelInjector;
import com.oblezo.domain.entity.reports.factory.ReportFactory;

import dagger.internal.Factory;

import app.engagement.AnalyticsTracker;
import app.engagement.CommentLoader;
import app.engagement.FavoriteRepository;
import app.engagement.ForwardingStudyStore;
import app.engagement.ShareGateway;
import app.errors.ErrorCallback;
import app.reports.ReportSync;

import javax.inject.Provider;

import likes.LikeInteractor;

/**
 * Read each field by its type, not its name: for example, dataProvider supplies the ErrorCallback
 * and networkProvider supplies the ShareGateway.
 */
public final class CaseCardViewModelFactory implements Factory<CaseCardViewModel> {
  private final Provider<CommentLoader> repositoryProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<ForwardingStudyStore> eventLoggerProvider;

  private final Provider<ErrorCallback> dataProvider;

  private final Provider<ReportFactory> reportFactoryProvider;

  private final Provider<LikeInteractor> settingsProvider;

  private final Provider<FavoriteRepository> preferencesProvider;

  private final Provider<ShareGateway> networkProvider;

  private final Provider<ReportSync> syncProvider;

  public CaseCardViewModelFactory(Provider<CommentLoader> repositoryProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<ForwardingStudyStore> eventLoggerProvider, Provider<ErrorCallback> dataProvider,
      Provider<ReportFactory> reportFactoryProvider, Provider<LikeInteractor> settingsProvider,
      Provider<FavoriteRepository> preferencesProvider, Provider<ShareGateway> networkProvider,
      Provider<ReportSync> syncProvider) {
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.dataProvider = dataProvider;
    this.reportFactoryProvider = reportFactoryProvider;
    this.settingsProvider = settingsProvider;
    this.preferencesProvider = preferencesProvider;
    this.networkProvider = networkProvider;
    this.syncProvider = syncProvider;
  }

  /**
   * Forwards all nine providers, in the same order, to the constructor.
   */
  public static CaseCardViewModelFactory create(Provider<CommentLoader> repositoryProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<ForwardingStudyStore> eventLoggerProvider,
      Provider<ErrorCallback> dataProvider,
      Provider<ReportFactory> reportFactoryProvider,
      Provider<LikeInteractor> settingsProvider,
      Provider<FavoriteRepository> preferencesProvider,
      Provider<ShareGateway> networkProvider,
      Provider<ReportSync> syncProvider) {
    return new CaseCardViewModelFactory(repositoryProvider, analyticsProvider, eventLoggerProvider, dataProvider, reportFactoryProvider, settingsProvider, preferencesProvider, networkProvider, syncProvider);
  }

  /**
   * Sets only the constructor dependency; none of the fields that get injects are filled here.
   */
  public static CaseCardViewModel newInstance(CommentLoader repository) {
    return new CaseCardViewModel(repository);
  }

  @Override
  public CaseCardViewModel get() {
    // Construction must come first, because each following call writes into this instance.
    CaseCardViewModel instance = newInstance(repositoryProvider.get());
    // The first four values go through SkillcupViewModelInjector and the last four through
    // SkillCupCardViewModelInjector. The setter names differ from the provider names: for example,
    // the AnalyticsTracker lands in injectSkillcupEventSource.
    SkillcupViewModelInjector.injectSkillcupEventSource(instance, analyticsProvider.get());
    SkillcupViewModelInjector.injectSkillcupRepository(instance, eventLoggerProvider.get());
    SkillcupViewModelInjector.injectSkillcupTracker(instance, dataProvider.get());
    SkillcupViewModelInjector.injectSkillcupReportFactory(instance, reportFactoryProvider.get());
    SkillCupCardViewModelInjector.injectCardRepository(instance, settingsProvider.get());
    SkillCupCardViewModelInjector.injectCardProgress(instance, preferencesProvider.get());
    SkillCupCardViewModelInjector.injectCardAnalytics(instance, networkProvider.get());
    SkillCupCardViewModelInjector.injectCardStore(instance, syncProvider.get());
    return instance;
  }
}
