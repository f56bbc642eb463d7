/*
 * A Dagger factory that builds ReloginViewModel from ten providers. Six providers feed the
 * constructor through newInstance; the other four are applied afterwards through
 * SkillcupViewModelInjector setters. Each get call asks every provider once and returns a new view
 * model. Dependencies are matched to slots by parameter position and type, not by the provider
 * field names.
 */
package app.relogin;

import com.oblezo.delivery.common.android.SkillcupViewModelInjector;
import com.oblezo.delivery.screens.session.relogin.ReloginViewModel;
import com.oblezo.domain.entity.reports.factory.ReportFactory;

import dagger.internal.Factory;
import app.session.data.LoginSessionRepository;
import app.engagement.AnalyticsTracker;
import app.engagement.ForwardingStudyStore;
import app.engagement.ProfileInteractor;
import app.engagement.PushNotificationHandler;
import app.engagement.WorkspaceManager;
import app.errors.ErrorCallback;

import javax.inject.Provider;

import push.OneSignalInteractor;
import session.SessionInteractor;

/**
 * Holds no state besides the providers, so one factory instance can build any number of view
 * models.
 */
public final class ReloginViewModelFactory implements Factory<ReloginViewModel> {
    /**
     * The first six providers supply the constructor arguments in declaration order; the last four
     * feed member injection in get.
     */
    private final Provider<WorkspaceManager> reloginApiProvider;
    private final Provider<ProfileInteractor> credentialsStoreProvider;
    private final Provider<SessionInteractor> analyticsProvider;
    private final Provider<OneSignalInteractor> connectivityProvider;
    private final Provider<PushNotificationHandler> userProvider;
    private final Provider<LoginSessionRepository> resourcesProvider;
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;
    private final Provider<ForwardingStudyStore> reportRepositoryProvider;
    private final Provider<ErrorCallback> errorCallbackProvider;
    private final Provider<ReportFactory> reportFactoryProvider;

    /**
     * Parameter order must match the order Dagger uses; swapping two providers of different types
     * fails to compile, but the field names give no guide.
     */
    public ReloginViewModelFactory(Provider<WorkspaceManager> reloginApiProvider, Provider<ProfileInteractor> credentialsStoreProvider, Provider<SessionInteractor> analyticsProvider, Provider<OneSignalInteractor> connectivityProvider, Provider<PushNotificationHandler> userProvider, Provider<LoginSessionRepository> resourcesProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<ForwardingStudyStore> reportRepositoryProvider, Provider<ErrorCallback> errorCallbackProvider, Provider<ReportFactory> reportFactoryProvider) {
        this.reloginApiProvider = reloginApiProvider;
        this.credentialsStoreProvider = credentialsStoreProvider;
        this.analyticsProvider = analyticsProvider;
        this.connectivityProvider = connectivityProvider;
        this.userProvider = userProvider;
        this.resourcesProvider = resourcesProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.reportRepositoryProvider = reportRepositoryProvider;
        this.errorCallbackProvider = errorCallbackProvider;
        this.reportFactoryProvider = reportFactoryProvider;
    }

    /**
     * Static creation hook, equivalent to calling the constructor with the same ten providers in
     * the same order.
     */
    public static ReloginViewModelFactory create(Provider<WorkspaceManager> reloginApiProvider, Provider<ProfileInteractor> credentialsStoreProvider, Provider<SessionInteractor> analyticsProvider, Provider<OneSignalInteractor> connectivityProvider, Provider<PushNotificationHandler> userProvider, Provider<LoginSessionRepository> resourcesProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<ForwardingStudyStore> reportRepositoryProvider, Provider<ErrorCallback> errorCallbackProvider, Provider<ReportFactory> reportFactoryProvider) {
        return new ReloginViewModelFactory(reloginApiProvider, credentialsStoreProvider, analyticsProvider, connectivityProvider, userProvider, resourcesProvider, analyticsTrackerProvider, reportRepositoryProvider, errorCallbackProvider, reportFactoryProvider);
    }

    /**
     * Builds the view model from only the six constructor dependencies; the four injected members
     * are still unset in the returned instance.
     */
    public static ReloginViewModel newInstance(WorkspaceManager reloginApi, ProfileInteractor credentialsStore, SessionInteractor analytics, OneSignalInteractor connectivity, PushNotificationHandler user, LoginSessionRepository resources) {
        return new ReloginViewModel(reloginApi, credentialsStore, analytics, connectivity, user, resources);
    }

    /**
     * Each call creates a new ReloginViewModel and asks each of the ten providers for a value
     * once.
     */
    @Override
    public ReloginViewModel get() {
        ReloginViewModel instance = newInstance(reloginApiProvider.get(), credentialsStoreProvider.get(), analyticsProvider.get(), connectivityProvider.get(), userProvider.get(), resourcesProvider.get());
        // Member injection runs after construction, so these four values are not yet set while
        // ReloginViewModel's constructor runs.
        SkillcupViewModelInjector.injectSkillcupEventSource(instance, analyticsTrackerProvider.get());
        SkillcupViewModelInjector.injectSkillcupRepository(instance, reportRepositoryProvider.get());
        SkillcupViewModelInjector.injectSkillcupTracker(instance, errorCallbackProvider.get());
        SkillcupViewModelInjector.injectSkillcupReportFactory(instance, reportFactoryProvider.get());
        return instance;
    }
}
