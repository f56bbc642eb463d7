/*
 * Builds TestCardViewModel instances for the dependency graph. Each get() call creates a bare view
 * model, then fills eight fields from the stored a_2 providers: four through
 * SkillcupViewModelInjector and four through SkillCupCardViewModelInjector. Every provider is
 * asked once per view model, and the instance is returned only after all eight are set.
 */
package com.oblezo.delivery.screens.test;

import com.oblezo.delivery.common.android.SkillCupCardViewModelInjector;
import com.oblezo.delivery.common.android.SkillcupViewModelInjector;
import com.oblezo.domain.entity.reports.factory.ReportFactory;

import app.engagement.AnalyticsTracker;
import app.engagement.FavoriteRepository;
import app.engagement.ForwardingStudyStore;
import app.engagement.ShareGateway;
import app.errors.ErrorCallback;
import app.reports.ReportSync;

import hk.d_2;

import kl.a_2;

import likes.LikeInteractor;

public final class TestCardViewModelFactory implements d_2<TestCardViewModel> {
  /**
   * Match each field by its type argument, not its name; this one supplies the AnalyticsTracker
   * injected as the event source.
   */
  private final a_2<AnalyticsTracker> cardsProvider;

  private final a_2<ForwardingStudyStore> resultsProvider;

  private final a_2<ErrorCallback> sessionProvider;

  private final a_2<ReportFactory> reportFactory;

  private final a_2<LikeInteractor> progressProvider;

  private final a_2<FavoriteRepository> storageProvider;

  private final a_2<ShareGateway> settingsProvider;

  private final a_2<ReportSync> analyticsProvider;

  /**
   * Only stores the providers; nothing is fetched from them until get() runs.
   */
  public TestCardViewModelFactory(a_2<AnalyticsTracker> cardsProvider,
      a_2<ForwardingStudyStore> resultsProvider, a_2<ErrorCallback> sessionProvider,
      a_2<ReportFactory> reportFactory, a_2<LikeInteractor> progressProvider,
      a_2<FavoriteRepository> storageProvider, a_2<ShareGateway> settingsProvider,
      a_2<ReportSync> analyticsProvider) {
    this.cardsProvider = cardsProvider;
    this.resultsProvider = resultsProvider;
    this.sessionProvider = sessionProvider;
    this.reportFactory = reportFactory;
    this.progressProvider = progressProvider;
    this.storageProvider = storageProvider;
    this.settingsProvider = settingsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Static shortcut to the constructor, taking the same eight providers in the same order.
   */
  public static TestCardViewModelFactory create(a_2<AnalyticsTracker> cardsProvider,
      a_2<ForwardingStudyStore> resultsProvider, a_2<ErrorCallback> sessionProvider,
      a_2<ReportFactory> reportFactory, a_2<LikeInteractor> progressProvider,
      a_2<FavoriteRepository> storageProvider, a_2<ShareGateway> settingsProvider,
      a_2<ReportSync> analyticsProvider) {
    return new TestCardViewModelFactory(cardsProvider, resultsProvider, sessionProvider, reportFactory, progressProvider, storageProvider, settingsProvider, analyticsProvider);
  }

  /**
   * Returns a view model with no dependencies set; get() is the path that fills them in.
   */
  public static TestCardViewModel newInstance() {
    return new TestCardViewModel();
  }

  @Override
  public TestCardViewModel get() {
    TestCardViewModel instance = newInstance();
    // Each line pairs a provider's type with an injector method, e.g. the LikeInteractor from
    // progressProvider becomes the card repository and the ReportSync from analyticsProvider
    // becomes the card store.
    SkillcupViewModelInjector.injectSkillcupEventSource(instance, cardsProvider.get());
    SkillcupViewModelInjector.injectSkillcupRepository(instance, resultsProvider.get());
    SkillcupViewModelInjector.injectSkillcupTracker(instance, sessionProvider.get());
    SkillcupViewModelInjector.injectSkillcupReportFactory(instance, reportFactory.get());
    SkillCupCardViewModelInjector.injectCardRepository(instance, progressProvider.get());
    SkillCupCardViewModelInjector.injectCardProgress(instance, storageProvider.get());
    SkillCupCardViewModelInjector.injectCardAnalytics(instance, settingsProvider.get());
    SkillCupCardViewModelInjector.injectCardStore(instance, analyticsProvider.get());
    return instance;
  }
}
