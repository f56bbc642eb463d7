/*
 * Dagger factory for DuelsStatsRepositoryImpl that holds one provider per constructor dependency.
 * create only wraps the four providers, and newInstance builds a repository from dependencies that
 * are already resolved. get asks every provider for its value at call time and passes them to
 * newInstance, so each get call constructs a new repository.
 */
package app.duels;

import com.oblezo.domain.entity.DuelsStats;

import app.network.ApiService;

import dagger.internal.Factory;

import app.auth2.TokenProvider;

import javax.inject.Provider;

import app.common.DataConverter;

import app.duel.DuelsStatsDao;
import app.duel.DuelsStatsEntity;

public final class DuelsStatsRepositoryImpl_Factory implements Factory<DuelsStatsRepositoryImpl> {

    private final Provider<DuelsStatsDao> daoProvider;

    private final Provider<DataConverter<DuelsStats, DuelsStatsEntity>> converterProvider;

    private final Provider<ApiService> apiProvider;

    private final Provider<TokenProvider> tokenProviderSource;

    public DuelsStatsRepositoryImpl_Factory(
            Provider<DuelsStatsDao> daoProvider, Provider<DataConverter<DuelsStats, DuelsStatsEntity>> converterProvider, Provider<ApiService> apiProvider, Provider<TokenProvider> tokenProviderSource) {
        this.daoProvider = daoProvider;
        this.converterProvider = converterProvider;
        this.apiProvider = apiProvider;
        this.tokenProviderSource = tokenProviderSource;
    }

    public static DuelsStatsRepositoryImpl_Factory create(

                                                          Provider<DuelsStatsDao> daoProvider, Provider<DataConverter<DuelsStats, DuelsStatsEntity>> converterProvider, Provider<ApiService> apiProvider, Provider<TokenProvider> tokenProviderSource) {
        return new DuelsStatsRepositoryImpl_Factory(daoProvider, converterProvider, apiProvider, tokenProviderSource);
    }

    public static DuelsStatsRepositoryImpl newInstance(
            DuelsStatsDao dao,
            DataConverter<DuelsStats, DuelsStatsEntity> converter,
            ApiService api,
            TokenProvider tokenProvider) {
        return new DuelsStatsRepositoryImpl(dao, converter, api, tokenProvider);
    }

    @Override
    public DuelsStatsRepositoryImpl get() {
        // The arguments follow the constructor order of dao, converter, api and tokenProvider;
        // swapping two providers of the same type would go unnoticed by the compiler.
        return newInstance(daoProvider.get(), converterProvider.get(), apiProvider.get(), tokenProviderSource.get());
    }
}
