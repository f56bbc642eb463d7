/*
 * Dagger factory for the converter from FavoriteItem to RequestFavoriteItem. It has no
 * dependencies to resolve, so get() asks the MapperModule's favoriteRequestMapper and null-checks
 * the answer.
 */
package app.di2;

import app.common.DataConverter;
import com.oblezo.data.api.requests.RequestFavoriteItem;
import com.oblezo.domain.entity.FavoriteItem;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavoriteMapperProvider implements Factory<DataConverter<FavoriteItem, RequestFavoriteItem>> {
  private final MapperModule graph;

  public FavoriteMapperProvider(MapperModule graph) {
    this.graph = graph;
  }

  public static FavoriteMapperProvider create(MapperModule graph) {
    return new FavoriteMapperProvider(graph);
  }

  /**
   * Takes only the module, since favoriteRequestMapper needs no arguments.
   */
  public static DataConverter<FavoriteItem, RequestFavoriteItem> provideFavoriteMapper(
      MapperModule graph) {
    return Preconditions.checkNotNull(graph.favoriteRequestMapper());
  }

  @Override
  public DataConverter<FavoriteItem, RequestFavoriteItem> get() {
    return provideFavoriteMapper(graph);
  }
}
