/*
 * Supplies a DataConverter that turns a DuelCard into a List of hashtag.storage.DuelHashtagObject,
 * created by MapperModule.duelCardListMapper with no further inputs. get() delegates straight to
 * the static provideDuelCardMapper, which applies hk.g_2.d.
 */
package app.di2;

import com.oblezo.domain.entity.cards.DuelCard;

import java.util.List;

public final class DuelCardMapperFactory implements hk.d_2<app.common.DataConverter<DuelCard, List<hashtag.storage.DuelHashtagObject>>> {
  private final MapperModule module;

  public DuelCardMapperFactory(MapperModule module) {
    this.module = module;
  }

  public static DuelCardMapperFactory create(MapperModule module) {
    return new DuelCardMapperFactory(module);
  }

  public static app.common.DataConverter<DuelCard, List<hashtag.storage.DuelHashtagObject>> provideDuelCardMapper(
      MapperModule instance) {
    return hk.g_2.d(instance.duelCardListMapper());
  }

  @Override
  public app.common.DataConverter<DuelCard, List<hashtag.storage.DuelHashtagObject>> get() {
    // Nothing is cached; each call asks the module again.
    return provideDuelCardMapper(module);
  }
}
