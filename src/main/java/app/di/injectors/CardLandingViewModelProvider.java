/*
 * Builds CardLandingViewModel instances for the dependency graph. The constructor, or create(),
 * captures eight a_2 fields. Each get() call makes a new view model with the no-argument
 * constructor, then calls get() on every field and hands the results to BaseViewModelInjector and
 * CardViewModelInjector. Nothing is cached, so each get() returns a distinct view model.
 */
package app.di.injectors;

import com.oblezo.delivery.common.android.BaseViewModelInjector;
import com.oblezo.delivery.common.android.CardViewModelInjector;
import com.oblezo.delivery.screens.CardLandingViewModel;
import com.oblezo.domain.entity.reports.factory.ReportFactory;

import app.engagement.AnalyticsTracker;
import app.engagement.FavoriteRepository;
import app.engagement.ForwardingStudyStore;
import app.engagement.ShareGateway;

import app.errors.ErrorCallback;

import hk.d_2;

import kl.a_2;

import likes.LikeInteractor;

import app.reports.ReportSync;

public final class CardLandingViewModelProvider implements d_2<CardLandingViewModel> {
  /**
   * Field names do not match the types they hold; this one holds LikeInteractor. The wiring in
   * get() goes by type, so read the generic type rather than the name.
   */
  private final a_2<LikeInteractor> analyticsTracker;

  private final a_2<AnalyticsTracker> appConfig;

  private final a_2<FavoriteRepository> contentRepository;

  private final a_2<ShareGateway> networkState;

  private final a_2<ForwardingStudyStore> userRepository;

  private final a_2<ErrorCallback> sessionManager;

  private final a_2<ReportFactory> reportFactory;

  private final a_2<ReportSync> resourceProvider;

  /**
   * Parameter order differs from field declaration order, and create() forwards in this same
   * order, so callers must follow the constructor's order.
   */
  public CardLandingViewModelProvider(a_2<AnalyticsTracker> appConfig,
      a_2<ForwardingStudyStore> userRepository, a_2<ErrorCallback> sessionManager,
      a_2<ReportFactory> reportFactory, a_2<LikeInteractor> analyticsTracker,
      a_2<FavoriteRepository> contentRepository, a_2<ShareGateway> networkState,
      a_2<ReportSync> resourceProvider) {
    this.appConfig = appConfig;
    this.userRepository = userRepository;
    this.sessionManager = sessionManager;
    this.reportFactory = reportFactory;
    this.analyticsTracker = analyticsTracker;
    this.contentRepository = contentRepository;
    this.networkState = networkState;
    this.resourceProvider = resourceProvider;
  }

  public static CardLandingViewModelProvider create(a_2<AnalyticsTracker> appConfig,
      a_2<ForwardingStudyStore> userRepository, a_2<ErrorCallback> sessionManager,
      a_2<ReportFactory> reportFactory, a_2<LikeInteractor> analyticsTracker,
      a_2<FavoriteRepository> contentRepository, a_2<ShareGateway> networkState,
      a_2<ReportSync> resourceProvider) {
    return new CardLandingViewModelProvider(appConfig, userRepository, sessionManager, reportFactory, analyticsTracker, contentRepository, networkState, resourceProvider);
  }

  /**
   * Returns a bare instance; all eight dependencies are set afterwards by get().
   */
  public static CardLandingViewModel newViewModel() {
    return new CardLandingViewModel();
  }

  @Override
  public CardLandingViewModel get() {
    CardLandingViewModel instance = newViewModel();
    // The four BaseViewModelInjector calls set the base dependencies, then the four
    // CardViewModelInjector calls set the card ones; each field's get() runs once per view model.
    BaseViewModelInjector.injectEventSource(instance, appConfig.get());
    BaseViewModelInjector.injectRepository(instance, userRepository.get());
    BaseViewModelInjector.injectTracker(instance, sessionManager.get());
    BaseViewModelInjector.injectReportFactory(instance, reportFactory.get());
    CardViewModelInjector.injectCardRepository(instance, analyticsTracker.get());
    CardViewModelInjector.injectCardProgress(instance, contentRepository.get());
    CardViewModelInjector.injectCardAnalytics(instance, networkState.get());
    CardViewModelInjector.injectCardStore(instance, resourceProvider.get());
    return instance;
  }
}
