package app.di2;

import dagger.internal.Factory;
import http.ClientConfig;
import http.HttpClient;
import javax.inject.Provider;

public final class HttpClientFactory implements Factory<HttpClient> {
    private final AppModule module;

    private final Provider<ClientConfig> clientProvider;

    public HttpClientFactory(AppModule module, Provider<ClientConfig> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }

    public static HttpClient provideHttpClient(AppModule module, ClientConfig clientConfig) {
        return hk.g_2.d(module.bindStore(clientConfig));
    }

    public static HttpClientFactory create(AppModule module, Provider<ClientConfig> clientProvider) {
        return new HttpClientFactory(module, clientProvider);
    }

    @Override
    public HttpClient get() {
        return provideHttpClient(module, clientProvider.get());
    }
}
