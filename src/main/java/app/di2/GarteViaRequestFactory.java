/*
 * Supplies a DataConverter from GarteVia to RequestGarteVia, produced by
 * MapperModule.garteViaRequestMapper with no inputs. get() calls the static
 * provideGarteViaRequestMapper with the stored module, and that method passes the module's result
 * through hk.g_2.d.
 */
package app.di2;

import com.oblezo.data.api.requests.RequestGarteVia;
import com.oblezo.domain.entity.GarteVia;

public final class GarteViaRequestFactory implements hk.d_2<app.common.DataConverter<GarteVia, RequestGarteVia>> {
  private final MapperModule module;

  public GarteViaRequestFactory(MapperModule module) {
    this.module = module;
  }

  public static GarteViaRequestFactory create(MapperModule module) {
    return new GarteViaRequestFactory(module);
  }

  public static app.common.DataConverter<GarteVia, RequestGarteVia> provideGarteViaRequestMapper(
      MapperModule instance) {
    return hk.g_2.d(instance.garteViaRequestMapper());
  }

  @Override
  public app.common.DataConverter<GarteVia, RequestGarteVia> get() {
    return provideGarteViaRequestMapper(module);
  }
}
