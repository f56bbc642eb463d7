/*
 * Creates a new VerificationViewModel on every get() call. The SessionInteractor provider feeds
 * the constructor. Four further providers are resolved afterwards and passed to ViewModelInjector,
 * the same sequence used for the authorization screen. create() simply wraps the constructor.
 */
package app.verification;

import com.oblezo.delivery.common.android.ViewModelInjector;
import com.oblezo.delivery.screens.session.verification.VerificationViewModel;
import com.oblezo.domain.entity.reports.factory.ReportFactory;

import app.engagement.AnalyticsTracker;
import app.engagement.ForwardingStudyStore;

import app.errors.ErrorCallback;

import session.SessionInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerificationViewModelFactory implements Factory<VerificationViewModel> {
  /**
   * This is the only provider used for construction. The other four supply the ViewModelInjector
   * setters after the instance exists.
   */
  private final Provider<SessionInteractor> repositoryProvider;

  private final Provider<AnalyticsTracker> tokenProvider;

  private final Provider<ForwardingStudyStore> settingsProvider;

  private final Provider<ErrorCallback> deviceProvider;

  private final Provider<ReportFactory> reportFactoryProvider;

  public VerificationViewModelFactory(Provider<SessionInteractor> repositoryProvider,
      Provider<AnalyticsTracker> tokenProvider,
      Provider<ForwardingStudyStore> settingsProvider, Provider<ErrorCallback> deviceProvider,
      Provider<ReportFactory> reportFactoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.tokenProvider = tokenProvider;
    this.settingsProvider = settingsProvider;
    this.deviceProvider = deviceProvider;
    this.reportFactoryProvider = reportFactoryProvider;
  }

  public static VerificationViewModelFactory create(
      Provider<SessionInteractor> repositoryProvider, Provider<AnalyticsTracker> tokenProvider,
      Provider<ForwardingStudyStore> settingsProvider, Provider<ErrorCallback> deviceProvider,
      Provider<ReportFactory> reportFactoryProvider) {
    return new VerificationViewModelFactory(repositoryProvider, tokenProvider, settingsProvider, deviceProvider, reportFactoryProvider);
  }

  /**
   * Usable without providers: it builds the view model from an already-resolved SessionInteractor.
   */
  public static VerificationViewModel provideViewModel(SessionInteractor sessionInteractor) {
    return new VerificationViewModel(sessionInteractor);
  }

  @Override
  public VerificationViewModel get() {
    VerificationViewModel instance = provideViewModel(repositoryProvider.get());
    // The injections run after construction, in the order event source, repository, tracker,
    // report factory. Each call resolves its provider again, so every get() receives freshly
    // provided values.
    ViewModelInjector.injectEventSource(instance, tokenProvider.get());
    ViewModelInjector.injectRepository(instance, settingsProvider.get());
    ViewModelInjector.injectTracker(instance, deviceProvider.get());
    ViewModelInjector.injectReportFactory(instance, reportFactoryProvider.get());
    return instance;
  }
}
