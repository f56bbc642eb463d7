/*
 * Builds a DataConverter from TaskPageResponse to TaskPageHolder on top of a converter from
 * ResponseTaskItem to TaskItem. get() reads that item converter from taskItemMapperProvider and
 * passes it to MapperModule.taskPageMapper through the static provideTaskPageMapper, which applies
 * hk.g_2.d.
 */
package app.di2;

import com.oblezo.data.api.responses.ResponseTaskItem;
import com.oblezo.data.api.responses.task.TaskPageResponse;
import com.oblezo.domain.entity.TaskItem;
import com.oblezo.domain.entity.task.TaskPageHolder;

public final class TaskPageMapperFactory implements hk.d_2<app.common.DataConverter<TaskPageResponse, TaskPageHolder>> {
  private final MapperModule module;

  /**
   * This is the per-item converter the page converter is built around; its output type, TaskItem,
   * is the input type of the converter that TaskItemMapperFactory supplies.
   */
  private final kl.a_2<app.common.DataConverter<ResponseTaskItem, TaskItem>> taskItemMapperProvider;

  public TaskPageMapperFactory(MapperModule module,
      kl.a_2<app.common.DataConverter<ResponseTaskItem, TaskItem>> taskItemMapperProvider) {
    this.module = module;
    this.taskItemMapperProvider = taskItemMapperProvider;
  }

  public static TaskPageMapperFactory create(MapperModule module,
      kl.a_2<app.common.DataConverter<ResponseTaskItem, TaskItem>> taskItemMapperProvider) {
    return new TaskPageMapperFactory(module, taskItemMapperProvider);
  }

  public static app.common.DataConverter<TaskPageResponse, TaskPageHolder> provideTaskPageMapper(
      MapperModule instance,
      app.common.DataConverter<ResponseTaskItem, TaskItem> taskItemMapper) {
    return hk.g_2.d(instance.taskPageMapper(taskItemMapper));
  }

  @Override
  public app.common.DataConverter<TaskPageResponse, TaskPageHolder> get() {
    return provideTaskPageMapper(module, taskItemMapperProvider.get());
  }
}
