package app.comment.di;

import com.oblezo.delivery.common.android.BaseViewModelInjector;
import com.oblezo.delivery.screens.comment.AddCommentViewModel;
import com.oblezo.domain.entity.reports.factory.ReportFactory;

import dagger.internal.Factory;

import app.engagement.AnalyticsTracker;
import app.engagement.CommentLoader;
import app.engagement.ForwardingStudyStore;

import app.errors.ErrorCallback;

import javax.inject.Provider;

/**
 * Builds AddCommentViewModel objects for dagger from five providers captured at construction. Each
 * get() call reads the CommentLoader provider for the constructor, then passes the other four
 * provider results to BaseViewModelInjector on the new instance before returning it. Nothing is
 * read from a provider until get() runs. create is a static equivalent of the constructor, and
 * newInstance performs only the constructor step.
 */
public final class AddCommentViewModelFactory implements Factory<AddCommentViewModel> {
  private final Provider<CommentLoader> commentInteractorProvider;

  /**
   * Despite its name this carries the AnalyticsTracker, which get() hands to injectEventSource.
   */
  private final Provider<AnalyticsTracker> appRepositoryProvider;

  /**
   * Carries the ForwardingStudyStore, which get() passes to injectRepository.
   */
  private final Provider<ForwardingStudyStore> configProvider;

  /**
   * Carries the ErrorCallback; get() passes it to injectTracker.
   */
  private final Provider<ErrorCallback> analyticsProvider;

  private final Provider<ReportFactory> reportFactoryProvider;

  public AddCommentViewModelFactory(
      Provider<CommentLoader> commentInteractorProvider,
      Provider<AnalyticsTracker> appRepositoryProvider,
      Provider<ForwardingStudyStore> configProvider,
      Provider<ErrorCallback> analyticsProvider,
      Provider<ReportFactory> reportFactoryProvider) {
    this.commentInteractorProvider = commentInteractorProvider;
    this.appRepositoryProvider = appRepositoryProvider;
    this.configProvider = configProvider;
    this.analyticsProvider = analyticsProvider;
    this.reportFactoryProvider = reportFactoryProvider;
  }

  public static AddCommentViewModelFactory create(
      Provider<CommentLoader> commentInteractorProvider,
      Provider<AnalyticsTracker> appRepositoryProvider,
      Provider<ForwardingStudyStore> configProvider,
      Provider<ErrorCallback> analyticsProvider,
      Provider<ReportFactory> reportFactoryProvider) {
    return new AddCommentViewModelFactory(commentInteractorProvider, appRepositoryProvider, configProvider, analyticsProvider, reportFactoryProvider);
  }

  /**
   * Runs only the constructor; a caller using this directly gets none of the four
   * BaseViewModelInjector calls made in get().
   */
  public static AddCommentViewModel newInstance(CommentLoader commentInteractor) {
    return new AddCommentViewModel(commentInteractor);
  }

  @Override
  public AddCommentViewModel get() {
    AddCommentViewModel instance = newInstance(commentInteractorProvider.get());
    // Each injection takes the finished instance, so these calls must follow construction; every
    // provider is read once per get() call.
    BaseViewModelInjector.injectEventSource(instance, appRepositoryProvider.get());
    BaseViewModelInjector.injectRepository(instance, configProvider.get());
    BaseViewModelInjector.injectTracker(instance, analyticsProvider.get());
    BaseViewModelInjector.injectReportFactory(instance, reportFactoryProvider.get());
    return instance;
  }
}
