/*
 * Supplies ApiService to the injection graph. The static provideApiService takes a cn.s_2 value
 * from the provider and passes it to NetworkModule.provideSyncApi; create and the constructor only
 * store the module and provider, and get joins the two at request time.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.network.ApiService;
import javax.inject.Provider;

public final class ApiServiceFactory2 implements Factory<ApiService> {
  private final NetworkModule component;

  private final Provider<cn.s_2> serviceProvider;

  public ApiServiceFactory2(NetworkModule component, Provider<cn.s_2> serviceProvider) {
    this.component = component;
    this.serviceProvider = serviceProvider;
  }

  public static ApiService provideApiService(NetworkModule component,
      cn.s_2 service) {
    // checkNotNull throws NullPointerException if the module returns null, so callers of get never
    // receive null.
    return Preconditions.checkNotNull(component.provideSyncApi(service));
  }

  public static ApiServiceFactory2 create(NetworkModule component,
      Provider<cn.s_2> serviceProvider) {
    return new ApiServiceFactory2(component, serviceProvider);
  }

  @Override
  public ApiService get() {
    return provideApiService(component, serviceProvider.get());
  }
}
