/*
 * Supplies a DataConverter that maps ResponseScormAttemptItem to ScormAttemptItem, built by
 * MapperModule.scormAttemptResponseMapper without arguments. get() delegates to the static
 * provideScormAttemptItemMapper, which calls the module and applies hk.g_2.d to the converter
 * before returning it.
 */
package app.di2;

import com.oblezo.data.api.responses.scorm.ResponseScormAttemptItem;
import com.oblezo.domain.entity.scorm.ScormAttemptItem;

public final class ScormAttemptItemFactory implements hk.d_2<app.common.DataConverter<ResponseScormAttemptItem, ScormAttemptItem>> {
  private final MapperModule module;

  public ScormAttemptItemFactory(MapperModule module) {
    this.module = module;
  }

  public static ScormAttemptItemFactory create(MapperModule module) {
    return new ScormAttemptItemFactory(module);
  }

  public static app.common.DataConverter<ResponseScormAttemptItem, ScormAttemptItem> provideScormAttemptItemMapper(
      MapperModule instance) {
    return hk.g_2.d(instance.scormAttemptResponseMapper());
  }

  @Override
  public app.common.DataConverter<ResponseScormAttemptItem, ScormAttemptItem> get() {
    return provideScormAttemptItemMapper(module);
  }
}
