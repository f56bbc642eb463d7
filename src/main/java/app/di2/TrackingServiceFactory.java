/*
 * Produces an lm.w_2 through NetworkModule.provideHttpClientWithoutInterceptors from a vm.a_2, a
 * HostSchemeInterceptor, an ApiVersionInterceptor, a JsonContentTypeInterceptor and an Android
 * Context. Unlike NotificationServiceFactory, it supplies no NetworkConnectivityInterceptor,
 * AuthInterceptor or TokenAuthenticator. Each get() resolves the five providers afresh.
 */
package app.di2;

import android.content.Context;
import app.network.interceptors.ApiVersionInterceptor;
import app.network.interceptors.HostSchemeInterceptor;
import app.network.interceptors.JsonContentTypeInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TrackingServiceFactory implements Factory<lm.w_2> {
  private final NetworkModule module;

  /**
   * Yields the vm.a_2 given first to the module, the same type NotificationServiceFactory fetches
   * through tokenProvider.
   */
  private final Provider<vm.a_2> clientProvider;

  private final Provider<HostSchemeInterceptor> configProvider;

  /**
   * Yields the ApiVersionInterceptor. It is fetched third but passed fourth.
   */
  private final Provider<ApiVersionInterceptor> storageProvider;

  /**
   * Yields the JsonContentTypeInterceptor. It is fetched fourth but passed third.
   */
  private final Provider<JsonContentTypeInterceptor> cacheProvider;

  private final Provider<Context> contextProvider;

  public TrackingServiceFactory(NetworkModule module, Provider<vm.a_2> clientProvider,
      Provider<HostSchemeInterceptor> configProvider,
      Provider<ApiVersionInterceptor> storageProvider,
      Provider<JsonContentTypeInterceptor> cacheProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
    this.storageProvider = storageProvider;
    this.cacheProvider = cacheProvider;
    this.contextProvider = contextProvider;
  }

  public static TrackingServiceFactory create(NetworkModule module,
      Provider<vm.a_2> clientProvider, Provider<HostSchemeInterceptor> configProvider,
      Provider<ApiVersionInterceptor> storageProvider,
      Provider<JsonContentTypeInterceptor> cacheProvider,
      Provider<Context> contextProvider) {
    return new TrackingServiceFactory(module, clientProvider, configProvider, storageProvider, cacheProvider, contextProvider);
  }

  public static lm.w_2 provideTrackingService(NetworkModule module, vm.a_2 client,
      HostSchemeInterceptor config, ApiVersionInterceptor storage,
      JsonContentTypeInterceptor cache, Context context) {
    // The module gets cache before storage, opposite to this method's parameter order. Their
    // distinct types make the compiler reject any order that doesn't fit. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideHttpClientWithoutInterceptors(client, config, cache, storage, context));
  }

  @Override
  public lm.w_2 get() {
    // Providers are evaluated left to right, so a throwing provider stops the later ones and the
    // module call.
    return provideTrackingService(module, clientProvider.get(), configProvider.get(), storageProvider.get(), cacheProvider.get(), contextProvider.get());
  }
}
