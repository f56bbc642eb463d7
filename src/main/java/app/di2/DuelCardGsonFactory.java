/*
 * Supplies a DataConverter from DuelCard to app.duel.PlayerProfile, built by
 * MapperModule.duelCardDetailMapper around a Gson. get() fetches the Gson from gsonProvider and
 * passes it, with the module, to provideDuelCardSerializer, which returns the converter after
 * hk.g_2.d.
 */
package app.di2;

import com.oblezo.domain.entity.cards.DuelCard;
import com.google.gson.Gson;

public final class DuelCardGsonFactory implements hk.d_2<app.common.DataConverter<DuelCard, app.duel.PlayerProfile>> {
  private final MapperModule module;

  /**
   * The Gson reaches the converter only through this holder.
   */
  private final kl.a_2<Gson> gsonProvider;

  public DuelCardGsonFactory(MapperModule module, kl.a_2<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  public static DuelCardGsonFactory create(MapperModule module, kl.a_2<Gson> gsonProvider) {
    return new DuelCardGsonFactory(module, gsonProvider);
  }

  public static app.common.DataConverter<DuelCard, app.duel.PlayerProfile> provideDuelCardSerializer(
      MapperModule instance, Gson gson) {
    return hk.g_2.d(instance.duelCardDetailMapper(gson));
  }

  @Override
  public app.common.DataConverter<DuelCard, app.duel.PlayerProfile> get() {
    return provideDuelCardSerializer(module, gsonProvider.get());
  }
}
