/*
 * Builds SingleCategoryViewModel instances for Dagger from seven providers. get() first constructs
 * the view model through newInstance with the training loader, share gateway and favorite
 * repository. It then passes four more dependencies to the instance through BaseViewModelInjector.
 * Every call to get() asks each provider again, so whether two view models share a dependency
 * depends on how those providers are scoped.
 */
package app.melmevio;

import com.oblezo.delivery.common.android.BaseViewModelInjector;
import com.oblezo.delivery.screens.training.category.SingleCategoryViewModel;
import com.oblezo.domain.entity.reports.factory.ReportFactory;

import app.errors.ErrorCallback;

import dagger.internal.Factory;

import app.engagement.AnalyticsTracker;
import app.engagement.FavoriteRepository;
import app.engagement.ForwardingStudyStore;
import app.engagement.ShareGateway;
import app.engagement.TrainingLoader;

import javax.inject.Provider;

/**
 * Field names follow the constructor parameters; the type of each Provider, not its name, says
 * what it supplies.
 */
public final class SingleCategoryViewModelFactory implements Factory<SingleCategoryViewModel> {
  private final Provider<TrainingLoader> trainingInteractorProvider;

  private final Provider<ShareGateway> shareInteractorProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<ForwardingStudyStore> studyStoreProvider;

  private final Provider<ErrorCallback> errorCallbackProvider;

  private final Provider<ReportFactory> reportFactoryProvider;

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public SingleCategoryViewModelFactory(Provider<TrainingLoader> trainingInteractorProvider,
      Provider<ShareGateway> shareInteractorProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<ForwardingStudyStore> studyStoreProvider,
      Provider<ErrorCallback> errorCallbackProvider,
      Provider<ReportFactory> reportFactoryProvider) {
    this.trainingInteractorProvider = trainingInteractorProvider;
    this.shareInteractorProvider = shareInteractorProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.studyStoreProvider = studyStoreProvider;
    this.errorCallbackProvider = errorCallbackProvider;
    this.reportFactoryProvider = reportFactoryProvider;
  }

  @Override
  public SingleCategoryViewModel get() {
    // Constructor dependencies come first, so the view model exists before any member injection
    // below.
    SingleCategoryViewModel singleCategoryViewModel = newInstance(trainingInteractorProvider.get(), shareInteractorProvider.get(), favoriteRepositoryProvider.get());
    // The four injector calls set members on the already-built instance: the analytics tracker
    // goes to injectEventSource, the study store to injectRepository, the error callback to
    // injectTracker and the report factory to injectReportFactory.
    BaseViewModelInjector.injectEventSource(singleCategoryViewModel, analyticsProvider.get());
    BaseViewModelInjector.injectRepository(singleCategoryViewModel, studyStoreProvider.get());
    BaseViewModelInjector.injectTracker(singleCategoryViewModel, errorCallbackProvider.get());
    BaseViewModelInjector.injectReportFactory(singleCategoryViewModel, reportFactoryProvider.get());
    return singleCategoryViewModel;
  }

  /**
   * Static alternative to the constructor, taking the same seven providers in the same order.
   */
  public static SingleCategoryViewModelFactory create(
      Provider<TrainingLoader> trainingInteractorProvider,
      Provider<ShareGateway> shareInteractorProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<ForwardingStudyStore> studyStoreProvider,
      Provider<ErrorCallback> errorCallbackProvider,
      Provider<ReportFactory> reportFactoryProvider) {
    return new SingleCategoryViewModelFactory(trainingInteractorProvider, shareInteractorProvider, favoriteRepositoryProvider, analyticsProvider, studyStoreProvider, errorCallbackProvider, reportFactoryProvider);
  }

  /**
   * Builds the view model with its constructor dependencies only; the four injector calls in get()
   * are not made for an instance built this way.
   */
  public static SingleCategoryViewModel newInstance(TrainingLoader trainingInteractor,
      ShareGateway shareInteractor, FavoriteRepository favoriteRepository) {
    return new SingleCategoryViewModel(trainingInteractor, shareInteractor, favoriteRepository);
  }
}
