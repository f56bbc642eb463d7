/*
 * Returns the DataConverter from TrainingItem to TrainingEntity given by
 * MapperModule.trainingItemDtoMapper and passed through hk.g_2.d. Its only state is the
 * MapperModule, so get() and the static provideTrainingProgress reach the same module call.
 */
package app.di2;

import app.common.DataConverter;
import app.training2.TrainingEntity;
import com.oblezo.domain.entity.training.TrainingItem;

public final class TrainingProgressFactory2 implements hk.d_2<DataConverter<TrainingItem, TrainingEntity>> {
  private final MapperModule module;

  public TrainingProgressFactory2(MapperModule module) {
    this.module = module;
  }

  public static TrainingProgressFactory2 create(MapperModule module) {
    return new TrainingProgressFactory2(module);
  }

  public static DataConverter<TrainingItem, TrainingEntity> provideTrainingProgress(
      MapperModule module) {
    return hk.g_2.d(module.trainingItemDtoMapper());
  }

  @Override
  public DataConverter<TrainingItem, TrainingEntity> get() {
    return provideTrainingProgress(module);
  }
}
