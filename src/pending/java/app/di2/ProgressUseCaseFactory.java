package app.di2;

import app.engagement.PushNotificationHandler;
import app.errors.ErrorCallback;
import app.jobs.WorkScheduler;
import app.progress.ProgressRepository;
import app.progress.ProgressStore;
import app.progress.ProgressSummary;
import app.storage.KeyValueStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProgressUseCaseFactory implements Factory<PushNotificationHandler> {
  private final ServiceModule module;

  private final Provider<ProgressRepository> repositoryProvider;

  private final Provider<ErrorCallback> sessionProvider;

  private final Provider<KeyValueStore> storageProvider;

  private final Provider<ProgressStore> progressProvider;

  private final Provider<WorkScheduler> eventProvider;

  private final Provider<ProgressSummary> summaryProvider;

  public ProgressUseCaseFactory(ServiceModule module, Provider<ProgressRepository> repositoryProvider,
      Provider<ErrorCallback> sessionProvider, Provider<KeyValueStore> storageProvider,
      Provider<ProgressStore> progressProvider, Provider<WorkScheduler> eventProvider,
      Provider<ProgressSummary> summaryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.storageProvider = storageProvider;
    this.progressProvider = progressProvider;
    this.eventProvider = eventProvider;
    this.summaryProvider = summaryProvider;
  }

  public static ProgressUseCaseFactory create(ServiceModule module,
      Provider<ProgressRepository> repositoryProvider, Provider<ErrorCallback> sessionProvider,
      Provider<KeyValueStore> storageProvider, Provider<ProgressStore> progressProvider,
      Provider<WorkScheduler> eventProvider, Provider<ProgressSummary> summaryProvider) {
    return new ProgressUseCaseFactory(module, repositoryProvider, sessionProvider, storageProvider, progressProvider, eventProvider, summaryProvider);
  }

  public static PushNotificationHandler provideProgressUseCase(ServiceModule module,
      ProgressRepository repository, ErrorCallback session, KeyValueStore storage,
      ProgressStore progress, WorkScheduler event, ProgressSummary summary) {
    return Preconditions.checkNotNullFromProvides(module.newGameService(repository, session, storage, progress, event, summary));
  }

  @Override
  public PushNotificationHandler get() {
    return provideProgressUseCase(module, repositoryProvider.get(), sessionProvider.get(), storageProvider.get(), progressProvider.get(), eventProvider.get(), summaryProvider.get());
  }
}
