/*
 * Returns the DataConverter that turns one TrainingItem into a List of TrainingHashTagObject,
 * taken from MapperModule.trainingItemListMapper and passed through hk.g_2.d. Unlike the other
 * TrainingItem converters, its output is a list, so callers get a list for each input item.
 */
package app.di2;

import app.common.DataConverter;
import app.hashtag.TrainingHashTagObject;
import com.oblezo.domain.entity.training.TrainingItem;
import java.util.List;

public final class TrainingListFactory implements hk.d_2<DataConverter<TrainingItem, List<TrainingHashTagObject>>> {
  private final MapperModule module;

  public TrainingListFactory(MapperModule module) {
    this.module = module;
  }

  public static TrainingListFactory create(MapperModule module) {
    return new TrainingListFactory(module);
  }

  public static DataConverter<TrainingItem, List<TrainingHashTagObject>> provideTrainingList(
      MapperModule module) {
    return hk.g_2.d(module.trainingItemListMapper());
  }

  @Override
  public DataConverter<TrainingItem, List<TrainingHashTagObject>> get() {
    return provideTrainingList(module);
  }
}
