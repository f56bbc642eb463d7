/*
 * Supplies a DataConverter from FavoriteItem to FavoriteObject through the MapperModule's
 * no-argument favoriteItemMapper method.
 */
package app.di2;

import app.common.DataConverter;
import app.favorite2.FavoriteObject;
import com.oblezo.domain.entity.FavoriteItem;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavoriteItemMapperFactory implements Factory<DataConverter<FavoriteItem, FavoriteObject>> {
  private final MapperModule module;

  public FavoriteItemMapperFactory(MapperModule module) {
    this.module = module;
  }

  public static FavoriteItemMapperFactory create(MapperModule module) {
    return new FavoriteItemMapperFactory(module);
  }

  public static DataConverter<FavoriteItem, FavoriteObject> provideFavoriteItemMapper(
      MapperModule module) {
    // The module's result is null-checked, so a null converter throws NullPointerException at this
    // point.
    return Preconditions.checkNotNullFromProvides(module.favoriteItemMapper());
  }

  @Override
  public DataConverter<FavoriteItem, FavoriteObject> get() {
    // No instance is stored, so repeated get() calls repeat the module call.
    return provideFavoriteItemMapper(module);
  }
}
