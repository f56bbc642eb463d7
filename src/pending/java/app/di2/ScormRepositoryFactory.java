package app.di2;

import app.events.DeliveryPresenter;
import app.token.TokenProvider;
import app.inject.Factory;
import app.inject.Preconditions;
import app.provider.Provider;

public final class ScormRepositoryFactory implements Factory<app.events.DeliveryPresenter> {
    private final AppModule component;

    private final Provider<TokenProvider> storeProvider;

    public ScormRepositoryFactory(AppModule component,
            Provider<TokenProvider> storeProvider) {
        this.component = component;
        this.storeProvider = storeProvider;
    }

    public static ScormRepositoryFactory create(AppModule component,
            Provider<TokenProvider> storeProvider) {
        return new ScormRepositoryFactory(component, storeProvider);
    }

    public static DeliveryPresenter provideScormRepository(
            AppModule component, TokenProvider store) {
        return Preconditions.checkNotNull(component.provideDeliveryPresenter(store));
    }

    @Override
    public DeliveryPresenter get() {
        return provideScormRepository(component, storeProvider.get());
    }
}
