/*
 * Returns the DataConverter from MediaQuality to MediaQuality2 built by
 * MapperModule.mediaQualityEntityMapper and passed through hk.g_2.d. It holds no suppliers, so its
 * only state is the MapperModule given to the constructor or to create.
 */
package app.di2;

import app.common.DataConverter;
import app.mediaquality.MediaQuality2;
import com.oblezo.domain.entity.quality.MediaQuality;

public final class MediaQualitiesFactory implements hk.d_2<DataConverter<MediaQuality, MediaQuality2>> {
  private final MapperModule module;

  public MediaQualitiesFactory(MapperModule module) {
    this.module = module;
  }

  public static MediaQualitiesFactory create(MapperModule module) {
    return new MediaQualitiesFactory(module);
  }

  public static DataConverter<MediaQuality, MediaQuality2> provideMediaQualities(
      MapperModule module) {
    return hk.g_2.d(module.mediaQualityEntityMapper());
  }

  @Override
  public DataConverter<MediaQuality, MediaQuality2> get() {
    return provideMediaQualities(module);
  }
}
