/*
 * Supplies a TaskSyncRepository by resolving nine dependencies from providers and handing them, in
 * a fixed order, to ServiceModule.provideTaskSyncRepository. The providers sit in fields named
 * first through ninth, and the numbering matches parameter position in the constructor, in create
 * and in the module call. get() resolves every provider on each call, first to ninth, before the
 * module runs, so a failure in any provider stops construction. Nothing is cached here.
 */
package app.di2;

import app.engagement.CardRepository;
import app.engagement.CommentLoader;
import app.engagement.AnalyticsTracker;
import app.engagement.FeedRepository;
import app.engagement.TaskSyncRepository;
import app.engagement.TrainingLoader;
import app.reports.ReportSync;
import app.task.TaskRepository;
import app.training.TrainingRepository;
import app.prefs.KeyValueStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReportUseCaseFactory implements Factory<TaskSyncRepository> {
  private final ServiceModule module;
  /**
   * Fields are numbered by position: first is the TaskRepository and ninth the CommentLoader, in
   * the same order as the constructor, create and the module call. All nine types differ, so a
   * swapped argument fails to compile rather than wiring the wrong dependency.
   */
  private final Provider<TaskRepository> first;
  private final Provider<TrainingRepository> second;
  private final Provider<FeedRepository> third;
  private final Provider<TrainingLoader> fourth;
  private final Provider<ReportSync> fifth;
  private final Provider<KeyValueStore> sixth;
  private final Provider<AnalyticsTracker> seventh;
  private final Provider<CardRepository> eighth;
  private final Provider<CommentLoader> ninth;

  public ReportUseCaseFactory(ServiceModule module,
                               Provider<TaskRepository> first,
                               Provider<TrainingRepository> second,
                               Provider<FeedRepository> third,
                               Provider<TrainingLoader> fourth,
                               Provider<ReportSync> fifth,
                               Provider<KeyValueStore> sixth,
                               Provider<AnalyticsTracker> seventh,
                               Provider<CardRepository> eighth,
                               Provider<CommentLoader> ninth) {
    this.module = module;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
    this.sixth = sixth;
    this.seventh = seventh;
    this.eighth = eighth;
    this.ninth = ninth;
  }

  /**
   * Same argument list as the constructor, forwarded unchanged.
   */
  public static ReportUseCaseFactory create(ServiceModule module,
                                              Provider<TaskRepository> first,
                                              Provider<TrainingRepository> second,
                                              Provider<FeedRepository> third,
                                              Provider<TrainingLoader> fourth,
                                              Provider<ReportSync> fifth,
                                              Provider<KeyValueStore> sixth,
                                              Provider<AnalyticsTracker> seventh,
                                              Provider<CardRepository> eighth,
                                              Provider<CommentLoader> ninth) {
    return new ReportUseCaseFactory(module, first, second, third, fourth, fifth, sixth, seventh, eighth, ninth);
  }

  /**
   * Takes already resolved values, so it can build the repository without providers. The
   * KeyValueStore is passed sixth and the AnalyticsTracker seventh, matching the module signature.
   * A null result throws NullPointerException from checkNotNullFromProvides.
   */
  public static TaskSyncRepository provideReportUseCase(ServiceModule module,
                                                          TaskRepository taskRepository,
                                                          TrainingRepository trainingRepository,
                                                          FeedRepository feedRepository,
                                                          TrainingLoader trainingLoader,
                                                          ReportSync reportSync,
                                                          KeyValueStore keyValueStore,
                                                          AnalyticsTracker analytics,
                                                          CardRepository cardRepository,
                                                          CommentLoader commentLoader) {
    return Preconditions.checkNotNullFromProvides(module.provideTaskSyncRepository(taskRepository, trainingRepository, feedRepository, trainingLoader, reportSync, keyValueStore, analytics, cardRepository, commentLoader));
  }

  @Override
  public TaskSyncRepository get() {
    // Every provider is called exactly once per get(), left to right, and each result goes to
    // provideReportUseCase in the same position.
    return provideReportUseCase(module, first.get(), second.get(), third.get(), fourth.get(), fifth.get(), sixth.get(), seventh.get(), eighth.get(), ninth.get());
  }
}
