package app.di2;

import app.http.RetrofitClient;
import app.inject.Factory;
import app.inject.Preconditions;
import app.network.AutologinService;
import app.provider.Provider;

public final class SyncServiceFactory implements Factory<AutologinService> {
  private final NetworkModule component;
  private final Provider<RetrofitClient> serviceProvider;

  public SyncServiceFactory(NetworkModule component, Provider<RetrofitClient> serviceProvider) {
    this.component = component;
    this.serviceProvider = serviceProvider;
  }

  public static AutologinService provideSyncService(NetworkModule component, RetrofitClient service) {
    return Preconditions.checkNotNull(component.provideTeamApi(service));
  }

  public static SyncServiceFactory create(NetworkModule component,
      Provider<RetrofitClient> serviceProvider) {
    return new SyncServiceFactory(component, serviceProvider);
  }

  @Override
  public AutologinService get() {
    return provideSyncService(component, serviceProvider.get());
  }
}
