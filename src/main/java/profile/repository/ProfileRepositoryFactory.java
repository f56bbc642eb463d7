/*
 * Dagger factory for the profile repository: it holds providers for the API service, Gson and the
 * database, and on each get() pulls a value from every provider and builds a new repository
 * through newInstance. Nothing is cached, so each get() returns a distinct instance.
 */
package profile.repository;

import app.network.ApiService;

import com.oblezo.data.persistent.SkillcupDatabase;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileRepositoryFactory implements Factory<ProfileRepositoryImpl> {
    private final Provider<ApiService> apiProvider;
    private final Provider<SkillcupDatabase> dbProvider;
    private final Provider<Gson> gsonProvider;

    /**
     * Takes providers in api, gson, db order, matching the constructor and newInstance.
     */
    public static ProfileRepositoryFactory create(Provider<ApiService> apiProvider, Provider<Gson> gsonProvider, Provider<SkillcupDatabase> dbProvider) {
        return new ProfileRepositoryFactory(apiProvider, gsonProvider, dbProvider);
    }

    public static ProfileRepositoryImpl newInstance(ApiService api, Gson gson, SkillcupDatabase db) {
        return new ProfileRepositoryImpl(api, gson, db);
    }

    public ProfileRepositoryFactory(Provider<ApiService> apiProvider, Provider<Gson> gsonProvider, Provider<SkillcupDatabase> dbProvider) {
        this.apiProvider = apiProvider;
        this.gsonProvider = gsonProvider;
        this.dbProvider = dbProvider;
    }

    @Override
    public ProfileRepositoryImpl get() {
        return newInstance(this.apiProvider.get(), this.gsonProvider.get(), this.dbProvider.get());
    }
}
