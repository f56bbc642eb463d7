/*
 * Supplies a DataConverter from GarteVia to app.duel.GarteViaEntity, made by
 * MapperModule.garteViaMapper from a Gson. get() reads the Gson from gsonProvider on every call
 * and forwards it, with the module, to provideGarteViaSerializer, which returns the converter
 * after hk.g_2.d.
 */
package app.di2;

import com.oblezo.domain.entity.GarteVia;
import com.google.gson.Gson;

public final class GarteViaGsonFactory implements hk.d_2<app.common.DataConverter<GarteVia, app.duel.GarteViaEntity>> {
  private final MapperModule module;

  /**
   * This holder is the only source of the Gson given to the converter.
   */
  private final kl.a_2<Gson> gsonProvider;

  public GarteViaGsonFactory(MapperModule module, kl.a_2<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  public static GarteViaGsonFactory create(MapperModule module, kl.a_2<Gson> gsonProvider) {
    return new GarteViaGsonFactory(module, gsonProvider);
  }

  public static app.common.DataConverter<GarteVia, app.duel.GarteViaEntity> provideGarteViaSerializer(
      MapperModule instance, Gson gson) {
    return hk.g_2.d(instance.garteViaMapper(gson));
  }

  @Override
  public app.common.DataConverter<GarteVia, app.duel.GarteViaEntity> get() {
    return provideGarteViaSerializer(module, gsonProvider.get());
  }
}
