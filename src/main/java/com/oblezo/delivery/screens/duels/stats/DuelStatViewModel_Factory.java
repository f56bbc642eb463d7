/*
 * Builds DuelStatViewModel instances from five held sources. get creates the view model with a
 * DuelGameRepository through newInstance, then passes the tracker, store, error callback and
 * report factory to four SkillcupViewModelInjector methods in turn. Each get call reads every
 * source again. create is a static alternative to the constructor.
 */
package com.oblezo.delivery.screens.duels.stats;

import com.oblezo.delivery.common.android.SkillcupViewModelInjector;
import com.oblezo.domain.entity.reports.factory.ReportFactory;

import app.engagement.AnalyticsTracker;
import app.engagement.DuelGameRepository;
import app.engagement.ForwardingStudyStore;

import app.errors.ErrorCallback;

import hk.d_2;

import kl.a_2;

public final class DuelStatViewModel_Factory implements d_2<DuelStatViewModel> {
  private final a_2<DuelGameRepository> statsRepositoryProvider;

  private final a_2<AnalyticsTracker> sessionProvider;

  private final a_2<ForwardingStudyStore> navigatorProvider;

  private final a_2<ErrorCallback> resourcesProvider;

  private final a_2<ReportFactory> reportFactoryProvider;

  public DuelStatViewModel_Factory(
      a_2<DuelGameRepository> statsRepositoryProvider,
      a_2<AnalyticsTracker> sessionProvider, a_2<ForwardingStudyStore> navigatorProvider,
      a_2<ErrorCallback> resourcesProvider,
      a_2<ReportFactory> reportFactoryProvider) {
    this.statsRepositoryProvider = statsRepositoryProvider;
    this.sessionProvider = sessionProvider;
    this.navigatorProvider = navigatorProvider;
    this.resourcesProvider = resourcesProvider;
    this.reportFactoryProvider = reportFactoryProvider;
  }

  public static DuelStatViewModel_Factory create(
      a_2<DuelGameRepository> statsRepositoryProvider,
      a_2<AnalyticsTracker> sessionProvider, a_2<ForwardingStudyStore> navigatorProvider,
      a_2<ErrorCallback> resourcesProvider,
      a_2<ReportFactory> reportFactoryProvider) {
    return new DuelStatViewModel_Factory(statsRepositoryProvider, sessionProvider, navigatorProvider, resourcesProvider, reportFactoryProvider);
  }

  /**
   * Takes only the repository; the other four dependencies reach the view model only through the
   * injector calls in get.
   */
  public static DuelStatViewModel newInstance(DuelGameRepository statsRepository) {
    return new DuelStatViewModel(statsRepository);
  }

  @Override
  public DuelStatViewModel get() {
    DuelStatViewModel instance = newInstance(statsRepositoryProvider.get());
    // Sources map to injectors by type, not by field name: the AnalyticsTracker source feeds the
    // event-source injector, the ForwardingStudyStore source the repository injector and the
    // ErrorCallback source the tracker injector.
    SkillcupViewModelInjector.injectSkillcupEventSource(instance, sessionProvider.get());
    SkillcupViewModelInjector.injectSkillcupRepository(instance, navigatorProvider.get());
    SkillcupViewModelInjector.injectSkillcupTracker(instance, resourcesProvider.get());
    SkillcupViewModelInjector.injectSkillcupReportFactory(instance, reportFactoryProvider.get());
    return instance;
  }
}
