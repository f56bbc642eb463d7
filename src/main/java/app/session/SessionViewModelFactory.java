package app.session;

import com.oblezo.delivery.common.android.BaseViewModelInjector;
import com.oblezo.delivery.screens.sessionprofile.SessionViewModel;
import com.oblezo.domain.entity.reports.factory.ReportFactory;

import dagger.internal.Factory;

import app.engagement.AnalyticsTracker;
import app.engagement.ForwardingStudyStore;
import app.engagement.ProfileInteractor;

import app.errors.ErrorCallback;

import javax.inject.Provider;

import session.SessionInteractor;

import app.session.data.LoginSessionRepository;

/**
 * Builds SessionViewModel objects for dagger from seven providers captured at construction. Each
 * get() call reads the ProfileInteractor, SessionInteractor and LoginSessionRepository providers
 * for the constructor. It then passes the four remaining provider results to BaseViewModelInjector
 * on the new instance before returning it. create mirrors the constructor, and newInstance does
 * only the constructor step.
 */
public final class SessionViewModelFactory implements Factory<SessionViewModel> {
  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<SessionInteractor> sessionInteractorProvider;

  private final Provider<LoginSessionRepository> sessionStoreProvider;

  /**
   * Carries the AnalyticsTracker, which get() hands to injectEventSource.
   */
  private final Provider<AnalyticsTracker> analyticsProvider;

  /**
   * Carries the ForwardingStudyStore despite its name; get() passes it to injectRepository.
   */
  private final Provider<ForwardingStudyStore> appRepositoryProvider;

  /**
   * Carries the ErrorCallback despite its name; get() passes it to injectTracker.
   */
  private final Provider<ErrorCallback> configProvider;

  private final Provider<ReportFactory> reportFactoryProvider;

  public SessionViewModelFactory(
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<LoginSessionRepository> sessionStoreProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<ForwardingStudyStore> appRepositoryProvider,
      Provider<ErrorCallback> configProvider,
      Provider<ReportFactory> reportFactoryProvider) {
    this.profileInteractorProvider = profileInteractorProvider;
    this.sessionInteractorProvider = sessionInteractorProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.analyticsProvider = analyticsProvider;
    this.appRepositoryProvider = appRepositoryProvider;
    this.configProvider = configProvider;
    this.reportFactoryProvider = reportFactoryProvider;
  }

  public static SessionViewModelFactory create(
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<LoginSessionRepository> sessionStoreProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<ForwardingStudyStore> appRepositoryProvider,
      Provider<ErrorCallback> configProvider,
      Provider<ReportFactory> reportFactoryProvider) {
    return new SessionViewModelFactory(profileInteractorProvider, sessionInteractorProvider, sessionStoreProvider, analyticsProvider, appRepositoryProvider, configProvider, reportFactoryProvider);
  }

  /**
   * Makes no BaseViewModelInjector calls; those happen only in get().
   */
  public static SessionViewModel newInstance(ProfileInteractor profileInteractor,
      SessionInteractor sessionInteractor, LoginSessionRepository sessionStore) {
    return new SessionViewModel(profileInteractor, sessionInteractor, sessionStore);
  }

  @Override
  public SessionViewModel get() {
    // Providers are read on every get() call, never in the constructor, so each returned view
    // model takes whatever the providers yield at that moment.
    SessionViewModel instance = newInstance(profileInteractorProvider.get(), sessionInteractorProvider.get(), sessionStoreProvider.get());
    // Each injection takes the finished instance, so it must follow construction; the four calls
    // use the same order as in AddCommentViewModelFactory.
    BaseViewModelInjector.injectEventSource(instance, analyticsProvider.get());
    BaseViewModelInjector.injectRepository(instance, appRepositoryProvider.get());
    BaseViewModelInjector.injectTracker(instance, configProvider.get());
    BaseViewModelInjector.injectReportFactory(instance, reportFactoryProvider.get());
    return instance;
  }
}
