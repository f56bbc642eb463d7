/*
 * Supplies an AuthInterceptor: get() resolves a TokenProvider, and provideHttpClient turns it into
 * the interceptor through AppModule.bindStore.
 */
package app.di2;

import dagger.internal.Factory;
import app.auth2.TokenProvider;
import app.auth.AuthInterceptor;
import javax.inject.Provider;

public final class HttpClientFactory implements Factory<AuthInterceptor> {
    private final AppModule module;

    private final Provider<TokenProvider> clientProvider;

    public HttpClientFactory(AppModule module, Provider<TokenProvider> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }

    /**
     * The TokenProvider is the only input besides the module; the bound value passes through
     * hk.g_2.d before being returned.
     */
    public static AuthInterceptor provideHttpClient(AppModule module, TokenProvider clientConfig) {
        return hk.g_2.d(module.bindStore(clientConfig));
    }

    public static HttpClientFactory create(AppModule module, Provider<TokenProvider> clientProvider) {
        return new HttpClientFactory(module, clientProvider);
    }

    @Override
    public AuthInterceptor get() {
        // The TokenProvider is fetched on each call, so it is not resolved until an interceptor is
        // needed.
        return provideHttpClient(module, clientProvider.get());
    }
}
