package com.oblezo.delivery.screens.profile;

import com.oblezo.delivery.common.android.SkillcupViewModelInjector;
import com.oblezo.domain.entity.reports.factory.ReportFactory;

import app.engagement.AnalyticsTracker;
import app.engagement.ForwardingStudyStore;
import app.engagement.ProfileInteractor;
import app.engagement.PushTokenSync;

import app.errors.ErrorCallback;

import hk.d_2;

import kl.a_2;

/**
 * Builds a new view model on every get(), fetching each dependency from its provider at that
 * moment.
 */
public final class ProfileSettingsViewModelFactory implements d_2<ProfileSettingsViewModel> {

    private final a_2<ProfileInteractor> userServiceProvider;

    private final a_2<PushTokenSync> profileServiceProvider;

    private final a_2<AnalyticsTracker> eventSourceProvider;

    private final a_2<ForwardingStudyStore> studyStoreProvider;

    private final a_2<ErrorCallback> studyRepositoryProvider;

    private final a_2<ReportFactory> reportFactoryProvider;

    /**
     * Parameter names and field names do not line up for the study store and error callback. What
     * gets injected is decided by the field each value is stored in.
     */
    public ProfileSettingsViewModelFactory(a_2<ProfileInteractor> userServiceProvider, a_2<PushTokenSync> profileServiceProvider, a_2<AnalyticsTracker> eventSourceProvider, a_2<ForwardingStudyStore> studyRepositoryProvider, a_2<ErrorCallback> studyStoreProvider, a_2<ReportFactory> reportFactoryProvider) {
        this.userServiceProvider = userServiceProvider;
        this.profileServiceProvider = profileServiceProvider;
        this.eventSourceProvider = eventSourceProvider;
        this.studyStoreProvider = studyRepositoryProvider;
        this.studyRepositoryProvider = studyStoreProvider;
        this.reportFactoryProvider = reportFactoryProvider;
    }

    public static ProfileSettingsViewModelFactory create(a_2<ProfileInteractor> userServiceProvider, a_2<PushTokenSync> profileServiceProvider, a_2<AnalyticsTracker> eventSourceProvider, a_2<ForwardingStudyStore> studyRepositoryProvider, a_2<ErrorCallback> studyStoreProvider, a_2<ReportFactory> reportFactoryProvider) {
        return new ProfileSettingsViewModelFactory(userServiceProvider, profileServiceProvider, eventSourceProvider, studyRepositoryProvider, studyStoreProvider, reportFactoryProvider);
    }

    public static ProfileSettingsViewModel newInstance(ProfileInteractor userService, PushTokenSync profileService) {
        return new ProfileSettingsViewModel(userService, profileService);
    }

    @Override
    public ProfileSettingsViewModel get() {
        // Constructor dependencies come first. Member injection follows on the finished instance.
        ProfileSettingsViewModel instance = newInstance(this.userServiceProvider.get(), this.profileServiceProvider.get());
        SkillcupViewModelInjector.injectSkillcupEventSource(instance, this.eventSourceProvider.get());
        // The ForwardingStudyStore is injected as the repository.
        SkillcupViewModelInjector.injectSkillcupRepository(instance, this.studyStoreProvider.get());
        // The ErrorCallback is injected as the tracker.
        SkillcupViewModelInjector.injectSkillcupTracker(instance, this.studyRepositoryProvider.get());
        SkillcupViewModelInjector.injectSkillcupReportFactory(instance, this.reportFactoryProvider.get());
        return instance;
    }
}
