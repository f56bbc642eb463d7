package app.di2;

import android.content.Context;
import app.auth.TokenStore;
import app.network.ApiService;
import app.network.interceptors.ApiVersionInterceptor;
import app.network.interceptors.HostSchemeInterceptor;
import app.network.interceptors.JsonContentTypeInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TrackingServiceFactory implements Factory<ApiService> {
  private final NetworkModule module;

  private final Provider<TokenStore> clientProvider;

  private final Provider<HostSchemeInterceptor> configProvider;

  private final Provider<ApiVersionInterceptor> storageProvider;

  private final Provider<JsonContentTypeInterceptor> cacheProvider;

  private final Provider<Context> contextProvider;

  public TrackingServiceFactory(NetworkModule module, Provider<TokenStore> clientProvider,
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
      Provider<TokenStore> clientProvider, Provider<HostSchemeInterceptor> configProvider,
      Provider<ApiVersionInterceptor> storageProvider,
      Provider<JsonContentTypeInterceptor> cacheProvider,
      Provider<Context> contextProvider) {
    return new TrackingServiceFactory(module, clientProvider, configProvider, storageProvider, cacheProvider, contextProvider);
  }

  public static ApiService provideTrackingService(NetworkModule module, TokenStore client,
      HostSchemeInterceptor config, ApiVersionInterceptor storage,
      JsonContentTypeInterceptor cache, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideOkHttpClient(client, config, storage, cache, context));
  }

  @Override
  public ApiService get() {
    return provideTrackingService(module, clientProvider.get(), configProvider.get(), storageProvider.get(), cacheProvider.get(), contextProvider.get());
  }
}
