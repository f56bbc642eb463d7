/*
 * Dagger factory for the converter from TrainingProgress to TrainingProgressObject. get() asks the
 * MapperModule for trainingProgressDetailMapper and null-checks the result before returning it.
 */
package app.di2;

import app.common.DataConverter;
import app.progress.store.TrainingProgressObject;
import com.oblezo.domain.entity.progress.TrainingProgress;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrainingProgressMapperProvider implements Factory<DataConverter<TrainingProgress, TrainingProgressObject>> {
  private final MapperModule graph;

  public TrainingProgressMapperProvider(MapperModule graph) {
    this.graph = graph;
  }

  public static TrainingProgressMapperProvider create(MapperModule graph) {
    return new TrainingProgressMapperProvider(graph);
  }

  /**
   * No providers are held because the module method takes no arguments; a null result throws
   * NullPointerException.
   */
  public static DataConverter<TrainingProgress, TrainingProgressObject> provideTrainingProgressMapper(
      MapperModule graph) {
    return Preconditions.checkNotNull(graph.trainingProgressDetailMapper());
  }

  @Override
  public DataConverter<TrainingProgress, TrainingProgressObject> get() {
    return provideTrainingProgressMapper(graph);
  }
}
