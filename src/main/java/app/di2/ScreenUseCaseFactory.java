/*
 * Supplies a SearchInteractor by resolving nine dependencies from providers and passing them in
 * order to ServiceModule.provideAssignmentInteractor. One of them is a TaskSyncRepository, the
 * same type that ReportUseCaseFactory supplies, held here in the sixth provider. get() resolves
 * all nine providers on each call and stores nothing, so any sharing of the interactor or its
 * parts is left to the providers and the module.
 */
package app.di2;

import app.engagement.FeedRepository;
import app.engagement.TaskSyncRepository;
import app.engagement.TrainingLoader;
import app.feed2.FeedDataSource;
import app.reports.ReportSync;
import app.task.TaskRepository;
import app.training.TrainingRepository;
import app.duel.data.DuelRepository;
import app.prefs.KeyValueStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import interactor.SearchInteractor;

public final class ScreenUseCaseFactory implements Factory<SearchInteractor> {
  private final ServiceModule module;
  /**
   * The order differs from ReportUseCaseFactory: here first is the TrainingRepository, second the
   * DuelRepository and third the TaskRepository, and the KeyValueStore comes ninth. All nine types
   * are distinct, so a swapped argument is a compile error, not a silent miswiring.
   */
  private final Provider<TrainingRepository> first;
  private final Provider<DuelRepository> second;
  private final Provider<TaskRepository> third;
  private final Provider<FeedRepository> fourth;
  private final Provider<FeedDataSource> fifth;
  private final Provider<TaskSyncRepository> sixth;
  private final Provider<TrainingLoader> seventh;
  private final Provider<ReportSync> eighth;
  private final Provider<KeyValueStore> ninth;

  public ScreenUseCaseFactory(ServiceModule module,
                               Provider<TrainingRepository> first,
                               Provider<DuelRepository> second,
                               Provider<TaskRepository> third,
                               Provider<FeedRepository> fourth,
                               Provider<FeedDataSource> fifth,
                               Provider<TaskSyncRepository> sixth,
                               Provider<TrainingLoader> seventh,
                               Provider<ReportSync> eighth,
                               Provider<KeyValueStore> ninth) {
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
   * Forwards the same nine providers to the constructor.
   */
  public static ScreenUseCaseFactory create(ServiceModule module,
                                              Provider<TrainingRepository> first,
                                              Provider<DuelRepository> second,
                                              Provider<TaskRepository> third,
                                              Provider<FeedRepository> fourth,
                                              Provider<FeedDataSource> fifth,
                                              Provider<TaskSyncRepository> sixth,
                                              Provider<TrainingLoader> seventh,
                                              Provider<ReportSync> eighth,
                                              Provider<KeyValueStore> ninth) {
    return new ScreenUseCaseFactory(module, first, second, third, fourth, fifth, sixth, seventh, eighth, ninth);
  }

  /**
   * Values arrive already resolved and go to the module in exactly this order. The interactor must
   * not be null, or checkNotNullFromProvides throws NullPointerException.
   */
  public static SearchInteractor provideUseCase(ServiceModule module,
                                                    TrainingRepository trainingRepository,
                                                    DuelRepository duelRepository,
                                                    TaskRepository taskRepository,
                                                    FeedRepository feedRepository,
                                                    FeedDataSource feedDataSource,
                                                    TaskSyncRepository taskSyncRepository,
                                                    TrainingLoader trainingLoader,
                                                    ReportSync reportSync,
                                                    KeyValueStore keyValueStore) {
    return Preconditions.checkNotNullFromProvides(module.provideAssignmentInteractor(trainingRepository, duelRepository, taskRepository, feedRepository, feedDataSource, taskSyncRepository, trainingLoader, reportSync, keyValueStore));
  }

  @Override
  public SearchInteractor get() {
    // Each call asks every provider for a value, first to ninth, before the module builds the
    // interactor. If any provider throws, the module is never called.
    return provideUseCase(module, first.get(), second.get(), third.get(), fourth.get(), fifth.get(), sixth.get(), seventh.get(), eighth.get(), ninth.get());
  }
}
