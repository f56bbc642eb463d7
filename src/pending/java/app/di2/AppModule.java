package app.di2;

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
import app.ui.LikesFavoritesBinder;
import auth.RefreshTokenAuthenticator;
import auth.TokenAuthenticator;
import remote.RemoteClient;
import remote.RemoteClientImpl;
import persist.DataStoreImpl;
import threading.Executor;
import local.LocalStore;
import local.LocalStoreImpl;
import storage.KeyValueStore;
import storage.KeyValueStoreImpl;
import device.DeviceClient;
import device.DeviceClientImpl;
import token.TokenProvider;
import token.TokenProviderImpl;
import settings.SettingsStore;
import settings.SettingsStoreImpl;
import store.DataStore;
import platform.PlatformClient;
import platform.PlatformClientImpl;

public class AppModule {
    private final Context context;
    private final Executor executor;

    public AppModule(final Context context, final Executor executor) {
        this.context = context;
        this.executor = executor;
    }

    LocalStore bindStore(LocalStoreImpl store) {
        return store;
    }

    TokenProvider newSerializer(final KeyValueStore keyValueStore,
                                    final Gson gson) {
        return new TokenProviderImpl(keyValueStore, gson, executor);
    }

    Context provideContext() {
        return this.context;
    }

    RemoteClient newRemoteClient() {
        return new RemoteClientImpl();
    }

    DeliveryPresenter newDeliveryPresenter(final TokenProvider tokenProvider) {
        return new DeliveryPresenterImpl(tokenProvider);
    }

    DeviceClient newDeviceClient(final Context context) {
        return new DeviceClientImpl(context);
    }

    Gson provideGson() {
        return new GsonBuilder().create();
    }

    KeyValueStore provideKeyValueStore(final Context context) {
        return new KeyValueStoreImpl(context, "com.oblezo.key_val");
    }

    SettingsStore bindSettingsStore(final SettingsStoreImpl store) {
        return store;
    }

    PlatformClient newPlatformClient() {
        return new PlatformClientImpl();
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

    DataStore bindDataStore(DataStoreImpl store) {
        return store;
    }
}
