/*
 * Dagger factory for the converter from one TrainingItem to a List of TrainingJoinCardObject.
 * get() returns the MapperModule's trainingItemFeatureListMapper and rejects null with
 * NullPointerException.
 */
package app.di2;

import app.common.DataConverter;
import app.training2.TrainingJoinCardObject;
import com.oblezo.domain.entity.training.TrainingItem;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class TrainingItemMapperProvider implements Factory<DataConverter<TrainingItem, List<TrainingJoinCardObject>>> {
  private final MapperModule graph;

  public TrainingItemMapperProvider(MapperModule graph) {
    this.graph = graph;
  }

  public static TrainingItemMapperProvider create(MapperModule graph) {
    return new TrainingItemMapperProvider(graph);
  }

  /**
   * This static form needs only the module, since trainingItemFeatureListMapper takes no
   * arguments.
   */
  public static DataConverter<TrainingItem, List<TrainingJoinCardObject>> provideTrainingItemMapper(
      MapperModule graph) {
    return Preconditions.checkNotNull(graph.trainingItemFeatureListMapper());
  }

  @Override
  public DataConverter<TrainingItem, List<TrainingJoinCardObject>> get() {
    return provideTrainingItemMapper(graph);
  }
}
