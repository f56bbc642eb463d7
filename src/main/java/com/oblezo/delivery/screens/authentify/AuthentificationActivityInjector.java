/*
 * Static setters that write each of AuthentificationActivity's four @Inject fields directly; they
 * reach the package-private fields because they share its package. Each one sets a single field
 * with no checks, so passing null leaves that field null.
 */
package com.oblezo.delivery.screens.authentify;

import androidx.lifecycle.ViewModelProvider;

import app.engagement.AnalyticsTracker;
import app.engagement.WorkspaceManager;
import app.engagement.ProfileInteractor;

public final class AuthentificationActivityInjector {
    public static void injectSettingsStore(AuthentificationActivity activity, AnalyticsTracker settingsStore) {
        activity.settingsStore = settingsStore;
    }

    public static void injectAuthRepository(AuthentificationActivity activity, ProfileInteractor authRepository) {
        activity.authRepository = authRepository;
    }

    public static void injectUserRepository(AuthentificationActivity activity, WorkspaceManager userRepository) {
        activity.userRepository = userRepository;
    }

    public static void injectViewModelFactory(AuthentificationActivity activity, ViewModelProvider.Factory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
