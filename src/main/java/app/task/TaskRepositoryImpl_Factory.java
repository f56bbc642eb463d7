/*
 * Builds TaskRepositoryImpl instances for Dagger from nine providers, one per constructor
 * argument. The constructor only stores the providers. get() asks each one for a value at call
 * time and passes them, in constructor order, to newInstance, which calls the TaskRepositoryImpl
 * constructor. create is a static shortcut for building the factory itself.
 */
package app.task;

import app.common.DataConverter;
import app.network.ApiService;
import app.task2.Task;
import app.task2.TaskDao;
import app.task2.TaskDataObject;
import app.task2.TaskDataSource;

import com.oblezo.data.api.responses.ResponseTaskItem;
import com.oblezo.data.api.responses.task.TaskPageResponse;
import com.oblezo.data.persistent.SkillcupDatabase;
import com.oblezo.domain.entity.TaskItem;
import com.oblezo.domain.entity.task.TaskDataItem;
import com.oblezo.domain.entity.task.TaskPageHolder;
import com.google.gson.Gson;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TaskRepositoryImpl_Factory implements Factory<TaskRepositoryImpl> {
  private final Provider<TaskDao> daoProvider;

  private final Provider<TaskDataSource> joinDaoProvider;

  /**
   * Supplies the database on which the repository calls D with its save and state-replace blocks.
   */
  private final Provider<SkillcupDatabase> databaseProvider;

  /**
   * Feeds the constructor parameter named converter, which the repository stores as taskConverter.
   */
  private final Provider<DataConverter<TaskItem, Task>> taskConverterProvider;

  private final Provider<DataConverter<TaskDataItem, TaskDataObject>> taskDataConverterProvider;

  private final Provider<DataConverter<TaskPageResponse, TaskPageHolder>> pageHolderConverterProvider;

  /**
   * Feeds the constructor parameter named taskConverter, which the repository stores as
   * taskResponseConverter.
   */
  private final Provider<DataConverter<ResponseTaskItem, TaskItem>> taskResponseConverterProvider;

  private final Provider<ApiService> apiProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Keeps the providers unread, so building the factory creates no dependency.
   */
  public TaskRepositoryImpl_Factory(Provider<TaskDao> daoProvider,
      Provider<TaskDataSource> joinDaoProvider, Provider<SkillcupDatabase> databaseProvider,
      Provider<DataConverter<TaskItem, Task>> taskConverterProvider,
      Provider<DataConverter<TaskDataItem, TaskDataObject>> taskDataConverterProvider,
      Provider<DataConverter<TaskPageResponse, TaskPageHolder>> pageHolderConverterProvider,
      Provider<DataConverter<ResponseTaskItem, TaskItem>> taskResponseConverterProvider,
      Provider<ApiService> apiProvider, Provider<Gson> gsonProvider) {
    this.daoProvider = daoProvider;
    this.joinDaoProvider = joinDaoProvider;
    this.databaseProvider = databaseProvider;
    this.taskConverterProvider = taskConverterProvider;
    this.taskDataConverterProvider = taskDataConverterProvider;
    this.pageHolderConverterProvider = pageHolderConverterProvider;
    this.taskResponseConverterProvider = taskResponseConverterProvider;
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TaskRepositoryImpl get() {
    // Every call asks each provider again, so whether two repositories share a DAO, converter or
    // Gson depends on how those providers are scoped.
    return newInstance(daoProvider.get(), joinDaoProvider.get(), databaseProvider.get(), taskConverterProvider.get(), taskDataConverterProvider.get(), pageHolderConverterProvider.get(), taskResponseConverterProvider.get(), apiProvider.get(), gsonProvider.get());
  }

  /**
   * Returns a new factory on every call; no provider is read until get() runs.
   */
  public static TaskRepositoryImpl_Factory create(Provider<TaskDao> daoProvider,
      Provider<TaskDataSource> joinDaoProvider, Provider<SkillcupDatabase> databaseProvider,
      Provider<DataConverter<TaskItem, Task>> taskConverterProvider,
      Provider<DataConverter<TaskDataItem, TaskDataObject>> taskDataConverterProvider,
      Provider<DataConverter<TaskPageResponse, TaskPageHolder>> pageHolderConverterProvider,
      Provider<DataConverter<ResponseTaskItem, TaskItem>> taskResponseConverterProvider,
      Provider<ApiService> apiProvider, Provider<Gson> gsonProvider) {
    return new TaskRepositoryImpl_Factory(daoProvider, joinDaoProvider, databaseProvider, taskConverterProvider, taskDataConverterProvider, pageHolderConverterProvider, taskResponseConverterProvider, apiProvider, gsonProvider);
  }

  /**
   * Lets callers build a repository from plain values without providers; arguments go to the
   * constructor in the same order, so taskResponseConverter lands in its taskConverter parameter.
   */
  public static TaskRepositoryImpl newInstance(TaskDao dao, TaskDataSource joinDao,
      SkillcupDatabase db, DataConverter<TaskItem, Task> converter,
      DataConverter<TaskDataItem, TaskDataObject> taskDataConverter,
      DataConverter<TaskPageResponse, TaskPageHolder> pageHolderConverter,
      DataConverter<ResponseTaskItem, TaskItem> taskResponseConverter, ApiService api,
      Gson gson) {
    return new TaskRepositoryImpl(dao, joinDao, db, converter, taskDataConverter, pageHolderConverter, taskResponseConverter, api, gson);
  }
}
