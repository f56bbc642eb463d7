/*
 * Supplies the converter from ResponseTrainingItem to TrainingItem via
 * MapperModule.trainingItemMapper, with no extra inputs. get delegates to the static method on
 * each call.
 */
package app.di2;

import com.oblezo.data.api.responses.ResponseTrainingItem;
import com.oblezo.domain.entity.training.TrainingItem;

import app.common.DataConverter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrainingItemFactory implements Factory<DataConverter<ResponseTrainingItem, TrainingItem>> {
  private final MapperModule component;

  public TrainingItemFactory(MapperModule component) {
    this.component = component;
  }

  public static TrainingItemFactory create(MapperModule component) {
    return new TrainingItemFactory(component);
  }

  public static DataConverter<ResponseTrainingItem, TrainingItem> provideTrainingItemRepository(
      MapperModule component) {
    // A null mapper throws NullPointerException when the binding is requested.
    return Preconditions.checkNotNull(component.trainingItemMapper());
  }

  @Override
  public DataConverter<ResponseTrainingItem, TrainingItem> get() {
    return provideTrainingItemRepository(component);
  }
}
