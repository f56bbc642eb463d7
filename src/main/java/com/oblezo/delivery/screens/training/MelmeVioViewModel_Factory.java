/*
 * Builds MelmeVioViewModel instances for injection. get takes a TrainingLoader and a
 * ReportRepository from their providers for the constructor. It then takes four more values and
 * hands each to a BaseViewModelInjector method on the new instance, so the object is complete only
 * once get returns. create does the same as the constructor, and newInstance builds the view model
 * without any of those injections.
 */
package com.oblezo.delivery.screens.training;

import com.oblezo.delivery.common.android.BaseViewModelInjector;
import com.oblezo.domain.entity.reports.factory.ReportFactory;

import hk.d_2;

import app.engagement.AnalyticsTracker;
import app.engagement.ForwardingStudyStore;
import app.engagement.TrainingLoader;

import app.errors.ErrorCallback;
import app.report.ReportRepository;

import kl.a_2;

public final class MelmeVioViewModel_Factory implements d_2<MelmeVioViewModel> {
  /**
   * Field names do not match the types they carry, and the wiring in get follows the types. For
   * example, repositoryProvider holds the AnalyticsTracker that becomes the event source, and
   * analyticsProvider holds the ErrorCallback passed to injectTracker.
   */
  private final a_2<TrainingLoader> trainingInteractorProvider;

  private final a_2<ReportRepository> userProvider;

  private final a_2<AnalyticsTracker> repositoryProvider;

  private final a_2<ForwardingStudyStore> settingsProvider;

  private final a_2<ErrorCallback> analyticsProvider;

  private final a_2<ReportFactory> reportFactoryProvider;

  public MelmeVioViewModel_Factory(a_2<TrainingLoader> trainingInteractorProvider,
      a_2<ReportRepository> userProvider, a_2<AnalyticsTracker> repositoryProvider,
      a_2<ForwardingStudyStore> settingsProvider, a_2<ErrorCallback> analyticsProvider,
      a_2<ReportFactory> reportFactoryProvider) {
    this.trainingInteractorProvider = trainingInteractorProvider;
    this.userProvider = userProvider;
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.analyticsProvider = analyticsProvider;
    this.reportFactoryProvider = reportFactoryProvider;
  }

  @Override
  public MelmeVioViewModel get() {
    MelmeVioViewModel instance = newInstance(trainingInteractorProvider.get(), userProvider.get());
    BaseViewModelInjector.injectEventSource(instance, repositoryProvider.get());
    BaseViewModelInjector.injectRepository(instance, settingsProvider.get());
    BaseViewModelInjector.injectTracker(instance, analyticsProvider.get());
    BaseViewModelInjector.injectReportFactory(instance, reportFactoryProvider.get());
    return instance;
  }

  public static MelmeVioViewModel_Factory create(
      a_2<TrainingLoader> trainingInteractorProvider,
      a_2<ReportRepository> userProvider, a_2<AnalyticsTracker> repositoryProvider,
      a_2<ForwardingStudyStore> settingsProvider, a_2<ErrorCallback> analyticsProvider,
      a_2<ReportFactory> reportFactoryProvider) {
    return new MelmeVioViewModel_Factory(trainingInteractorProvider, userProvider, repositoryProvider, settingsProvider, analyticsProvider, reportFactoryProvider);
  }

  /**
   * Callers using this directly must run the four BaseViewModelInjector steps themselves, as get
   * does.
   */
  public static MelmeVioViewModel newInstance(TrainingLoader trainingInteractor,
      ReportRepository user) {
    return new MelmeVioViewModel(trainingInteractor, user);
  }
}
