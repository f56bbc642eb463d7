/*
 * Produces an lm.w_2 through NetworkModule.provideHttpClient from eight dependencies: a vm.a_2,
 * five interceptor types (HostScheme, NetworkConnectivity, ApiVersion, JsonContentType and Auth),
 * a TokenAuthenticator and an Android Context. Each get() resolves all eight providers anew and
 * hands the values straight to the module. The factory keeps only the providers, never a built
 * instance.
 */
package app.di2;

import android.content.Context;
import app.auth.AuthInterceptor;
import auth.TokenAuthenticator;
import app.network.interceptors.ApiVersionInterceptor;
import app.network.interceptors.HostSchemeInterceptor;
import app.network.interceptors.JsonContentTypeInterceptor;
import app.network.interceptors.NetworkConnectivityInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NotificationServiceFactory implements Factory<lm.w_2> {
  private final NetworkModule module;

  private final Provider<vm.a_2> tokenProvider;

  private final Provider<HostSchemeInterceptor> clientProvider;

  private final Provider<NetworkConnectivityInterceptor> settingsProvider;

  /**
   * Supplies the ApiVersionInterceptor. It is fetched fourth but reaches provideHttpClient fifth,
   * after the JsonContentTypeInterceptor.
   */
  private final Provider<ApiVersionInterceptor> storageProvider;

  /**
   * Supplies the JsonContentTypeInterceptor. It is fetched fifth but passed to the module fourth.
   */
  private final Provider<JsonContentTypeInterceptor> cacheProvider;

  private final Provider<AuthInterceptor> analyticsProvider;

  /**
   * Supplies the TokenAuthenticator, passed after the AuthInterceptor and before the Context.
   */
  private final Provider<TokenAuthenticator> workerProvider;

  private final Provider<Context> contextProvider;

  public NotificationServiceFactory(NetworkModule module, Provider<vm.a_2> tokenProvider,
      Provider<HostSchemeInterceptor> clientProvider,
      Provider<NetworkConnectivityInterceptor> settingsProvider,
      Provider<ApiVersionInterceptor> storageProvider,
      Provider<JsonContentTypeInterceptor> cacheProvider,
      Provider<AuthInterceptor> analyticsProvider,
      Provider<TokenAuthenticator> workerProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.tokenProvider = tokenProvider;
    this.clientProvider = clientProvider;
    this.settingsProvider = settingsProvider;
    this.storageProvider = storageProvider;
    this.cacheProvider = cacheProvider;
    this.analyticsProvider = analyticsProvider;
    this.workerProvider = workerProvider;
    this.contextProvider = contextProvider;
  }

  public static NotificationServiceFactory create(NetworkModule module,
      Provider<vm.a_2> tokenProvider, Provider<HostSchemeInterceptor> clientProvider,
      Provider<NetworkConnectivityInterceptor> settingsProvider,
      Provider<ApiVersionInterceptor> storageProvider,
      Provider<JsonContentTypeInterceptor> cacheProvider,
      Provider<AuthInterceptor> analyticsProvider,
      Provider<TokenAuthenticator> workerProvider,
      Provider<Context> contextProvider) {
    return new NotificationServiceFactory(module, tokenProvider, clientProvider, settingsProvider, storageProvider, cacheProvider, analyticsProvider, workerProvider, contextProvider);
  }

  public static lm.w_2 provideNotificationService(NetworkModule module, vm.a_2 token,
      HostSchemeInterceptor client, NetworkConnectivityInterceptor settings,
      ApiVersionInterceptor storage, JsonContentTypeInterceptor cache, AuthInterceptor analytics,
      TokenAuthenticator worker, Context context) {
    // The module receives cache (JsonContentTypeInterceptor) before storage
    // (ApiVersionInterceptor), the reverse of this method's own parameter order. Because the two
    // have distinct types, the compiler rejects any swap that doesn't fit the module's signature.
    // A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideHttpClient(token, client, settings, cache, storage, analytics, worker, context));
  }

  @Override
  public lm.w_2 get() {
    // Providers are resolved left to right, token first and context last. A provider that throws
    // stops the build before the module is called.
    return provideNotificationService(module, tokenProvider.get(), clientProvider.get(), settingsProvider.get(), storageProvider.get(), cacheProvider.get(), analyticsProvider.get(), workerProvider.get(), contextProvider.get());
  }
}
