/*
 * Dagger factory for AppWorkerFactory. Each get() resolves three dependencies in a fixed order
 * (OneSignalInteractor, PushNotificationHandler, SyncAllInteractor) and passes them with the
 * HelperModule to newSessionHelper through provideManager. A null from the module is rejected with
 * NullPointerException.
 */
package app.di2;

import app.engagement.PushNotificationHandler;
import app.engagement.SyncAllInteractor;
import app.jobs.AppWorkerFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import push.OneSignalInteractor;

public final class ManagerProvider implements Factory<AppWorkerFactory> {
  private final HelperModule module;

  private final Provider<OneSignalInteractor> clientProvider;

  private final Provider<PushNotificationHandler> sessionProvider;

  private final Provider<SyncAllInteractor> storeProvider;

  public ManagerProvider(HelperModule module, Provider<OneSignalInteractor> clientProvider,
      Provider<PushNotificationHandler> sessionProvider,
      Provider<SyncAllInteractor> storeProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.sessionProvider = sessionProvider;
    this.storeProvider = storeProvider;
  }

  public static ManagerProvider create(HelperModule module,
      Provider<OneSignalInteractor> clientProvider,
      Provider<PushNotificationHandler> sessionProvider,
      Provider<SyncAllInteractor> storeProvider) {
    return new ManagerProvider(module, clientProvider, sessionProvider, storeProvider);
  }

  public static AppWorkerFactory provideManager(HelperModule module, OneSignalInteractor client,
      PushNotificationHandler session, SyncAllInteractor store) {
    return Preconditions.checkNotNull(module.newSessionHelper(client, session, store));
  }

  @Override
  public AppWorkerFactory get() {
    // Java evaluates arguments left to right, so the OneSignalInteractor provider runs first. If
    // any provider throws, the later ones are not queried and no AppWorkerFactory is built.
    return provideManager(module, clientProvider.get(), sessionProvider.get(), storeProvider.get());
  }
}
