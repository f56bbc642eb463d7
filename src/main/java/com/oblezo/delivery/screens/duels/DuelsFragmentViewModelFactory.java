/*
 * Builds a DuelsFragmentViewModel from eight providers. Four of the values go to its constructor,
 * and the other four are then set through SkillcupViewModelInjector. Each call to get pulls one
 * value from every provider, builds the model, and injects the rest before returning it. The
 * static create method mirrors the constructor, and newInstance builds the model without the four
 * injected values.
 */
package com.oblezo.delivery.screens.duels;

import com.oblezo.delivery.common.android.SkillcupViewModelInjector;
import com.oblezo.domain.entity.reports.factory.ReportFactory;

import hk.d_2;

import app.engagement.AnalyticsTracker;
import app.engagement.DuelGameRepository;
import app.engagement.FavoriteRepository;
import app.engagement.ForwardingStudyStore;
import app.engagement.ShareGateway;

import kl.a_2;

import likes.LikeInteractor;

import app.errors.ErrorCallback;

public final class DuelsFragmentViewModelFactory implements d_2<DuelsFragmentViewModel> {
  /**
   * The provider field names don't follow their types. What counts is the constructor order:
   * LikeInteractor, FavoriteRepository, DuelGameRepository, ShareGateway. That order is how each
   * value reaches the view model's constructor.
   */
  private final a_2<LikeInteractor> apiProvider;

  private final a_2<FavoriteRepository> sessionProvider;

  private final a_2<DuelGameRepository> repositoryProvider;

  private final a_2<ShareGateway> cardsProvider;

  private final a_2<AnalyticsTracker> trackerProvider;

  private final a_2<ForwardingStudyStore> preferencesProvider;

  private final a_2<ErrorCallback> analyticsProvider;

  private final a_2<ReportFactory> reportFactoryProvider;

  public DuelsFragmentViewModelFactory(a_2<LikeInteractor> apiProvider,
      a_2<FavoriteRepository> sessionProvider, a_2<DuelGameRepository> repositoryProvider,
      a_2<ShareGateway> cardsProvider, a_2<AnalyticsTracker> trackerProvider,
      a_2<ForwardingStudyStore> preferencesProvider,
      a_2<ErrorCallback> analyticsProvider,
      a_2<ReportFactory> reportFactoryProvider) {
    this.apiProvider = apiProvider;
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
    this.cardsProvider = cardsProvider;
    this.trackerProvider = trackerProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
    this.reportFactoryProvider = reportFactoryProvider;
  }

  @Override
  public DuelsFragmentViewModel get() {
    // Constructor dependencies come first and the injected ones are set afterwards, so the view
    // model's constructor cannot use the event source, repository, tracker or report factory.
    DuelsFragmentViewModel instance = newInstance(apiProvider.get(), sessionProvider.get(), repositoryProvider.get(), cardsProvider.get());
    // Providers pair with injectors as follows: trackerProvider gives the event source,
    // preferencesProvider the repository, analyticsProvider the tracker, and reportFactoryProvider
    // the report factory.
    SkillcupViewModelInjector.injectSkillcupEventSource(instance, trackerProvider.get());
    SkillcupViewModelInjector.injectSkillcupRepository(instance, preferencesProvider.get());
    SkillcupViewModelInjector.injectSkillcupTracker(instance, analyticsProvider.get());
    SkillcupViewModelInjector.injectSkillcupReportFactory(instance, reportFactoryProvider.get());
    return instance;
  }

  public static DuelsFragmentViewModelFactory create(a_2<LikeInteractor> apiProvider,
      a_2<FavoriteRepository> sessionProvider, a_2<DuelGameRepository> repositoryProvider,
      a_2<ShareGateway> cardsProvider, a_2<AnalyticsTracker> trackerProvider,
      a_2<ForwardingStudyStore> preferencesProvider,
      a_2<ErrorCallback> analyticsProvider,
      a_2<ReportFactory> reportFactoryProvider) {
    return new DuelsFragmentViewModelFactory(apiProvider, sessionProvider, repositoryProvider, cardsProvider, trackerProvider, preferencesProvider, analyticsProvider, reportFactoryProvider);
  }

  /**
   * Makes none of the four injector calls that get makes, so the caller must set those values
   * itself.
   */
  public static DuelsFragmentViewModel newInstance(LikeInteractor api,
      FavoriteRepository session, DuelGameRepository repository, ShareGateway cards) {
    return new DuelsFragmentViewModel(api, session, repository, cards);
  }
}
