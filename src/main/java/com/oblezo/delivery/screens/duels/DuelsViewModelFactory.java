/*
 * Creates a new DuelsViewModel on every get call from the DuelGameRepository provider, then sets
 * four shared view-model dependencies on it through SkillcupViewModelInjector. Each get asks every
 * provider for a value and keeps nothing between calls. The instance must exist before the
 * injector calls run, so newInstance comes first.
 */
package com.oblezo.delivery.screens.duels;

import app.engagement.AnalyticsTracker;
import app.engagement.DuelGameRepository;
import app.engagement.ForwardingStudyStore;
import app.errors.ErrorCallback;
import com.oblezo.delivery.common.android.SkillcupViewModelInjector;
import com.oblezo.domain.entity.reports.factory.ReportFactory;

import hk.d_2;

import kl.a_2;

public final class DuelsViewModelFactory implements d_2<DuelsViewModel> {
  private final a_2<DuelGameRepository> duelsRepositoryProvider;

  private final a_2<AnalyticsTracker> trackerProvider;

  private final a_2<ForwardingStudyStore> settingsProvider;

  private final a_2<ErrorCallback> userProvider;

  private final a_2<ReportFactory> reportFactoryProvider;

  public DuelsViewModelFactory(
      a_2<DuelGameRepository> duelsRepositoryProvider,
      a_2<AnalyticsTracker> trackerProvider,
      a_2<ForwardingStudyStore> settingsProvider,
      a_2<ErrorCallback> userProvider,
      a_2<ReportFactory> reportFactoryProvider) {
    this.duelsRepositoryProvider = duelsRepositoryProvider;
    this.trackerProvider = trackerProvider;
    this.settingsProvider = settingsProvider;
    this.userProvider = userProvider;
    this.reportFactoryProvider = reportFactoryProvider;
  }

  @Override
  public DuelsViewModel get() {
    DuelsViewModel instance = newInstance(duelsRepositoryProvider.get());
    // Values are paired by type: the tracker provider feeds the event source, the settings
    // provider feeds the repository, and the ErrorCallback from userProvider feeds the tracker
    // slot.
    SkillcupViewModelInjector.injectSkillcupEventSource(instance, trackerProvider.get());
    SkillcupViewModelInjector.injectSkillcupRepository(instance, settingsProvider.get());
    SkillcupViewModelInjector.injectSkillcupTracker(instance, userProvider.get());
    SkillcupViewModelInjector.injectSkillcupReportFactory(instance, reportFactoryProvider.get());
    return instance;
  }

  /**
   * Only wraps the constructor; no provider is read until get runs.
   */
  public static DuelsViewModelFactory create(a_2<DuelGameRepository> duelsRepositoryProvider,
      a_2<AnalyticsTracker> trackerProvider, a_2<ForwardingStudyStore> settingsProvider,
      a_2<ErrorCallback> userProvider, a_2<ReportFactory> reportFactoryProvider) {
    return new DuelsViewModelFactory(duelsRepositoryProvider, trackerProvider, settingsProvider, userProvider, reportFactoryProvider);
  }

  /**
   * Sets only the repository. The other four dependencies stay unset unless get, or some other
   * caller, injects them.
   */
  public static DuelsViewModel newInstance(DuelGameRepository duelsRepository) {
    return new DuelsViewModel(duelsRepository);
  }
}
