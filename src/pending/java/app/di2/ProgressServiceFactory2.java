package app.di2;

import app.http.RetrofitClient;
import app.inject.Factory;
import app.inject.Preconditions;
import app.network.TeamService;
import app.provider.Provider;

public final class ProgressServiceFactory2 implements Factory<TeamService> {
  private final NetworkModule component;

  private final Provider<RetrofitClient> serviceProvider;

  public ProgressServiceFactory2(NetworkModule component,
      Provider<RetrofitClient> serviceProvider) {
    this.component = component;
    this.serviceProvider = serviceProvider;
  }

  public static TeamService provideProgressService(NetworkModule component,
      RetrofitClient service) {
    return Preconditions.checkNotNull(component.provideContentApi(service));
  }

  public static ProgressServiceFactory2 create(NetworkModule component,
      Provider<RetrofitClient> serviceProvider) {
    return new ProgressServiceFactory2(component, serviceProvider);
  }

  @Override
  public TeamService get() {
    return provideProgressService(component, serviceProvider.get());
  }
}
