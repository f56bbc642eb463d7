/*
 * Builds a DataConverter from TaskDataItem to app.task2.TaskDataObject out of two smaller
 * converters, one from BasicCard to CardDataObject and one from TrainingItem to
 * TrainingDataObject. get() reads both from their holders, card first, and
 * MapperModule.taskDataMapper combines them; the result then goes through hk.g_2.d.
 */
package app.di2;

import com.oblezo.domain.entity.cards.BasicCard;
import com.oblezo.domain.entity.task.TaskDataItem;
import com.oblezo.domain.entity.training.TrainingItem;

public final class TaskDataMapperFactory implements hk.d_2<app.common.DataConverter<TaskDataItem, app.task2.TaskDataObject>> {
  private final MapperModule module;

  /**
   * Supplies the card converter, which is taskDataMapper's first argument.
   */
  private final kl.a_2<app.common.DataConverter<BasicCard, app.card.data.CardDataObject>> cardMapperProvider;

  /**
   * Supplies the training converter, which is taskDataMapper's second argument; swapping the two
   * would fail to compile, because their DataConverter type parameters differ.
   */
  private final kl.a_2<app.common.DataConverter<TrainingItem, app.training2.TrainingDataObject>> trainingMapperProvider;

  public TaskDataMapperFactory(MapperModule module,
      kl.a_2<app.common.DataConverter<BasicCard, app.card.data.CardDataObject>> cardMapperProvider,
      kl.a_2<app.common.DataConverter<TrainingItem, app.training2.TrainingDataObject>> trainingMapperProvider) {
    this.module = module;
    this.cardMapperProvider = cardMapperProvider;
    this.trainingMapperProvider = trainingMapperProvider;
  }

  public static TaskDataMapperFactory create(MapperModule module,
      kl.a_2<app.common.DataConverter<BasicCard, app.card.data.CardDataObject>> cardMapperProvider,
      kl.a_2<app.common.DataConverter<TrainingItem, app.training2.TrainingDataObject>> trainingMapperProvider) {
    return new TaskDataMapperFactory(module, cardMapperProvider, trainingMapperProvider);
  }

  public static app.common.DataConverter<TaskDataItem, app.task2.TaskDataObject> provideTaskDataMapper(
      MapperModule instance,
      app.common.DataConverter<BasicCard, app.card.data.CardDataObject> cardMapper,
      app.common.DataConverter<TrainingItem, app.training2.TrainingDataObject> trainingMapper) {
    return hk.g_2.d(instance.taskDataMapper(cardMapper, trainingMapper));
  }

  @Override
  public app.common.DataConverter<TaskDataItem, app.task2.TaskDataObject> get() {
    // Both inner converters are fetched on every call, so each get() hands taskDataMapper whatever
    // the holders yield at that moment.
    return provideTaskDataMapper(module, cardMapperProvider.get(), trainingMapperProvider.get());
  }
}
