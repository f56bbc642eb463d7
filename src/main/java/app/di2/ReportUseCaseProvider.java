/*
 * Dagger factory for ReportSync. It keeps seven providers: ReportRepository, ReportFactory,
 * TrainingRepository, TaskRepository, ProgressRepository, ForwardingStudyStore and
 * ExamAttemptsRepository. On each get() it resolves every one of them, then calls the
 * ServiceModule's provideReportsInteractor through provideReportUseCase. A null result from the
 * module throws NullPointerException.
 */
package app.di2;

import app.engagement.ForwardingStudyStore;
import app.progress.ProgressRepository;
import app.report.ReportRepository;
import app.reports.ReportSync;
import app.task.TaskRepository;
import app.training.TrainingRepository;
import com.oblezo.domain.entity.reports.factory.ReportFactory;
import exam.ExamAttemptsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReportUseCaseProvider implements Factory<ReportSync> {
  private final ServiceModule module;

  private final Provider<ReportRepository> apiProvider;

  private final Provider<ReportFactory> factoryProvider;

  private final Provider<TrainingRepository> accountProvider;

  private final Provider<TaskRepository> sessionProvider;

  private final Provider<ProgressRepository> storeProvider;

  private final Provider<ForwardingStudyStore> mapperProvider;

  private final Provider<ExamAttemptsRepository> configProvider;

  /**
   * Each parameter has a distinct type, so passing an argument in the wrong slot is a compile
   * error. The order mirrors provideReportsInteractor's parameters, and provideReportUseCase
   * passes them on unchanged.
   */
  public ReportUseCaseProvider(ServiceModule module,
      Provider<ReportRepository> apiProvider, Provider<ReportFactory> factoryProvider,
      Provider<TrainingRepository> accountProvider, Provider<TaskRepository> sessionProvider,
      Provider<ProgressRepository> storeProvider,
      Provider<ForwardingStudyStore> mapperProvider,
      Provider<ExamAttemptsRepository> configProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.factoryProvider = factoryProvider;
    this.accountProvider = accountProvider;
    this.sessionProvider = sessionProvider;
    this.storeProvider = storeProvider;
    this.mapperProvider = mapperProvider;
    this.configProvider = configProvider;
  }

  public static ReportUseCaseProvider create(ServiceModule module,
      Provider<ReportRepository> apiProvider, Provider<ReportFactory> factoryProvider,
      Provider<TrainingRepository> accountProvider, Provider<TaskRepository> sessionProvider,
      Provider<ProgressRepository> storeProvider,
      Provider<ForwardingStudyStore> mapperProvider,
      Provider<ExamAttemptsRepository> configProvider) {
    return new ReportUseCaseProvider(module, apiProvider, factoryProvider, accountProvider, sessionProvider, storeProvider, mapperProvider, configProvider);
  }

  public static ReportSync provideReportUseCase(ServiceModule module, ReportRepository api,
      ReportFactory factory, TrainingRepository account, TaskRepository session,
      ProgressRepository store, ForwardingStudyStore mapper,
      ExamAttemptsRepository config) {
    return Preconditions.checkNotNull(module.provideReportsInteractor(api, factory, account, session, store, mapper, config));
  }

  @Override
  public ReportSync get() {
    // Providers are queried in declaration order, left to right. If one throws, the rest are not
    // queried and no ReportSync is built.
    return provideReportUseCase(module, apiProvider.get(), factoryProvider.get(), accountProvider.get(), sessionProvider.get(), storeProvider.get(), mapperProvider.get(), configProvider.get());
  }
}
