/*
 * A Dagger factory that builds ShortCategoriesViewModel from a TrainingLoader and then hands it
 * four more dependencies through SkillcupViewModelInjector. Each get call resolves all five
 * providers and returns a new view model.
 */
package app.ui.categories;

import com.oblezo.delivery.common.android.SkillcupViewModelInjector;
import com.oblezo.delivery.screens.training.shortcategories.ShortCategoriesViewModel;
import com.oblezo.domain.entity.reports.factory.ReportFactory;

import dagger.internal.Factory;

import app.engagement.AnalyticsTracker;
import app.engagement.ForwardingStudyStore;
import app.engagement.TrainingLoader;
import app.errors.ErrorCallback;

import javax.inject.Provider;

public final class ShortCategoriesViewModelFactory implements Factory<ShortCategoriesViewModel> {
  private final Provider<TrainingLoader> viewModelProvider;

  private final Provider<AnalyticsTracker> eventTracker;

  private final Provider<ForwardingStudyStore> eventHubInteractor;

  private final Provider<ErrorCallback> dataProvider;

  private final Provider<ReportFactory> reportFactory;

  public ShortCategoriesViewModelFactory(Provider<TrainingLoader> viewModelProvider,
      Provider<AnalyticsTracker> eventTracker, Provider<ForwardingStudyStore> eventHubInteractor,
      Provider<ErrorCallback> dataProvider, Provider<ReportFactory> reportFactory) {
    this.viewModelProvider = viewModelProvider;
    this.eventTracker = eventTracker;
    this.eventHubInteractor = eventHubInteractor;
    this.dataProvider = dataProvider;
    this.reportFactory = reportFactory;
  }

  @Override
  public ShortCategoriesViewModel get() {
    // Only the TrainingLoader goes through the constructor. The other dependencies arrive
    // afterwards, so they are not present while the view model is being constructed.
    ShortCategoriesViewModel instance = newInstance(viewModelProvider.get());
    // Field names and injector methods do not pair up by name. The AnalyticsTracker goes to
    // injectSkillcupEventSource, the ForwardingStudyStore to injectSkillcupRepository and the
    // ErrorCallback to injectSkillcupTracker, so match them by type when changing this code.
    SkillcupViewModelInjector.injectSkillcupEventSource(instance, eventTracker.get());
    SkillcupViewModelInjector.injectSkillcupRepository(instance, eventHubInteractor.get());
    SkillcupViewModelInjector.injectSkillcupTracker(instance, dataProvider.get());
    SkillcupViewModelInjector.injectSkillcupReportFactory(instance, reportFactory.get());
    return instance;
  }

  public static ShortCategoriesViewModelFactory create(
      Provider<TrainingLoader> viewModelProvider, Provider<AnalyticsTracker> eventTracker,
      Provider<ForwardingStudyStore> eventHubInteractor, Provider<ErrorCallback> dataProvider,
      Provider<ReportFactory> reportFactory) {
    return new ShortCategoriesViewModelFactory(viewModelProvider, eventTracker, eventHubInteractor, dataProvider, reportFactory);
  }

  /**
   * Builds the view model with only its constructor dependency and, unlike get, never calls
   * SkillcupViewModelInjector.
   */
  public static ShortCategoriesViewModel newInstance(TrainingLoader viewModelProvider) {
    return new ShortCategoriesViewModel(viewModelProvider);
  }
}
