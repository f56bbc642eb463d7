/*
 * Supplies a DeliveryPresenter created by AppModule.newDeliveryPresenter from a
 * ConnectivityMonitor. The store and repository names in this class refer to those two types.
 */
package app.di2;

import app.events.DeliveryPresenter;
import network.ConnectivityMonitor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScormRepositoryFactory implements Factory<app.events.DeliveryPresenter> {
    private final AppModule component;

    private final Provider<ConnectivityMonitor> storeProvider;

    public ScormRepositoryFactory(AppModule component,
            Provider<ConnectivityMonitor> storeProvider) {
        this.component = component;
        this.storeProvider = storeProvider;
    }

    public static ScormRepositoryFactory create(AppModule component,
            Provider<ConnectivityMonitor> storeProvider) {
        return new ScormRepositoryFactory(component, storeProvider);
    }

    public static DeliveryPresenter provideScormRepository(
            AppModule component, ConnectivityMonitor store) {
        return Preconditions.checkNotNull(component.newDeliveryPresenter(store));
    }

    @Override
    public DeliveryPresenter get() {
        // Nothing is cached here: each get resolves the monitor and calls the module again. A null
        // presenter throws NullPointerException.
        return provideScormRepository(component, storeProvider.get());
    }
}
