/*
 * Supplies a converter from ResponseTaskItem to TaskItem. get() fetches an ErrorCallback from its
 * provider and passes it to MapperModule.responseTaskMapper.
 */
package app.di2;

import app.common.DataConverter;
import app.errors.ErrorCallback;
import com.oblezo.data.api.responses.ResponseTaskItem;
import com.oblezo.domain.entity.TaskItem;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TaskItemMapperFactory2 implements Factory<DataConverter<ResponseTaskItem, TaskItem>> {
  private final MapperModule module;

  /**
   * Yields the ErrorCallback, not a mapper; it is the converter's only input.
   */
  private final Provider<ErrorCallback> mapperProvider;

  public TaskItemMapperFactory2(MapperModule module, Provider<ErrorCallback> mapperProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
  }

  public static TaskItemMapperFactory2 create(MapperModule module,
      Provider<ErrorCallback> mapperProvider) {
    return new TaskItemMapperFactory2(module, mapperProvider);
  }

  public static DataConverter<ResponseTaskItem, TaskItem> provideTaskItemMapper(
      MapperModule module, ErrorCallback mapper) {
    // A null converter from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.responseTaskMapper(mapper));
  }

  @Override
  public DataConverter<ResponseTaskItem, TaskItem> get() {
    // The callback provider and the module are both invoked on every call.
    return provideTaskItemMapper(module, mapperProvider.get());
  }
}
