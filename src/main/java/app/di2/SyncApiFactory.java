/*
 * Supplies the AuthService built by NetworkModule.provideAccountApi from a cn.s_2 value. The
 * static provideSyncApi here is separate from NetworkModule.provideSyncApi, which
 * ApiServiceFactory2 uses for ApiService.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.network.AuthService;
import javax.inject.Provider;

public final class SyncApiFactory implements Factory<AuthService> {
  private final NetworkModule component;

  private final Provider<cn.s_2> serviceProvider;

  public SyncApiFactory(NetworkModule component, Provider<cn.s_2> serviceProvider) {
    this.component = component;
    this.serviceProvider = serviceProvider;
  }

  public static AuthService provideSyncApi(NetworkModule component, cn.s_2 service) {
    // A null service throws NullPointerException.
    return Preconditions.checkNotNull(component.provideAccountApi(service));
  }

  public static SyncApiFactory create(NetworkModule component,
      Provider<cn.s_2> serviceProvider) {
    return new SyncApiFactory(component, serviceProvider);
  }

  @Override
  public AuthService get() {
    // The cn.s_2 value is resolved on each get.
    return provideSyncApi(component, serviceProvider.get());
  }
}
