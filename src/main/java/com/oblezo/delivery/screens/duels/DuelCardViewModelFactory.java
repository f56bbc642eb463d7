/*
 * Builds a new DuelCardViewModel on each get call. The three constructor arguments come from their
 * providers through newInstance, and four more dependencies are then fetched and set on the built
 * instance through SkillcupViewModelInjector. Every provider is asked for a value on every get,
 * and the factory keeps none of the objects it builds. Construction must come first, because the
 * injector calls need the instance.
 */
package com.oblezo.delivery.screens.duels;

import app.engagement.AnalyticsTracker;
import app.engagement.FavoriteRepository;
import app.engagement.ForwardingStudyStore;
import app.engagement.ShareGateway;
import app.errors.ErrorCallback;
import likes.LikeInteractor;
import com.oblezo.delivery.common.android.SkillcupViewModelInjector;
import com.oblezo.domain.entity.reports.factory.ReportFactory;

import hk.d_2;

import kl.a_2;

public final class DuelCardViewModelFactory implements d_2<DuelCardViewModel> {
  /**
   * Despite its name, this provider supplies the ShareGateway passed as the first constructor
   * argument. The other provider fields also go by their types, not their names.
   */
  private final a_2<ShareGateway> duelsRepositoryProvider;

  private final a_2<LikeInteractor> statsProvider;

  private final a_2<FavoriteRepository> cardRepositoryProvider;

  private final a_2<AnalyticsTracker> trackerProvider;

  private final a_2<ForwardingStudyStore> settingsProvider;

  private final a_2<ErrorCallback> userProvider;

  private final a_2<ReportFactory> reportFactoryProvider;

  public DuelCardViewModelFactory(a_2<ShareGateway> duelsRepositoryProvider,
      a_2<LikeInteractor> statsProvider,
      a_2<FavoriteRepository> cardRepositoryProvider,
      a_2<AnalyticsTracker> trackerProvider, a_2<ForwardingStudyStore> settingsProvider,
      a_2<ErrorCallback> userProvider, a_2<ReportFactory> reportFactoryProvider) {
    this.duelsRepositoryProvider = duelsRepositoryProvider;
    this.statsProvider = statsProvider;
    this.cardRepositoryProvider = cardRepositoryProvider;
    this.trackerProvider = trackerProvider;
    this.settingsProvider = settingsProvider;
    this.userProvider = userProvider;
    this.reportFactoryProvider = reportFactoryProvider;
  }

  @Override
  public DuelCardViewModel get() {
    DuelCardViewModel instance = newInstance(duelsRepositoryProvider.get(), statsProvider.get(), cardRepositoryProvider.get());
    // The AnalyticsTracker goes to the event-source slot, the ForwardingStudyStore to the
    // repository slot and the ErrorCallback to the tracker slot. Each value is paired by type, not
    // by its field's name.
    SkillcupViewModelInjector.injectSkillcupEventSource(instance, trackerProvider.get());
    SkillcupViewModelInjector.injectSkillcupRepository(instance, settingsProvider.get());
    SkillcupViewModelInjector.injectSkillcupTracker(instance, userProvider.get());
    SkillcupViewModelInjector.injectSkillcupReportFactory(instance, reportFactoryProvider.get());
    return instance;
  }

  /**
   * Static entry that only forwards to the constructor; it reads none of the providers.
   */
  public static DuelCardViewModelFactory create(
      a_2<ShareGateway> duelsRepositoryProvider,
      a_2<LikeInteractor> statsProvider,
      a_2<FavoriteRepository> cardRepositoryProvider,
      a_2<AnalyticsTracker> trackerProvider, a_2<ForwardingStudyStore> settingsProvider,
      a_2<ErrorCallback> userProvider, a_2<ReportFactory> reportFactoryProvider) {
    return new DuelCardViewModelFactory(duelsRepositoryProvider, statsProvider, cardRepositoryProvider, trackerProvider, settingsProvider, userProvider, reportFactoryProvider);
  }

  /**
   * Builds the view model from ready values alone. The four injected dependencies stay unset until
   * get sets them.
   */
  public static DuelCardViewModel newInstance(ShareGateway duelsRepository,
      LikeInteractor statsInteractor, FavoriteRepository cardRepository) {
    return new DuelCardViewModel(duelsRepository, statsInteractor, cardRepository);
  }
}
