package app.di2;

import app.http.RetrofitClient;
import app.inject.Factory;
import app.inject.Preconditions;
import app.network.AuthService;
import app.provider.Provider;

public final class SyncApiFactory implements Factory<AuthService> {
  private final NetworkModule component;

  private final Provider<RetrofitClient> serviceProvider;

  public SyncApiFactory(NetworkModule component, Provider<RetrofitClient> serviceProvider) {
    this.component = component;
    this.serviceProvider = serviceProvider;
  }

  public static AuthService provideSyncApi(NetworkModule component, RetrofitClient service) {
    return Preconditions.checkNotNull(component.provideAccountApi(service));
  }

  public static SyncApiFactory create(NetworkModule component,
      Provider<RetrofitClient> serviceProvider) {
    return new SyncApiFactory(component, serviceProvider);
  }

  @Override
  public AuthService get() {
    return provideSyncApi(component, serviceProvider.get());
  }
}
