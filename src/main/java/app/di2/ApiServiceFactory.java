/*
 * Supplies a TokenProvider through Dagger's Factory interface: get() resolves a KeyValueStore and
 * a Gson from their providers and hands them, with the AppModule, to the static provideApiService.
 */
package app.di2;

import com.google.gson.Gson;

import dagger.internal.Factory;
import app.prefs.KeyValueStore;
import app.auth2.TokenProvider;
import javax.inject.Provider;

public final class ApiServiceFactory implements Factory<TokenProvider> {
    private final AppModule module;

    private final Provider<KeyValueStore> preferencesProvider;

    private final Provider<Gson> gsonProvider;

    public ApiServiceFactory(AppModule module, Provider<KeyValueStore> preferencesProvider, Provider<Gson> gsonProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
        this.gsonProvider = gsonProvider;
    }

    public static ApiServiceFactory create(AppModule module, Provider<KeyValueStore> preferencesProvider, Provider<Gson> gsonProvider) {
        return new ApiServiceFactory(module, preferencesProvider, gsonProvider);
    }

    /**
     * Static, so generated code can build the value without a factory instance;
     * AppModule.newSerializer makes it and its result passes through hk.g_2.d before being
     * returned.
     */
    public static TokenProvider provideApiService(AppModule module, KeyValueStore preferencesStore, Gson gson) {
        return hk.g_2.d(module.newSerializer(preferencesStore, gson));
    }

    @Override
    public TokenProvider get() {
        // Both providers are queried on each get() call; this class keeps no cached result.
        return provideApiService(module, preferencesProvider.get(), gsonProvider.get());
    }
}
