/*
 * Builds PasswordRecoveryViewModel instances for dependency injection. Three dependencies go to
 * the constructor, and four more are set afterwards through SkillcupViewModelInjector. The
 * providers are stored once at construction and asked for a value on every get() call, so each
 * call yields a fresh view model filled with fresh provider results. create and the constructor
 * are two equal ways to obtain the factory. newInstance builds a view model from its constructor
 * arguments alone.
 */
package com.oblezo.delivery.screens.passwordrecovery;

import com.oblezo.delivery.common.android.SkillcupViewModelInjector;
import com.oblezo.domain.entity.reports.factory.ReportFactory;

import app.engagement.AnalyticsTracker;
import app.engagement.ForwardingStudyStore;
import app.engagement.WorkspaceManager;
import app.errors.ErrorCallback;

import dagger.internal.Factory;

import javax.inject.Provider;

import settings.SettingsStore;

import validation.EmailFormatValidationRule;

public final class PasswordRecoveryViewModelFactory implements Factory<PasswordRecoveryViewModel> {
  private final Provider<WorkspaceManager> userRepositoryProvider;

  private final Provider<EmailFormatValidationRule> sessionProvider;

  private final Provider<SettingsStore> settingsProvider;

  private final Provider<AnalyticsTracker> authProvider;

  private final Provider<ForwardingStudyStore> analyticsProvider;

  private final Provider<ErrorCallback> resourcesProvider;

  private final Provider<ReportFactory> reportFactoryProvider;

  /**
   * Parameter order matters: get() passes the first three providers to the view model's
   * constructor and the last four to the injector calls, in this same order.
   */
  public PasswordRecoveryViewModelFactory(Provider<WorkspaceManager> userRepositoryProvider,
      Provider<EmailFormatValidationRule> sessionProvider, Provider<SettingsStore> settingsProvider,
      Provider<AnalyticsTracker> authProvider, Provider<ForwardingStudyStore> analyticsProvider,
      Provider<ErrorCallback> resourcesProvider, Provider<ReportFactory> reportFactoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.sessionProvider = sessionProvider;
    this.settingsProvider = settingsProvider;
    this.authProvider = authProvider;
    this.analyticsProvider = analyticsProvider;
    this.resourcesProvider = resourcesProvider;
    this.reportFactoryProvider = reportFactoryProvider;
  }

  @Override
  public PasswordRecoveryViewModel get() {
    // The view model is constructed first so the member injections below have an instance to write
    // into. Because those four setters run after the constructor, the constructor cannot rely on
    // the members they set.
    PasswordRecoveryViewModel instance = newInstance(userRepositoryProvider.get(), sessionProvider.get(), settingsProvider.get());
    SkillcupViewModelInjector.injectSkillcupEventSource(instance, authProvider.get());
    SkillcupViewModelInjector.injectSkillcupRepository(instance, analyticsProvider.get());
    SkillcupViewModelInjector.injectSkillcupTracker(instance, resourcesProvider.get());
    SkillcupViewModelInjector.injectSkillcupReportFactory(instance, reportFactoryProvider.get());
    return instance;
  }

  public static PasswordRecoveryViewModelFactory create(
      Provider<WorkspaceManager> userRepositoryProvider,
      Provider<EmailFormatValidationRule> sessionProvider,
      Provider<SettingsStore> settingsProvider, Provider<AnalyticsTracker> authProvider,
      Provider<ForwardingStudyStore> analyticsProvider, Provider<ErrorCallback> resourcesProvider,
      Provider<ReportFactory> reportFactoryProvider) {
    return new PasswordRecoveryViewModelFactory(userRepositoryProvider, sessionProvider, settingsProvider, authProvider, analyticsProvider, resourcesProvider, reportFactoryProvider);
  }

  /**
   * Skips the four SkillcupViewModelInjector calls, so a view model made here lacks the values
   * that get() adds.
   */
  public static PasswordRecoveryViewModel newInstance(WorkspaceManager userRepository,
      EmailFormatValidationRule emailValidationRule, SettingsStore settingsStore) {
    return new PasswordRecoveryViewModel(userRepository, emailValidationRule, settingsStore);
  }
}
