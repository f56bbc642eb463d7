/*
 * Supplies the converter from ResponseTrainingProgressItem to TrainingProgress via
 * MapperModule.trainingProgressMapper. No other bindings are needed, and get delegates to the
 * static method each time.
 */
package app.di2;

import com.oblezo.data.api.responses.progress.ResponseTrainingProgressItem;
import com.oblezo.domain.entity.progress.TrainingProgress;

import app.common.DataConverter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrainingProgressFactory implements Factory<DataConverter<ResponseTrainingProgressItem, TrainingProgress>> {
  private final MapperModule component;

  public TrainingProgressFactory(MapperModule component) {
    this.component = component;
  }

  public static TrainingProgressFactory create(MapperModule component) {
    return new TrainingProgressFactory(component);
  }

  public static DataConverter<ResponseTrainingProgressItem, TrainingProgress> provideTrainingProgressRepository(
      MapperModule component) {
    // A null mapper from the module makes checkNotNull throw NullPointerException.
    return Preconditions.checkNotNull(component.trainingProgressMapper());
  }

  @Override
  public DataConverter<ResponseTrainingProgressItem, TrainingProgress> get() {
    return provideTrainingProgressRepository(component);
  }
}
