/*
 * Dagger Factory that builds a newly wired ExamCardViewModel on every get call. Only the card
 * repository goes in through the constructor via provideViewModel. The other eight dependencies
 * are fetched from their providers and set afterwards through two injector helpers: first the four
 * base view-model members, then the four card view-model members. Each get call asks every
 * provider again, so the view model receives whatever each provider hands out at that moment.
 */
package com.oblezo.delivery.screens.exam;

import com.oblezo.delivery.common.android.SkillCupCardViewModelInjector;
import com.oblezo.delivery.common.android.SkillcupViewModelInjector;
import com.oblezo.domain.entity.reports.factory.ReportFactory;

import dagger.internal.Factory;

import app.engagement.AnalyticsTracker;
import app.engagement.CardRepository;
import app.engagement.FavoriteRepository;
import app.engagement.ForwardingStudyStore;
import app.engagement.ShareGateway;
import app.errors.ErrorCallback;
import likes.LikeInteractor;
import app.reports.ReportSync;

public final class ExamCardViewModelFactory implements Factory<ExamCardViewModel> {
  /**
   * Field names do not match the types they supply; for example, settingsProvider yields a
   * LikeInteractor. get wires dependencies by field, so go by the type, not the name, when
   * changing one.
   */
  private final kl.a_2<CardRepository> cardUseCaseProvider;

  private final kl.a_2<AnalyticsTracker> analyticsProvider;

  private final kl.a_2<ForwardingStudyStore> cardRepositoryProvider;

  private final kl.a_2<ErrorCallback> trackerProvider;

  private final kl.a_2<ReportFactory> reportFactoryProvider;

  private final kl.a_2<LikeInteractor> settingsProvider;

  private final kl.a_2<FavoriteRepository> resourcesProvider;

  private final kl.a_2<ShareGateway> userProvider;

  private final kl.a_2<ReportSync> networkProvider;

  public ExamCardViewModelFactory(kl.a_2<CardRepository> cardUseCaseProvider,
      kl.a_2<AnalyticsTracker> analyticsProvider,
      kl.a_2<ForwardingStudyStore> cardRepositoryProvider,
      kl.a_2<ErrorCallback> trackerProvider, kl.a_2<ReportFactory> reportFactoryProvider,
      kl.a_2<LikeInteractor> settingsProvider, kl.a_2<FavoriteRepository> resourcesProvider,
      kl.a_2<ShareGateway> userProvider, kl.a_2<ReportSync> networkProvider) {
    this.cardUseCaseProvider = cardUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.cardRepositoryProvider = cardRepositoryProvider;
    this.trackerProvider = trackerProvider;
    this.reportFactoryProvider = reportFactoryProvider;
    this.settingsProvider = settingsProvider;
    this.resourcesProvider = resourcesProvider;
    this.userProvider = userProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public ExamCardViewModel get() {
    // Construction must come before the setter injections, because each injector writes into an
    // existing instance.
    ExamCardViewModel instance = provideViewModel(cardUseCaseProvider.get());
    SkillcupViewModelInjector.injectSkillcupEventSource(instance, analyticsProvider.get());
    SkillcupViewModelInjector.injectSkillcupRepository(instance, cardRepositoryProvider.get());
    SkillcupViewModelInjector.injectSkillcupTracker(instance, trackerProvider.get());
    SkillcupViewModelInjector.injectSkillcupReportFactory(instance, reportFactoryProvider.get());
    // These four card-level injections follow the four base ones, and each takes its value from
    // its own provider.
    SkillCupCardViewModelInjector.injectCardRepository(instance, settingsProvider.get());
    SkillCupCardViewModelInjector.injectCardProgress(instance, resourcesProvider.get());
    SkillCupCardViewModelInjector.injectCardAnalytics(instance, userProvider.get());
    SkillCupCardViewModelInjector.injectCardStore(instance, networkProvider.get());
    return instance;
  }

  /**
   * Takes the same nine providers in the same order as the constructor.
   */
  public static ExamCardViewModelFactory create(kl.a_2<CardRepository> cardUseCaseProvider,
      kl.a_2<AnalyticsTracker> analyticsProvider,
      kl.a_2<ForwardingStudyStore> cardRepositoryProvider,
      kl.a_2<ErrorCallback> trackerProvider, kl.a_2<ReportFactory> reportFactoryProvider,
      kl.a_2<LikeInteractor> settingsProvider, kl.a_2<FavoriteRepository> resourcesProvider,
      kl.a_2<ShareGateway> userProvider, kl.a_2<ReportSync> networkProvider) {
    return new ExamCardViewModelFactory(cardUseCaseProvider, analyticsProvider, cardRepositoryProvider, trackerProvider, reportFactoryProvider, settingsProvider, resourcesProvider, userProvider, networkProvider);
  }

  /**
   * Builds an ExamCardViewModel from a card repository alone; none of the injected members are set
   * on it.
   */
  public static ExamCardViewModel provideViewModel(CardRepository cardUseCase) {
    return new ExamCardViewModel(cardUseCase);
  }
}
