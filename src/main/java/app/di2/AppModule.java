/*
 * Builds the app's shared objects from a Context and an executor handed to the constructor. Some
 * methods construct a new instance on each call, and others only return the implementation they
 * receive, typed as its interface. The stored context feeds provideContext and the delivery
 * presenter, the executor reaches only the token storage, and no method keeps state between calls.
 */
package app.di2;

import android.app.Application;
import android.content.Context;

import com.oblezo.delivery.audioservice.AudioServiceDelegate;
import com.oblezo.domain.entity.reports.factory.ReportFactory;
import com.oblezo.domain.entity.reports.factory.ReportFactoryImpl;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import app.content.HtmlTextFormatter;
import app.content.TextFormatter;
import app.events.DeliveryPresenter;
import app.events.DeliveryPresenterImpl;
import network.ConnectivityMonitor;
import app.ui.LikesFavoritesBinder;
import auth.RefreshTokenAuthenticator;
import auth.TokenAuthenticator;
import navigation.Navigator;
import app.data.DeepLinkResolverImpl;
import app.auth.AuthInterceptor;
import app.auth.AuthInterceptorFactory;
import app.prefs.KeyValueStore;
import app.prefs.SharedPreferencesStore;
import notification.Notifier;
import notification.AndroidNotifier;
import app.auth2.TokenProvider;
import app.auth2.AuthorizationStorage;
import settings.SettingsStore;
import settings.SettingsStoreImpl;
import app.data.DeepLinkResolver;
import mappers.ErrorMapper;

public class AppModule {
    private final Context context;
    private final eg.a_2 executor;

    public AppModule(final Context context, final eg.a_2 executor) {
        this.context = context;
        this.executor = executor;
    }

    AuthInterceptor bindStore(TokenProvider store) {
        return AuthInterceptorFactory.newInstance(store);
    }

    /**
     * Each call builds a new AuthorizationStorage over the given store and Gson, along with the
     * executor fixed at construction.
     */
    TokenProvider newSerializer(final KeyValueStore keyValueStore,
                                    final Gson gson) {
        return new AuthorizationStorage(keyValueStore, gson, executor);
    }

    Context provideContext() {
        return this.context;
    }

    Navigator newRemoteClient() {
        return new Navigator();
    }

    /**
     * The parameter is named tokenProvider but holds the ConnectivityMonitor. The application
     * context is cast to Application, so a context whose getApplicationContext() is not an
     * Application throws ClassCastException here.
     */
    DeliveryPresenter newDeliveryPresenter(final ConnectivityMonitor tokenProvider) {
        return new DeliveryPresenterImpl(tokenProvider, (Application) context.getApplicationContext());
    }

    /**
     * Uses the Context argument, not the stored field, so the caller chooses which context the
     * notifier holds.
     */
    Notifier newDeviceClient(final Context context) {
        return new AndroidNotifier(context);
    }

    /**
     * Returns a fresh Gson with default settings on every call, and nothing here shares it.
     */
    Gson provideGson() {
        return new GsonBuilder().create();
    }

    /**
     * Every call passes the same fixed name, and the Context argument is used rather than the
     * field.
     */
    KeyValueStore provideKeyValueStore(final Context context) {
        return new SharedPreferencesStore(context, "com.oblezo.key_val");
    }

    /**
     * Returns its argument unchanged, so the implementation class decides what is actually
     * supplied under the interface.
     */
    SettingsStore bindSettingsStore(final SettingsStoreImpl store) {
        return store;
    }

    ErrorMapper newPlatformClient() {
        return new ErrorMapper();
    }

    AudioServiceDelegate newAudioService() {
        return new AudioServiceDelegate();
    }

    ym.c_2 createFromBuilder() {
        return ym.c_2
                .b()
                .a();
    }

    LikesFavoritesBinder newLikesFavoritesBinder() {
        return new LikesFavoritesBinder();
    }

    ReportFactory bindReportFactory(final ReportFactoryImpl impl) {
        return impl;
    }

    TextFormatter newTextFormatter() {
        return new HtmlTextFormatter();
    }

    TokenAuthenticator bindTokenAuthenticator(final RefreshTokenAuthenticator store) {
        return store;
    }

    dn.h_2 provideDefaultInstance() {
        return dn.h_2.d();
    }

    DeepLinkResolver bindDataStore(DeepLinkResolverImpl store) {
        return store;
    }
}
