/*
 * Dagger factory for OneSignalInteractor. get() resolves a OneSignalClient and passes it with the
 * ServiceModule to provideClient, which calls the module's provideContentInteractor.
 */
package app.di2;

import push.OneSignalClient;
import push.OneSignalInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ClientProvider implements Factory<OneSignalInteractor> {
  private final ServiceModule module;

  private final Provider<OneSignalClient> configProvider;

  public ClientProvider(ServiceModule module, Provider<OneSignalClient> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  public static ClientProvider create(ServiceModule module,
      Provider<OneSignalClient> configProvider) {
    return new ClientProvider(module, configProvider);
  }

  /**
   * Preconditions.checkNotNull turns a null from the module into a NullPointerException at the
   * point of injection.
   */
  public static OneSignalInteractor provideClient(ServiceModule module, OneSignalClient config) {
    return Preconditions.checkNotNull(module.provideContentInteractor(config));
  }

  @Override
  public OneSignalInteractor get() {
    return provideClient(module, configProvider.get());
  }
}
