/*
 * Dagger factory for GarteViaRepositoryImpl. It stores providers for the tag store, the entity
 * converter, the API service and the request converter. Each get() call asks each provider once
 * and builds a new repository from their values.
 */
package app.gartevia;

import app.common.DataConverter;
import app.duel.GarteViaEntity;
import app.duel.HashTagStore;
import app.network.ApiService;

import com.oblezo.data.api.requests.RequestGarteVia;
import com.oblezo.domain.entity.GarteVia;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GarteViaRepositoryFactory implements Factory<GarteViaRepositoryImpl> {
  private final Provider<HashTagStore> daoProvider;

  private final Provider<DataConverter<GarteVia, GarteViaEntity>> objectMapperProvider;

  private final Provider<ApiService> apiProvider;

  private final Provider<DataConverter<GarteVia, RequestGarteVia>> requestMapperProvider;

  /**
   * Only stores the providers; nothing is requested from them until get().
   */
  public GarteViaRepositoryFactory(Provider<HashTagStore> daoProvider,
      Provider<DataConverter<GarteVia, GarteViaEntity>> objectMapperProvider,
      Provider<ApiService> apiProvider,
      Provider<DataConverter<GarteVia, RequestGarteVia>> requestMapperProvider) {
    this.daoProvider = daoProvider;
    this.objectMapperProvider = objectMapperProvider;
    this.apiProvider = apiProvider;
    this.requestMapperProvider = requestMapperProvider;
  }

  /**
   * Nothing is cached, so two get() calls give two separate repositories.
   */
  @Override
  public GarteViaRepositoryImpl get() {
    return newInstance(daoProvider.get(), objectMapperProvider.get(), apiProvider.get(), requestMapperProvider.get());
  }

  /**
   * Static creation path equal to the constructor, keeping the same argument order.
   */
  public static GarteViaRepositoryFactory create(Provider<HashTagStore> daoProvider,
      Provider<DataConverter<GarteVia, GarteViaEntity>> objectMapperProvider,
      Provider<ApiService> apiProvider,
      Provider<DataConverter<GarteVia, RequestGarteVia>> requestMapperProvider) {
    return new GarteViaRepositoryFactory(daoProvider, objectMapperProvider, apiProvider, requestMapperProvider);
  }

  /**
   * Builds the repository from ready values for callers that already hold them; get() goes through
   * here too.
   */
  public static GarteViaRepositoryImpl newInstance(HashTagStore dao,
      DataConverter<GarteVia, GarteViaEntity> objectMapper, ApiService api,
      DataConverter<GarteVia, RequestGarteVia> requestMapper) {
    return new GarteViaRepositoryImpl(dao, objectMapper, api, requestMapper);
  }
}
