/*
 * Dagger factory that builds RefreshTokenAuthenticator instances from five providers. get pulls a
 * value from each provider on every call and passes them to newInstance, so any scoping is decided
 * by the providers, not here. create wraps providers into a factory, while newInstance builds
 * directly from values that are already resolved.
 */
package auth;

import app.events.DeliveryPresenter;
import app.network.AuthService;

import com.google.gson.Gson;

import dagger.internal.Factory;

import app.auth.AuthHeaderInjector;

import app.auth2.TokenProvider;

import javax.inject.Provider;

public final class AuthenticatorFactory implements Factory<RefreshTokenAuthenticator> {
    /**
     * Providers are stored unresolved, and nothing is fetched until get runs.
     */
    private final Provider<TokenProvider> storageProvider;
    private final Provider<AuthService> apiProvider;
    private final Provider<DeliveryPresenter> eventBusProvider;
    private final Provider<AuthHeaderInjector> injectorProvider;
    private final Provider<Gson> gsonProvider;

    public AuthenticatorFactory(Provider<TokenProvider> tokenStorage,
                         Provider<AuthService> api,
                         Provider<DeliveryPresenter> eventBus,
                         Provider<AuthHeaderInjector> injector,
                         Provider<Gson> gsonProvider) {
        this.storageProvider = tokenStorage;
        this.apiProvider = api;
        this.eventBusProvider = eventBus;
        this.injectorProvider = injector;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public RefreshTokenAuthenticator get() {
        // Provider order must match newInstance's parameters: storage, API, event bus, header
        // injector, Gson.
        return newInstance(storageProvider.get(),
                apiProvider.get(),
                eventBusProvider.get(),
                injectorProvider.get(),
                gsonProvider.get());
    }

    /**
     * Only stores the providers and calls none of them.
     */
    public static AuthenticatorFactory create(Provider<TokenProvider> tokenStorage,
                                              Provider<AuthService> api,
                                              Provider<DeliveryPresenter> eventBus,
                                              Provider<AuthHeaderInjector> injector,
                                              Provider<Gson> gsonProvider) {
        return new AuthenticatorFactory(tokenStorage,
                api,
                eventBus,
                injector,
                gsonProvider);
    }

    /**
     * Sits in the same package as RefreshTokenAuthenticator, which lets it reach that class's
     * package-private constructor.
     */
    public static RefreshTokenAuthenticator newInstance(TokenProvider tokenStorage,
                                                        AuthService api,
                                                        DeliveryPresenter eventBus,
                                                        AuthHeaderInjector injector,
                                                        Gson gson) {
        return new RefreshTokenAuthenticator(tokenStorage, api, eventBus, injector, gson);
    }
}
