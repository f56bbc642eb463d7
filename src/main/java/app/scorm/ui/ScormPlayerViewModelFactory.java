/*
 * Builds a new ScormPlayerViewModel from seven providers on each get call. The report repository,
 * token provider and key-value store go through the constructor, and the shared view-model
 * injector sets the other four afterwards. Each provider is asked for its value at that moment.
 */
package app.scorm.ui;

import com.oblezo.delivery.common.android.SkillcupViewModelInjector;
import com.oblezo.delivery.screens.scorm.ScormPlayerViewModel;
import com.oblezo.domain.entity.reports.factory.ReportFactory;

import dagger.internal.Factory;

import app.auth2.TokenProvider;
import app.engagement.AnalyticsTracker;
import app.engagement.ForwardingStudyStore;
import app.errors.ErrorCallback;
import app.report.ReportRepository;
import app.prefs.KeyValueStore;
import javax.inject.Provider;

public final class ScormPlayerViewModelFactory implements Factory<ScormPlayerViewModel> {
	
	/**
	 * Held in constructor order; get reads the first three for construction and the rest for
	 * injection.
	 */
	private final Provider<ReportRepository>               reportRepositoryProvider;
	private final Provider<TokenProvider>                  tokenProviderProvider;
	private final Provider<KeyValueStore>                  keyValueStoreProvider;
	private final Provider<AnalyticsTracker>               analyticsTrackerProvider;
	private final Provider<ForwardingStudyStore>           forwardingStudyStoreProvider;
	private final Provider<ErrorCallback>                  errorCallbackProvider;
	private final Provider<ReportFactory>                  reportFactoryProvider;
	
	public ScormPlayerViewModelFactory(
			Provider<ReportRepository> reportRepository,
			Provider<TokenProvider> tokenProvider,
			Provider<KeyValueStore> keyValueStore,
			Provider<AnalyticsTracker> analyticsTracker,
			Provider<ForwardingStudyStore> forwardingStudyStore,
			Provider<ErrorCallback> errorCallback,
			Provider<ReportFactory> reportFactory) {
		this.reportRepositoryProvider = reportRepository;
		this.tokenProviderProvider = tokenProvider;
		this.keyValueStoreProvider = keyValueStore;
		this.analyticsTrackerProvider = analyticsTracker;
		this.forwardingStudyStoreProvider = forwardingStudyStore;
		this.errorCallbackProvider = errorCallback;
		this.reportFactoryProvider = reportFactory;
	}
	
	/**
	 * Same as the constructor; no provider is called until get runs.
	 */
	public static ScormPlayerViewModelFactory create(Provider<ReportRepository> reportRepository, Provider<TokenProvider> tokenProvider, Provider<KeyValueStore> keyValueStore, Provider<AnalyticsTracker> analyticsTracker, Provider<ForwardingStudyStore> forwardingStudyStore, Provider<ErrorCallback> errorCallback, Provider<ReportFactory> reportFactory) {
		return new ScormPlayerViewModelFactory(reportRepository, tokenProvider, keyValueStore, analyticsTracker, forwardingStudyStore, errorCallback, reportFactory);
	}
	
	/**
	 * Constructs with the three constructor dependencies only; the four injected fields stay unset
	 * on a view model made here.
	 */
	public static ScormPlayerViewModel newInstance(
			ReportRepository repository,
			TokenProvider tokenProvider,
			KeyValueStore keyValueStore) {
		return new ScormPlayerViewModel(repository, tokenProvider, keyValueStore);
	}
	
	@Override
	public ScormPlayerViewModel get() {
		// Construction comes first because member injection needs an instance, so the constructor
		// cannot rely on the injected fields.
		ScormPlayerViewModel injectedInstance = newInstance(this.reportRepositoryProvider.get(), this.tokenProviderProvider.get(), this.keyValueStoreProvider.get());
		// Mapped by position as in the card factory: the analytics tracker as event source, the
		// forwarding study store as repository, the error callback as tracker, and the report
		// factory as report factory.
		SkillcupViewModelInjector.injectSkillcupEventSource(injectedInstance, this.analyticsTrackerProvider.get());
		SkillcupViewModelInjector.injectSkillcupRepository(injectedInstance, this.forwardingStudyStoreProvider.get());
		SkillcupViewModelInjector.injectSkillcupTracker(injectedInstance, this.errorCallbackProvider.get());
		SkillcupViewModelInjector.injectSkillcupReportFactory(injectedInstance, this.reportFactoryProvider.get());
		return injectedInstance;
	}
}
