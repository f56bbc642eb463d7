/*
 * Dagger factory that builds DefaultDuelGameRepository from six providers. The constructor and
 * create only store the providers; no dependency is resolved until get() is called. Each get()
 * takes one value from every provider and constructs a new repository, so this class keeps no
 * instance between calls. newDuelGameRepository is the direct path for callers that already hold
 * all six dependencies.
 */
package duel;

import com.oblezo.data.persistent.SkillcupDatabase;
import com.oblezo.domain.entity.DuelGameItem;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.common.DataConverter;
import app.duel.DuelGame;
import app.duel.DuelGameDao;
import app.network.ApiService;

import app.auth2.TokenProvider;

public final class DuelGameRepositoryFactory implements Factory<DefaultDuelGameRepository> {
  /**
   * Providers are kept unresolved so that values are obtained only when a repository is built.
   */
  private final Provider<SkillcupDatabase> databaseProvider;

  private final Provider<DuelGameDao> daoProvider;

  private final Provider<DataConverter<DuelGameItem, DuelGame>> mapperProvider;

  private final Provider<ApiService> apiProvider;

  private final Provider<TokenProvider> tokenProviderProvider;

  private final Provider<Gson> gsonProvider;

  public DuelGameRepositoryFactory(Provider<SkillcupDatabase> databaseProvider,
      Provider<DuelGameDao> daoProvider, Provider<DataConverter<DuelGameItem, DuelGame>> mapperProvider,
      Provider<ApiService> apiProvider, Provider<TokenProvider> tokenProviderProvider,
      Provider<Gson> gsonProvider) {
    this.databaseProvider = databaseProvider;
    this.daoProvider = daoProvider;
    this.mapperProvider = mapperProvider;
    this.apiProvider = apiProvider;
    this.tokenProviderProvider = tokenProviderProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DefaultDuelGameRepository get() {
    // Arguments are passed in the constructor's parameter order: database, DAO, mapper, API, token
    // provider, Gson. A change to that constructor must be mirrored here.
    return newDuelGameRepository(databaseProvider.get(), daoProvider.get(), mapperProvider.get(), apiProvider.get(), tokenProviderProvider.get(), gsonProvider.get());
  }

  /**
   * Static entry point used in place of the constructor; it resolves nothing.
   */
  public static DuelGameRepositoryFactory create(Provider<SkillcupDatabase> databaseProvider,
      Provider<DuelGameDao> daoProvider, Provider<DataConverter<DuelGameItem, DuelGame>> mapperProvider,
      Provider<ApiService> apiProvider, Provider<TokenProvider> tokenProviderProvider,
      Provider<Gson> gsonProvider) {
    return new DuelGameRepositoryFactory(databaseProvider, daoProvider, mapperProvider, apiProvider, tokenProviderProvider, gsonProvider);
  }

  /**
   * Builds a repository straight from concrete dependencies, bypassing the providers.
   */
  public static DefaultDuelGameRepository newDuelGameRepository(SkillcupDatabase database,
      DuelGameDao dao, DataConverter<DuelGameItem, DuelGame> duelGameEntityToObject,
      ApiService api, TokenProvider tokenProvider, Gson gson) {
    return new DefaultDuelGameRepository(database, dao, duelGameEntityToObject, api, tokenProvider, gson);
  }
}
