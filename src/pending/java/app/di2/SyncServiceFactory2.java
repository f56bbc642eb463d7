package app.di2;

import app.auth.TokenStore;
import app.network.ApiService;
import app.network.interceptors.HostSchemeInterceptor;
import app.network.interceptors.JsonContentTypeInterceptor;
import app.sync.SyncTasks;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SyncServiceFactory2 implements Factory<ApiService> {
  private final NetworkModule module;

  private final Provider<SyncTasks> tasksProvider;

  private final Provider<JsonContentTypeInterceptor> cacheProvider;

  private final Provider<HostSchemeInterceptor> clientProvider;

  private final Provider<TokenStore> tokenProvider;

  public SyncServiceFactory2(NetworkModule module, Provider<SyncTasks> tasksProvider,
      Provider<JsonContentTypeInterceptor> cacheProvider,
      Provider<HostSchemeInterceptor> clientProvider,
      Provider<TokenStore> tokenProvider) {
    this.module = module;
    this.tasksProvider = tasksProvider;
    this.cacheProvider = cacheProvider;
    this.clientProvider = clientProvider;
    this.tokenProvider = tokenProvider;
  }

  public static SyncServiceFactory2 create(NetworkModule module,
      Provider<SyncTasks> tasksProvider, Provider<JsonContentTypeInterceptor> cacheProvider,
      Provider<HostSchemeInterceptor> clientProvider,
      Provider<TokenStore> tokenProvider) {
    return new SyncServiceFactory2(module, tasksProvider, cacheProvider, clientProvider, tokenProvider);
  }

  public static ApiService provideSyncService(NetworkModule module, SyncTasks tasks,
      JsonContentTypeInterceptor cache, HostSchemeInterceptor client, TokenStore token) {
    return Preconditions.checkNotNullFromProvides(module.provideHttpClientBasic(tasks, cache, client, token));
  }

  @Override
  public ApiService get() {
    return provideSyncService(module, tasksProvider.get(), cacheProvider.get(), clientProvider.get(), tokenProvider.get());
  }
}
