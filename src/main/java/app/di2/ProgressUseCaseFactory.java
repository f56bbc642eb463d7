/*
 * Builds a PushNotificationHandler by passing six dependencies to
 * ServiceModule.provideCommentsInteractor: a GoogleServicesProvider, an ErrorCallback, a
 * KeyValueStore, a FirebaseRepository, a WorkScheduler and an ImageProvider.
 * ProgressionUseCaseFactory takes a Provider of this same handler type. Each get() here builds a
 * handler from freshly fetched inputs.
 */
package app.di2;

import app.engagement.PushNotificationHandler;
import app.errors.ErrorCallback;
import app.jobs.WorkScheduler;
import services.GoogleServicesProvider;
import firebase.FirebaseRepository;
import services.ImageProvider;
import app.prefs.KeyValueStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProgressUseCaseFactory implements Factory<PushNotificationHandler> {
  private final ServiceModule module;

  /**
   * Yields the GoogleServicesProvider, the module's first argument.
   */
  private final Provider<GoogleServicesProvider> repositoryProvider;

  /**
   * Yields the ErrorCallback, the second argument; the same type also feeds several mapper
   * factories in this package.
   */
  private final Provider<ErrorCallback> sessionProvider;

  private final Provider<KeyValueStore> storageProvider;

  /**
   * Yields the FirebaseRepository, fourth in both fetch and argument order.
   */
  private final Provider<FirebaseRepository> progressProvider;

  private final Provider<WorkScheduler> eventProvider;

  /**
   * Yields the ImageProvider, the last argument.
   */
  private final Provider<ImageProvider> summaryProvider;

  public ProgressUseCaseFactory(ServiceModule module, Provider<GoogleServicesProvider> repositoryProvider,
      Provider<ErrorCallback> sessionProvider, Provider<KeyValueStore> storageProvider,
      Provider<FirebaseRepository> progressProvider, Provider<WorkScheduler> eventProvider,
      Provider<ImageProvider> summaryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.storageProvider = storageProvider;
    this.progressProvider = progressProvider;
    this.eventProvider = eventProvider;
    this.summaryProvider = summaryProvider;
  }

  public static ProgressUseCaseFactory create(ServiceModule module,
      Provider<GoogleServicesProvider> repositoryProvider, Provider<ErrorCallback> sessionProvider,
      Provider<KeyValueStore> storageProvider, Provider<FirebaseRepository> progressProvider,
      Provider<WorkScheduler> eventProvider, Provider<ImageProvider> summaryProvider) {
    return new ProgressUseCaseFactory(module, repositoryProvider, sessionProvider, storageProvider, progressProvider, eventProvider, summaryProvider);
  }

  public static PushNotificationHandler provideProgressUseCase(ServiceModule module,
      GoogleServicesProvider repository, ErrorCallback session, KeyValueStore storage,
      FirebaseRepository progress, WorkScheduler event, ImageProvider summary) {
    // Arguments are forwarded in this method's parameter order. A null handler throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideCommentsInteractor(repository, session, storage, progress, event, summary));
  }

  @Override
  public PushNotificationHandler get() {
    // All six providers are queried on every call in listed order; the first one that throws
    // aborts the rest.
    return provideProgressUseCase(module, repositoryProvider.get(), sessionProvider.get(), storageProvider.get(), progressProvider.get(), eventProvider.get(), summaryProvider.get());
  }
}
