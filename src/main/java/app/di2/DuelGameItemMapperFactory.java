/*
 * Supplies a DataConverter from DuelGameItem to app.duel.DuelGame, built by
 * MapperModule.duelGameMapper, which takes no arguments. Both the instance get() and the static
 * provideDuelGameItemMapper lead to that one module call, followed by hk.g_2.d.
 */
package app.di2;

import com.oblezo.domain.entity.DuelGameItem;

public final class DuelGameItemMapperFactory implements hk.d_2<app.common.DataConverter<DuelGameItem, app.duel.DuelGame>> {
  private final MapperModule module;

  public DuelGameItemMapperFactory(MapperModule module) {
    this.module = module;
  }

  public static DuelGameItemMapperFactory create(MapperModule module) {
    return new DuelGameItemMapperFactory(module);
  }

  public static app.common.DataConverter<DuelGameItem, app.duel.DuelGame> provideDuelGameItemMapper(
      MapperModule instance) {
    return hk.g_2.d(instance.duelGameMapper());
  }

  @Override
  public app.common.DataConverter<DuelGameItem, app.duel.DuelGame> get() {
    return provideDuelGameItemMapper(module);
  }
}
