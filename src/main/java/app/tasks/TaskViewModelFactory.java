/*
 * Dagger factory that builds a TaskViewModel. get takes one value from each provider, passes the
 * first three to the constructor, then sets four more dependencies through ViewModelInjector. The
 * injector calls can only run after construction because they write into the finished instance.
 * Every get call asks all seven providers again, so whether dependencies are shared between view
 * models depends on how those providers are scoped.
 */
package app.tasks;

import com.oblezo.delivery.common.android.ViewModelInjector;
import com.oblezo.delivery.screens.tasks.TaskViewModel;
import com.oblezo.domain.entity.reports.factory.ReportFactory;

import app.engagement.AnalyticsTracker;
import app.engagement.FeedRepository;
import app.engagement.ForwardingStudyStore;
import app.engagement.TaskSyncRepository;
import app.engagement.TrainingLoader;
import app.errors.ErrorCallback;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskViewModelFactory implements Factory<TaskViewModel> {

  private final Provider<TaskSyncRepository> taskRepository;

  private final Provider<FeedRepository> courseRepository;

  private final Provider<TrainingLoader> progressRepository;

  /**
   * Supplies the AnalyticsTracker that get passes to injectEventSource.
   */
  private final Provider<AnalyticsTracker> reportProvider;

  /**
   * Supplies the ForwardingStudyStore that get passes to injectRepository.
   */
  private final Provider<ForwardingStudyStore> settingsProvider;

  /**
   * Supplies the ErrorCallback that get passes to injectTracker.
   */
  private final Provider<ErrorCallback> analyticsProvider;

  private final Provider<ReportFactory> reportFactory;


  public TaskViewModelFactory(
      Provider<TaskSyncRepository> taskRepository,
      Provider<FeedRepository> courseRepository,
      Provider<TrainingLoader> progressRepository,
      Provider<AnalyticsTracker> reportProvider,
      Provider<ForwardingStudyStore> settingsProvider,
      Provider<ErrorCallback> analyticsProvider,
      Provider<ReportFactory> reportFactory) {
    this.taskRepository = taskRepository;
    this.courseRepository = courseRepository;
    this.progressRepository = progressRepository;
    this.reportProvider = reportProvider;
    this.settingsProvider = settingsProvider;
    this.analyticsProvider = analyticsProvider;
    this.reportFactory = reportFactory;
  }

  /**
   * Static equivalent of the constructor, with the same argument order.
   */
  public static TaskViewModelFactory create(
      Provider<TaskSyncRepository> taskRepository,
      Provider<FeedRepository> courseRepository,
      Provider<TrainingLoader> progressRepository,
      Provider<AnalyticsTracker> reportProvider,
      Provider<ForwardingStudyStore> settingsProvider,
      Provider<ErrorCallback> analyticsProvider,
      Provider<ReportFactory> reportFactory) {
    return new TaskViewModelFactory(taskRepository, courseRepository, progressRepository,
        reportProvider, settingsProvider, analyticsProvider, reportFactory);
  }

  /**
   * Only calls the constructor; the four ViewModelInjector steps happen in get, not here.
   */
  public static TaskViewModel newInstance(
      TaskSyncRepository taskRepository,
      FeedRepository courseRepository, TrainingLoader progressRepository) {
    return new TaskViewModel(taskRepository, courseRepository, progressRepository);
  }

  @Override
  public TaskViewModel get() {
    // The three providers map in order to the TaskViewModel constructor's parameters.
    TaskViewModel instance = newInstance(
        taskRepository.get(),
        courseRepository.get(), progressRepository.get());
    ViewModelInjector
        .injectEventSource(instance, reportProvider.get());
    ViewModelInjector
        .injectRepository(instance, settingsProvider.get());
    ViewModelInjector
        .injectTracker(instance, analyticsProvider.get());
    ViewModelInjector
        .injectReportFactory(instance, reportFactory.get());
    return instance;
  }
}
