/*
 * Supplies the TeamService produced by NetworkModule.provideContentApi from a cn.s_2 value.
 * ApiServiceFactory2, SyncApiFactory and SyncServiceFactory take the same provider and differ only
 * in the module method and the result type.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.network.TeamService;
import javax.inject.Provider;

public final class ProgressServiceFactory2 implements Factory<TeamService> {
  private final NetworkModule component;

  private final Provider<cn.s_2> serviceProvider;

  public ProgressServiceFactory2(NetworkModule component,
      Provider<cn.s_2> serviceProvider) {
    this.component = component;
    this.serviceProvider = serviceProvider;
  }

  public static TeamService provideProgressService(NetworkModule component,
      cn.s_2 service) {
    // A null service throws NullPointerException.
    return Preconditions.checkNotNull(component.provideContentApi(service));
  }

  public static ProgressServiceFactory2 create(NetworkModule component,
      Provider<cn.s_2> serviceProvider) {
    return new ProgressServiceFactory2(component, serviceProvider);
  }

  @Override
  public TeamService get() {
    // The cn.s_2 value is fetched anew on each call.
    return provideProgressService(component, serviceProvider.get());
  }
}
