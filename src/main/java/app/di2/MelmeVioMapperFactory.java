/*
 * Supplies a DataConverter from MelmeVio to MelmeVioWithTrainingIds by calling the MapperModule's
 * no-argument melmeVioDetailMapper.
 */
package app.di2;

import app.common.DataConverter;
import app.training2.MelmeVioWithTrainingIds;
import com.oblezo.domain.entity.training.MelmeVio;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MelmeVioMapperFactory implements Factory<DataConverter<MelmeVio, MelmeVioWithTrainingIds>> {
  private final MapperModule module;

  public MelmeVioMapperFactory(MapperModule module) {
    this.module = module;
  }

  public static MelmeVioMapperFactory create(MapperModule module) {
    return new MelmeVioMapperFactory(module);
  }

  public static DataConverter<MelmeVio, MelmeVioWithTrainingIds> provideMelmeVioMapper(
      MapperModule module) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.melmeVioDetailMapper());
  }

  @Override
  public DataConverter<MelmeVio, MelmeVioWithTrainingIds> get() {
    // Every call delegates to the module again, holding nothing between calls.
    return provideMelmeVioMapper(module);
  }
}
