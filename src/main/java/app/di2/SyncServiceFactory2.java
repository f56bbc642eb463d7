/*
 * Produces an lm.w_2 through NetworkModule.provideHttpClientBasic from four inputs: a c9.a_2, an
 * ApiVersionInterceptor, a HostSchemeInterceptor and a vm.a_2. It yields the same type as
 * NotificationServiceFactory and TrackingServiceFactory but takes fewer inputs, and it needs no
 * Context.
 */
package app.di2;

import app.network.interceptors.HostSchemeInterceptor;
import app.network.interceptors.ApiVersionInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SyncServiceFactory2 implements Factory<lm.w_2> {
  private final NetworkModule module;

  /**
   * Yields the c9.a_2, passed first to the module.
   */
  private final Provider<c9.a_2> tasksProvider;

  /**
   * Yields the ApiVersionInterceptor, passed second.
   */
  private final Provider<ApiVersionInterceptor> cacheProvider;

  private final Provider<HostSchemeInterceptor> clientProvider;

  /**
   * Yields the vm.a_2, passed last.
   */
  private final Provider<vm.a_2> tokenProvider;

  public SyncServiceFactory2(NetworkModule module, Provider<c9.a_2> tasksProvider,
      Provider<ApiVersionInterceptor> cacheProvider,
      Provider<HostSchemeInterceptor> clientProvider,
      Provider<vm.a_2> tokenProvider) {
    this.module = module;
    this.tasksProvider = tasksProvider;
    this.cacheProvider = cacheProvider;
    this.clientProvider = clientProvider;
    this.tokenProvider = tokenProvider;
  }

  public static SyncServiceFactory2 create(NetworkModule module,
      Provider<c9.a_2> tasksProvider, Provider<ApiVersionInterceptor> cacheProvider,
      Provider<HostSchemeInterceptor> clientProvider,
      Provider<vm.a_2> tokenProvider) {
    return new SyncServiceFactory2(module, tasksProvider, cacheProvider, clientProvider, tokenProvider);
  }

  public static lm.w_2 provideSyncService(NetworkModule module, c9.a_2 tasks,
      ApiVersionInterceptor cache, HostSchemeInterceptor client, vm.a_2 token) {
    // Inputs reach the module in parameter order. Every input has a distinct type, so a reordering
    // that doesn't fit the module's signature fails to compile. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideHttpClientBasic(tasks, cache, client, token));
  }

  @Override
  public lm.w_2 get() {
    // All four providers are queried again on each call.
    return provideSyncService(module, tasksProvider.get(), cacheProvider.get(), clientProvider.get(), tokenProvider.get());
  }
}
