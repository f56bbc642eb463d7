/*
 * Builds a PushTokenSync through ServiceModule.provideTaskFlowInteractor from seven dependencies:
 * a WorkScheduler, a SyncAllInteractor, a PushNotificationHandler, a OneSignalInteractor, a
 * ProfileInteractor, a ForwardingStudyStore and an AnalyticsTracker. The handler is the type
 * ProgressUseCaseFactory produces. If that factory backs the handler provider, every get() here
 * also builds a new handler with its own six inputs.
 */
package app.di2;

import app.engagement.AnalyticsTracker;
import app.engagement.ForwardingStudyStore;
import app.engagement.ProfileInteractor;
import app.engagement.PushNotificationHandler;
import app.engagement.PushTokenSync;
import app.engagement.SyncAllInteractor;
import app.jobs.WorkScheduler;
import push.OneSignalInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProgressionUseCaseFactory implements Factory<PushTokenSync> {
  private final ServiceModule module;

  /**
   * Yields the WorkScheduler, the first argument; ProgressUseCaseFactory takes a WorkScheduler
   * too.
   */
  private final Provider<WorkScheduler> eventProvider;

  private final Provider<SyncAllInteractor> taskProvider;

  /**
   * Yields the PushNotificationHandler, fetched third and passed third.
   */
  private final Provider<PushNotificationHandler> progressUseCaseProvider;

  /**
   * Yields the OneSignalInteractor, passed fourth.
   */
  private final Provider<OneSignalInteractor> statisticsProvider;

  private final Provider<ProfileInteractor> reportProvider;

  /**
   * Yields the ForwardingStudyStore, passed sixth.
   */
  private final Provider<ForwardingStudyStore> scheduleProvider;

  private final Provider<AnalyticsTracker> summaryProvider;

  public ProgressionUseCaseFactory(ServiceModule module, Provider<WorkScheduler> eventProvider,
      Provider<SyncAllInteractor> taskProvider,
      Provider<PushNotificationHandler> progressUseCaseProvider,
      Provider<OneSignalInteractor> statisticsProvider,
      Provider<ProfileInteractor> reportProvider,
      Provider<ForwardingStudyStore> scheduleProvider,
      Provider<AnalyticsTracker> summaryProvider) {
    this.module = module;
    this.eventProvider = eventProvider;
    this.taskProvider = taskProvider;
    this.progressUseCaseProvider = progressUseCaseProvider;
    this.statisticsProvider = statisticsProvider;
    this.reportProvider = reportProvider;
    this.scheduleProvider = scheduleProvider;
    this.summaryProvider = summaryProvider;
  }

  public static ProgressionUseCaseFactory create(ServiceModule module,
      Provider<WorkScheduler> eventProvider, Provider<SyncAllInteractor> taskProvider,
      Provider<PushNotificationHandler> progressUseCaseProvider,
      Provider<OneSignalInteractor> statisticsProvider,
      Provider<ProfileInteractor> reportProvider,
      Provider<ForwardingStudyStore> scheduleProvider,
      Provider<AnalyticsTracker> summaryProvider) {
    return new ProgressionUseCaseFactory(module, eventProvider, taskProvider, progressUseCaseProvider, statisticsProvider, reportProvider, scheduleProvider, summaryProvider);
  }

  public static PushTokenSync provideProgressionUseCase(ServiceModule module, WorkScheduler event,
      SyncAllInteractor task, PushNotificationHandler progressUseCase,
      OneSignalInteractor statistics, ProfileInteractor report, ForwardingStudyStore schedule,
      AnalyticsTracker summary) {
    // Arguments keep this method's parameter order; all seven types differ, so a misordering that
    // doesn't fit the module fails to compile. A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideTaskFlowInteractor(event, task, progressUseCase, statistics, report, schedule, summary));
  }

  @Override
  public PushTokenSync get() {
    // Each call resolves all seven providers before the module runs, so one failing provider
    // prevents the build.
    return provideProgressionUseCase(module, eventProvider.get(), taskProvider.get(), progressUseCaseProvider.get(), statisticsProvider.get(), reportProvider.get(), scheduleProvider.get(), summaryProvider.get());
  }
}
