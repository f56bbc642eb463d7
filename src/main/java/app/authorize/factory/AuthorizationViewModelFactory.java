/*
 * Creates a fresh AuthorizationViewModel each time get() is called, for dependency injection. It
 * holds eleven providers. Seven of them are resolved in argument order and passed to the view
 * model's constructor through provideViewModel. The other four are resolved afterwards and written
 * into the finished instance through ViewModelInjector. Construction must come first, because
 * every inject call needs the instance it returns. create() does exactly what the constructor
 * does.
 */
package app.authorize.factory;

import com.oblezo.delivery.common.android.ViewModelInjector;
import com.oblezo.delivery.screens.authorize.AuthorizationViewModel;
import com.oblezo.domain.entity.reports.factory.ReportFactory;

import app.engagement.AnalyticsTracker;
import app.engagement.AuthTokenRepository;
import app.engagement.ForwardingStudyStore;
import app.engagement.ProfileInteractor;
import app.engagement.PushNotificationHandler;
import app.engagement.PushTokenSync;
import app.engagement.SyncAllInteractor;
import app.engagement.WorkspaceManager;

import app.errors.ErrorCallback;

import push.OneSignalInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthorizationViewModelFactory implements Factory<AuthorizationViewModel> {
  /**
   * Each provider is tied to its constructor argument by position, not by field name. This one
   * holds a ProfileInteractor and feeds the first argument of AuthorizationViewModel.
   */
  private final Provider<ProfileInteractor> tokenProvider;

  private final Provider<PushNotificationHandler> settingsProvider;

  private final Provider<WorkspaceManager> courseProvider;

  private final Provider<OneSignalInteractor> deviceProvider;

  private final Provider<AuthTokenRepository> sessionProvider;

  private final Provider<SyncAllInteractor> userProvider;

  private final Provider<PushTokenSync> ticketProvider;

  /**
   * This provider and the three after it are not constructor arguments. get() resolves them only
   * after the view model exists and passes them to the ViewModelInjector setters.
   */
  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<ForwardingStudyStore> eventProvider;

  private final Provider<ErrorCallback> localeProvider;

  private final Provider<ReportFactory> reportFactoryProvider;

  public AuthorizationViewModelFactory(Provider<ProfileInteractor> tokenProvider,
      Provider<PushNotificationHandler> settingsProvider,
      Provider<WorkspaceManager> courseProvider, Provider<OneSignalInteractor> deviceProvider,
      Provider<AuthTokenRepository> sessionProvider, Provider<SyncAllInteractor> userProvider,
      Provider<PushTokenSync> ticketProvider, Provider<AnalyticsTracker> analyticsProvider,
      Provider<ForwardingStudyStore> eventProvider, Provider<ErrorCallback> localeProvider,
      Provider<ReportFactory> reportFactoryProvider) {
    this.tokenProvider = tokenProvider;
    this.settingsProvider = settingsProvider;
    this.courseProvider = courseProvider;
    this.deviceProvider = deviceProvider;
    this.sessionProvider = sessionProvider;
    this.userProvider = userProvider;
    this.ticketProvider = ticketProvider;
    this.analyticsProvider = analyticsProvider;
    this.eventProvider = eventProvider;
    this.localeProvider = localeProvider;
    this.reportFactoryProvider = reportFactoryProvider;
  }

  public static AuthorizationViewModelFactory create(Provider<ProfileInteractor> tokenProvider,
      Provider<PushNotificationHandler> settingsProvider,
      Provider<WorkspaceManager> courseProvider, Provider<OneSignalInteractor> deviceProvider,
      Provider<AuthTokenRepository> sessionProvider, Provider<SyncAllInteractor> userProvider,
      Provider<PushTokenSync> ticketProvider, Provider<AnalyticsTracker> analyticsProvider,
      Provider<ForwardingStudyStore> eventProvider, Provider<ErrorCallback> localeProvider,
      Provider<ReportFactory> reportFactoryProvider) {
    return new AuthorizationViewModelFactory(tokenProvider, settingsProvider, courseProvider, deviceProvider, sessionProvider, userProvider, ticketProvider, analyticsProvider, eventProvider, localeProvider, reportFactoryProvider);
  }

  /**
   * Takes already-resolved dependencies, so it can also be called directly without providers. It
   * forwards them to the view model's constructor in the same order they arrive.
   */
  public static AuthorizationViewModel provideViewModel(ProfileInteractor tokenInteractor,
      PushNotificationHandler registrationInteractor, WorkspaceManager loadCourseUseCase,
      OneSignalInteractor updateDeviceUseCase, AuthTokenRepository sessionInteractor,
      SyncAllInteractor userInteractor, PushTokenSync ticketInteractor) {
    return new AuthorizationViewModel(tokenInteractor, registrationInteractor, loadCourseUseCase, updateDeviceUseCase, sessionInteractor, userInteractor, ticketInteractor);
  }

  @Override
  public AuthorizationViewModel get() {
    // Each get() call resolves every provider again and returns a new view model, so no instance
    // is shared between callers.
    AuthorizationViewModel instance = provideViewModel(tokenProvider.get(), settingsProvider.get(), courseProvider.get(), deviceProvider.get(), sessionProvider.get(), userProvider.get(), ticketProvider.get());
    // The four injections follow construction in a fixed order: event source, repository, tracker,
    // report factory. Each receives the instance built on the line above.
    ViewModelInjector.injectEventSource(instance, analyticsProvider.get());
    ViewModelInjector.injectRepository(instance, eventProvider.get());
    ViewModelInjector.injectTracker(instance, localeProvider.get());
    ViewModelInjector.injectReportFactory(instance, reportFactoryProvider.get());
    return instance;
  }
}
