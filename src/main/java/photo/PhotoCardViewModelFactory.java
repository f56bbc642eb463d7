/*
 * Builds PhotoCardViewModel instances for Dagger from eight providers. The view model is made with
 * its no-argument constructor, then get() sets eight dependencies on it: four through
 * BaseViewModelInjector, as in the category factory, and four through CardViewModelInjector. Each
 * provider is asked again on every get() call, so sharing between instances depends on provider
 * scoping.
 */
package photo;

import com.oblezo.delivery.common.android.BaseViewModelInjector;
import com.oblezo.delivery.common.android.CardViewModelInjector;
import com.oblezo.delivery.screens.photo.PhotoCardViewModel;
import com.oblezo.domain.entity.reports.factory.ReportFactory;

import app.errors.ErrorCallback;

import dagger.internal.Factory;

import app.engagement.AnalyticsTracker;
import app.engagement.FavoriteRepository;
import app.engagement.ForwardingStudyStore;
import app.engagement.ShareGateway;

import javax.inject.Provider;

import likes.LikeInteractor;

import app.reports.ReportSync;

/**
 * Which provider feeds which injector is fixed by the calls in get(), not by field names.
 */
public final class PhotoCardViewModelFactory implements Factory<PhotoCardViewModel> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<ForwardingStudyStore> studyStoreProvider;

  private final Provider<ErrorCallback> errorCallbackProvider;

  private final Provider<ReportFactory> reportFactoryProvider;

  private final Provider<LikeInteractor> likeInteractorProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  private final Provider<ShareGateway> shareInteractorProvider;

  private final Provider<ReportSync> reportSyncProvider;

  /**
   * Parameter order here is the order create() must pass them in.
   */
  public PhotoCardViewModelFactory(Provider<AnalyticsTracker> analyticsProvider,
      Provider<ForwardingStudyStore> studyStoreProvider,
      Provider<ErrorCallback> errorCallbackProvider,
      Provider<ReportFactory> reportFactoryProvider,
      Provider<LikeInteractor> likeInteractorProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<ShareGateway> shareInteractorProvider,
      Provider<ReportSync> reportSyncProvider) {
    this.analyticsProvider = analyticsProvider;
    this.studyStoreProvider = studyStoreProvider;
    this.errorCallbackProvider = errorCallbackProvider;
    this.reportFactoryProvider = reportFactoryProvider;
    this.likeInteractorProvider = likeInteractorProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.shareInteractorProvider = shareInteractorProvider;
    this.reportSyncProvider = reportSyncProvider;
  }

  @Override
  public PhotoCardViewModel get() {
    // Construction takes no dependencies, so every dependency of this view model arrives through
    // the injector calls below.
    PhotoCardViewModel photoCardViewModel = newInstance();
    // Base members are set before the card members: the analytics tracker goes to
    // injectEventSource, the study store to injectRepository, the error callback to injectTracker
    // and the report factory to injectReportFactory.
    BaseViewModelInjector.injectEventSource(photoCardViewModel, analyticsProvider.get());
    BaseViewModelInjector.injectRepository(photoCardViewModel, studyStoreProvider.get());
    BaseViewModelInjector.injectTracker(photoCardViewModel, errorCallbackProvider.get());
    BaseViewModelInjector.injectReportFactory(photoCardViewModel, reportFactoryProvider.get());
    // The card-level pairings are: like interactor to injectCardRepository, favorite repository to
    // injectCardProgress, share gateway to injectCardAnalytics and report sync to injectCardStore.
    CardViewModelInjector.injectCardRepository(photoCardViewModel, likeInteractorProvider.get());
    CardViewModelInjector.injectCardProgress(photoCardViewModel, favoriteRepositoryProvider.get());
    CardViewModelInjector.injectCardAnalytics(photoCardViewModel, shareInteractorProvider.get());
    CardViewModelInjector.injectCardStore(photoCardViewModel, reportSyncProvider.get());
    return photoCardViewModel;
  }

  public static PhotoCardViewModelFactory create(
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<ForwardingStudyStore> studyStoreProvider,
      Provider<ErrorCallback> errorCallbackProvider,
      Provider<ReportFactory> reportFactoryProvider,
      Provider<LikeInteractor> likeInteractorProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<ShareGateway> shareInteractorProvider,
      Provider<ReportSync> reportSyncProvider) {
    return new PhotoCardViewModelFactory(analyticsProvider, studyStoreProvider, errorCallbackProvider, reportFactoryProvider, likeInteractorProvider, favoriteRepositoryProvider, shareInteractorProvider, reportSyncProvider);
  }

  /**
   * Gives a bare instance; none of the eight injector calls in get() are made for it.
   */
  public static PhotoCardViewModel newInstance() {
    return new PhotoCardViewModel();
  }
}
