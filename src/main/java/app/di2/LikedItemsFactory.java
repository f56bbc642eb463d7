/*
 * Returns the DataConverter from LikedItem to Like given by MapperModule.likedItemMapper and
 * passed through hk.g_2.d. get() uses no supplier values, only the module stored at construction.
 */
package app.di2;

import app.common.DataConverter;
import com.oblezo.domain.entity.like.LikedItem;
import likes.Like;

public final class LikedItemsFactory implements hk.d_2<DataConverter<LikedItem, Like>> {
  private final MapperModule module;

  public LikedItemsFactory(MapperModule module) {
    this.module = module;
  }

  public static LikedItemsFactory create(MapperModule module) {
    return new LikedItemsFactory(module);
  }

  public static DataConverter<LikedItem, Like> provideLikedItems(MapperModule module) {
    return hk.g_2.d(module.likedItemMapper());
  }

  @Override
  public DataConverter<LikedItem, Like> get() {
    return provideLikedItems(module);
  }
}
