/*
 * Assembles a NotificationInteractor from eleven collaborators covering delivery, error handling,
 * notifications, tasks, feed, duel games, task sync, training, analytics and key-value storage.
 * Each call to get() asks all eleven suppliers for a value, in field order, and passes them with
 * the ServiceModule to provideTaskInteractor. The result goes through hk.g_2.d. The constructor
 * and create only store the suppliers, so no collaborator is requested before get().
 */
package app.di2;

import app.engagement.AnalyticsTracker;
import app.engagement.DuelGameRepository;
import app.engagement.FeedRepository;
import app.engagement.NotificationInteractor;
import app.engagement.TaskSyncRepository;
import app.engagement.TrainingLoader;
import app.errors.ErrorCallback;
import app.events.DeliveryPresenter;
import app.feed2.FeedDataSource;
import app.notification.NotificationRepository;
import app.task.TaskRepository;
import app.prefs.KeyValueStore;

public final class PrimaryRepositoryFactory implements hk.d_2<NotificationInteractor> {
  private final ServiceModule module;

  /**
   * The field names do not match what they supply, so read each field's generic type.
   * settingsProvider yields the DeliveryPresenter, trackerProvider the ErrorCallback, and
   * storageProvider the NotificationRepository.
   */
  private final kl.a_2<DeliveryPresenter> settingsProvider;

  private final kl.a_2<ErrorCallback> trackerProvider;

  private final kl.a_2<NotificationRepository> storageProvider;

  private final kl.a_2<TaskRepository> networkProvider;

  private final kl.a_2<FeedDataSource> cacheProvider;

  /**
   * clockProvider yields the DuelGameRepository, authProvider the TaskSyncRepository and
   * syncProvider the TrainingLoader. These fill parameters six to eight.
   */
  private final kl.a_2<DuelGameRepository> clockProvider;

  private final kl.a_2<TaskSyncRepository> authProvider;

  private final kl.a_2<TrainingLoader> syncProvider;

  /**
   * mapperProvider, converterProvider and loggerProvider yield the FeedRepository,
   * AnalyticsTracker and KeyValueStore, which are the last three arguments.
   */
  private final kl.a_2<FeedRepository> mapperProvider;

  private final kl.a_2<AnalyticsTracker> converterProvider;

  private final kl.a_2<KeyValueStore> loggerProvider;

  public PrimaryRepositoryFactory(ServiceModule module,
      kl.a_2<DeliveryPresenter> settingsProvider, kl.a_2<ErrorCallback> trackerProvider,
      kl.a_2<NotificationRepository> storageProvider,
      kl.a_2<TaskRepository> networkProvider, kl.a_2<FeedDataSource> cacheProvider,
      kl.a_2<DuelGameRepository> clockProvider,
      kl.a_2<TaskSyncRepository> authProvider, kl.a_2<TrainingLoader> syncProvider,
      kl.a_2<FeedRepository> mapperProvider, kl.a_2<AnalyticsTracker> converterProvider,
      kl.a_2<KeyValueStore> loggerProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.trackerProvider = trackerProvider;
    this.storageProvider = storageProvider;
    this.networkProvider = networkProvider;
    this.cacheProvider = cacheProvider;
    this.clockProvider = clockProvider;
    this.authProvider = authProvider;
    this.syncProvider = syncProvider;
    this.mapperProvider = mapperProvider;
    this.converterProvider = converterProvider;
    this.loggerProvider = loggerProvider;
  }

  public static PrimaryRepositoryFactory create(ServiceModule module,
      kl.a_2<DeliveryPresenter> settingsProvider, kl.a_2<ErrorCallback> trackerProvider,
      kl.a_2<NotificationRepository> storageProvider,
      kl.a_2<TaskRepository> networkProvider, kl.a_2<FeedDataSource> cacheProvider,
      kl.a_2<DuelGameRepository> clockProvider,
      kl.a_2<TaskSyncRepository> authProvider, kl.a_2<TrainingLoader> syncProvider,
      kl.a_2<FeedRepository> mapperProvider, kl.a_2<AnalyticsTracker> converterProvider,
      kl.a_2<KeyValueStore> loggerProvider) {
    return new PrimaryRepositoryFactory(module, settingsProvider, trackerProvider, storageProvider, networkProvider, cacheProvider, clockProvider, authProvider, syncProvider, mapperProvider, converterProvider, loggerProvider);
  }

  /**
   * Parameter names mirror the field names rather than the types, so keep positions matched to
   * provideTaskInteractor, with DeliveryPresenter first and KeyValueStore eleventh.
   */
  public static NotificationInteractor provideCompositeService(ServiceModule module,
      DeliveryPresenter settings, ErrorCallback tracker, NotificationRepository storage,
      TaskRepository network, FeedDataSource cache, DuelGameRepository clock, TaskSyncRepository auth,
      TrainingLoader sync, FeedRepository mapper, AnalyticsTracker converter, KeyValueStore logger) {
    return hk.g_2.d(module.provideTaskInteractor(settings, tracker, storage, network, cache, clock, auth, sync, mapper, converter, logger));
  }

  @Override
  public NotificationInteractor get() {
    // Java evaluates arguments left to right, so the eleven suppliers are read in field order on
    // every call, and any side effects of their get() happen in that order.
    return provideCompositeService(module, settingsProvider.get(), trackerProvider.get(), storageProvider.get(), networkProvider.get(), cacheProvider.get(), clockProvider.get(), authProvider.get(), syncProvider.get(), mapperProvider.get(), converterProvider.get(), loggerProvider.get());
  }
}
