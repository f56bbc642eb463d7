package app.di2;

import app.http.RetrofitClient;
import app.inject.Factory;
import app.inject.Preconditions;
import app.network.OblezoService;
import app.provider.Provider;

public final class ApiServiceFactory2 implements Factory<OblezoService> {
  private final NetworkModule component;

  private final Provider<RetrofitClient> serviceProvider;

  public ApiServiceFactory2(NetworkModule component, Provider<RetrofitClient> serviceProvider) {
    this.component = component;
    this.serviceProvider = serviceProvider;
  }

  public static OblezoService provideApiService(NetworkModule component,
      RetrofitClient service) {
    return Preconditions.checkNotNull(component.provideSyncApi(service));
  }

  public static ApiServiceFactory2 create(NetworkModule component,
      Provider<RetrofitClient> serviceProvider) {
    return new ApiServiceFactory2(component, serviceProvider);
  }

  @Override
  public OblezoService get() {
    return provideApiService(component, serviceProvider.get());
  }
}
