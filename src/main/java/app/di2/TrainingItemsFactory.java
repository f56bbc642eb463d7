/*
 * Hands out the DataConverter from TrainingItem to TrainingDataObject returned by
 * MapperModule.trainingDetailMapper, passed through hk.g_2.d. It is one of three factories that
 * convert TrainingItem, alongside TrainingListFactory and TrainingProgressFactory2, and the three
 * differ in target type.
 */
package app.di2;

import app.common.DataConverter;
import app.training2.TrainingDataObject;
import com.oblezo.domain.entity.training.TrainingItem;

public final class TrainingItemsFactory implements hk.d_2<DataConverter<TrainingItem, TrainingDataObject>> {
  private final MapperModule module;

  public TrainingItemsFactory(MapperModule module) {
    this.module = module;
  }

  public static TrainingItemsFactory create(MapperModule module) {
    return new TrainingItemsFactory(module);
  }

  public static DataConverter<TrainingItem, TrainingDataObject> provideTrainingItems(
      MapperModule module) {
    return hk.g_2.d(module.trainingDetailMapper());
  }

  @Override
  public DataConverter<TrainingItem, TrainingDataObject> get() {
    return provideTrainingItems(module);
  }
}
