/*
 * Supplies the mapper from ResponseFavoriteItem to FavoriteItem by calling
 * MapperModule.responseFavoriteMapper. It has no dependency besides the module, so get() only
 * forwards, returning whatever the module builds each time.
 */
package app.di2;

import app.common.DataConverter;
import com.oblezo.data.api.responses.ResponseFavoriteItem;
import com.oblezo.domain.entity.FavoriteItem;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavoriteRepositoryFactory implements Factory<DataConverter<ResponseFavoriteItem, FavoriteItem>> {
  private final MapperModule module;

  public FavoriteRepositoryFactory(MapperModule module) {
    this.module = module;
  }

  public static FavoriteRepositoryFactory create(MapperModule module) {
    return new FavoriteRepositoryFactory(module);
  }

  /**
   * A null mapper from the module is turned into a NullPointerException here.
   */
  public static DataConverter<ResponseFavoriteItem, FavoriteItem> provideFavoriteMapper(MapperModule module) {
    return Preconditions.checkNotNullFromProvides(module.responseFavoriteMapper());
  }

  @Override
  public DataConverter<ResponseFavoriteItem, FavoriteItem>  get() {
    return provideFavoriteMapper(module);
  }
}
