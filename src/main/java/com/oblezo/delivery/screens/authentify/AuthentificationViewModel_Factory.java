/*
 * Dagger factory that builds AuthentificationViewModel from eight providers. get() resolves four
 * of them for the constructor through provideViewModel. It then fills four base-class members
 * through SkillcupViewModelInjector. Every provider is called on each get(), so each call returns
 * a new instance.
 */
package com.oblezo.delivery.screens.authentify;

import com.oblezo.delivery.common.android.SkillcupViewModelInjector;
import com.oblezo.domain.entity.reports.factory.ReportFactory;

import dagger.internal.Factory;

import app.engagement.AnalyticsTracker;
import app.engagement.WorkspaceManager;
import app.engagement.ForwardingStudyStore;
import app.engagement.ProfileInteractor;

import app.errors.ErrorCallback;

import javax.inject.Provider;

import mappers.ErrorMapper;

import inputs.CredentialsInput;

import validation.ValidationRule;

public final class AuthentificationViewModel_Factory implements Factory<AuthentificationViewModel> {
    private final Provider<WorkspaceManager> sessionServiceProvider;
    private final Provider<ProfileInteractor> authServiceProvider;
    /**
     * Supplies the credentials validator passed as the constructor's third argument.
     */
    private final Provider<ValidationRule<CredentialsInput>> loginUseCaseProvider;
    private final Provider<ErrorMapper> errorMapperProvider;
    /**
     * Supplies the AnalyticsTracker that get() passes to injectSkillcupEventSource.
     */
    private final Provider<AnalyticsTracker> settingsStoreProvider;
    /**
     * Supplies the ForwardingStudyStore passed to injectSkillcupRepository.
     */
    private final Provider<ForwardingStudyStore> featureFlagsProvider;
    /**
     * Supplies the ErrorCallback that get() passes to injectSkillcupTracker.
     */
    private final Provider<ErrorCallback> analyticsTrackerProvider;
    private final Provider<ReportFactory> reportFactoryProvider;

    public AuthentificationViewModel_Factory(Provider<WorkspaceManager> sessionServiceProvider, Provider<ProfileInteractor> authServiceProvider, Provider<ValidationRule<CredentialsInput>> loginUseCaseProvider, Provider<ErrorMapper> errorMapperProvider, Provider<AnalyticsTracker> settingsStoreProvider, Provider<ForwardingStudyStore> featureFlagsProvider, Provider<ErrorCallback> analyticsTrackerProvider, Provider<ReportFactory> reportFactoryProvider) {
        this.sessionServiceProvider = sessionServiceProvider;
        this.authServiceProvider = authServiceProvider;
        this.loginUseCaseProvider = loginUseCaseProvider;
        this.errorMapperProvider = errorMapperProvider;
        this.settingsStoreProvider = settingsStoreProvider;
        this.featureFlagsProvider = featureFlagsProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.reportFactoryProvider = reportFactoryProvider;
    }

    /**
     * Static entry point that only stores the providers; none of them is called until get().
     */
    public static AuthentificationViewModel_Factory create(Provider<WorkspaceManager> sessionServiceProvider, Provider<ProfileInteractor> authServiceProvider, Provider<ValidationRule<CredentialsInput>> loginUseCaseProvider, Provider<ErrorMapper> errorMapperProvider, Provider<AnalyticsTracker> settingsStoreProvider, Provider<ForwardingStudyStore> featureFlagsProvider, Provider<ErrorCallback> analyticsTrackerProvider, Provider<ReportFactory> reportFactoryProvider) {
        return new AuthentificationViewModel_Factory(sessionServiceProvider, authServiceProvider, loginUseCaseProvider, errorMapperProvider, settingsStoreProvider, featureFlagsProvider, analyticsTrackerProvider, reportFactoryProvider);
    }

    /**
     * Builds from dependencies that are already resolved and sets none of the base-class members;
     * get() adds those afterwards.
     */
    public static AuthentificationViewModel provideViewModel(WorkspaceManager sessionService, ProfileInteractor authService, ValidationRule<CredentialsInput> credentialsValidator, ErrorMapper errorMapper) {
        return new AuthentificationViewModel(sessionService, authService, credentialsValidator, errorMapper);
    }

    @Override
    public AuthentificationViewModel get() {
        // Constructor dependencies are resolved first, then the four base-class members are set on
        // that same instance in a fixed order.
        AuthentificationViewModel instance = provideViewModel(this.sessionServiceProvider.get(), this.authServiceProvider.get(), this.loginUseCaseProvider.get(), this.errorMapperProvider.get());
        SkillcupViewModelInjector.injectSkillcupEventSource(instance, this.settingsStoreProvider.get());
        SkillcupViewModelInjector.injectSkillcupRepository(instance, this.featureFlagsProvider.get());
        SkillcupViewModelInjector.injectSkillcupTracker(instance, this.analyticsTrackerProvider.get());
        SkillcupViewModelInjector.injectSkillcupReportFactory(instance, this.reportFactoryProvider.get());
        return instance;
    }
}
