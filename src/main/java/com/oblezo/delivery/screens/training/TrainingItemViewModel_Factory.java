/*
 * Builds TrainingItemViewModel instances for injection. get passes a ReportSync, a
 * FavoriteRepository, a TrainingLoader and a ShareGateway to the constructor in that order. It
 * then sets four more dependencies on the new instance through BaseViewModelInjector. Every call
 * to get runs the whole sequence, and create just wraps the constructor.
 */
package com.oblezo.delivery.screens.training;

import com.oblezo.delivery.common.android.BaseViewModelInjector;
import com.oblezo.domain.entity.reports.factory.ReportFactory;

import hk.d_2;

import app.engagement.AnalyticsTracker;
import app.engagement.FavoriteRepository;
import app.engagement.ForwardingStudyStore;
import app.engagement.ShareGateway;
import app.engagement.TrainingLoader;

import app.errors.ErrorCallback;
import app.reports.ReportSync;

import kl.a_2;

public final class TrainingItemViewModel_Factory implements d_2<TrainingItemViewModel> {
  /**
   * Field names do not describe their contents. viewModelFactoryProvider yields a ShareGateway,
   * analyticsProvider the AnalyticsTracker used as event source, and resourceProvider the
   * ErrorCallback passed to injectTracker.
   */
  private final a_2<ReportSync> repositoryProvider;

  private final a_2<FavoriteRepository> trainingProvider;

  private final a_2<TrainingLoader> interactorProvider;

  private final a_2<ShareGateway> viewModelFactoryProvider;

  private final a_2<AnalyticsTracker> analyticsProvider;

  private final a_2<ForwardingStudyStore> settingsProvider;

  private final a_2<ErrorCallback> resourceProvider;

  private final a_2<ReportFactory> reportFactoryProvider;

  public TrainingItemViewModel_Factory(a_2<ReportSync> repositoryProvider,
      a_2<FavoriteRepository> trainingProvider, a_2<TrainingLoader> interactorProvider,
      a_2<ShareGateway> viewModelFactoryProvider,
      a_2<AnalyticsTracker> analyticsProvider, a_2<ForwardingStudyStore> settingsProvider,
      a_2<ErrorCallback> resourceProvider, a_2<ReportFactory> reportFactoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.trainingProvider = trainingProvider;
    this.interactorProvider = interactorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.settingsProvider = settingsProvider;
    this.resourceProvider = resourceProvider;
    this.reportFactoryProvider = reportFactoryProvider;
  }

  @Override
  public TrainingItemViewModel get() {
    // The four constructor arguments are resolved before any injection, so the injected members
    // are not yet set while the constructor runs.
    TrainingItemViewModel instance = newInstance(repositoryProvider.get(), trainingProvider.get(), interactorProvider.get(), viewModelFactoryProvider.get());
    BaseViewModelInjector.injectEventSource(instance, analyticsProvider.get());
    BaseViewModelInjector.injectRepository(instance, settingsProvider.get());
    BaseViewModelInjector.injectTracker(instance, resourceProvider.get());
    BaseViewModelInjector.injectReportFactory(instance, reportFactoryProvider.get());
    return instance;
  }

  public static TrainingItemViewModel_Factory create(
      a_2<ReportSync> repositoryProvider, a_2<FavoriteRepository> trainingProvider,
      a_2<TrainingLoader> interactorProvider, a_2<ShareGateway> viewModelFactoryProvider,
      a_2<AnalyticsTracker> analyticsProvider, a_2<ForwardingStudyStore> settingsProvider,
      a_2<ErrorCallback> resourceProvider, a_2<ReportFactory> reportFactoryProvider) {
    return new TrainingItemViewModel_Factory(repositoryProvider, trainingProvider, interactorProvider, viewModelFactoryProvider, analyticsProvider, settingsProvider, resourceProvider, reportFactoryProvider);
  }

  /**
   * Returns a view model with only its constructor arguments; the event source, repository,
   * tracker and report factory stay unset until injected.
   */
  public static TrainingItemViewModel newInstance(ReportSync repository,
      FavoriteRepository training, TrainingLoader interactor, ShareGateway viewModelFactory) {
    return new TrainingItemViewModel(repository, training, interactor, viewModelFactory);
  }
}
