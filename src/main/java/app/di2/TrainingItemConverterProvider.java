/*
 * Dagger factory for the converter from TrainingItem to TrainingObjectWithPosition. get() takes no
 * inputs and returns the MapperModule's trainingItemSummaryMapper after a null check.
 */
package app.di2;

import app.common.DataConverter;
import app.training2.TrainingObjectWithPosition;
import com.oblezo.domain.entity.training.TrainingItem;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrainingItemConverterProvider implements Factory<DataConverter<TrainingItem, TrainingObjectWithPosition>> {
  private final MapperModule graph;

  public TrainingItemConverterProvider(MapperModule graph) {
    this.graph = graph;
  }

  public static TrainingItemConverterProvider create(MapperModule graph) {
    return new TrainingItemConverterProvider(graph);
  }

  /**
   * Differs from TrainingItemMapperProvider, which maps the same TrainingItem to a list of
   * TrainingJoinCardObject through another module method.
   */
  public static DataConverter<TrainingItem, TrainingObjectWithPosition> provideTrainingItemConverter(
      MapperModule graph) {
    return Preconditions.checkNotNull(graph.trainingItemSummaryMapper());
  }

  @Override
  public DataConverter<TrainingItem, TrainingObjectWithPosition> get() {
    return provideTrainingItemConverter(graph);
  }
}
