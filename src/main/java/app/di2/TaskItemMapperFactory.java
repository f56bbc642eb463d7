/*
 * Supplies a DataConverter from TaskItem to app.task2.Task, made by MapperModule.taskMapper with
 * no inputs; get() delegates to the static provideTaskItemMapper, which returns the converter
 * after hk.g_2.d.
 */
package app.di2;

import com.oblezo.domain.entity.TaskItem;

public final class TaskItemMapperFactory implements hk.d_2<app.common.DataConverter<TaskItem, app.task2.Task>> {
  private final MapperModule module;

  public TaskItemMapperFactory(MapperModule module) {
    this.module = module;
  }

  public static TaskItemMapperFactory create(MapperModule module) {
    return new TaskItemMapperFactory(module);
  }

  public static app.common.DataConverter<TaskItem, app.task2.Task> provideTaskItemMapper(
      MapperModule instance) {
    return hk.g_2.d(instance.taskMapper());
  }

  @Override
  public app.common.DataConverter<TaskItem, app.task2.Task> get() {
    return provideTaskItemMapper(module);
  }
}
