package com.oblezo.delivery.screens.profile;

import androidx.lifecycle.ViewModelProvider;

import navigation.Navigator;

/**
 * Assigns package-private fields directly, so those fields must stay non-private and in this
 * package.
 */
public final class ProfileSettingsFragmentInjector {

    public static void injectNavigator(ProfileSettingsFragment profileSettingsFragment, Navigator navigator) {
        profileSettingsFragment.navigator = navigator;
    }

    public static void injectViewModelFactory(ProfileSettingsFragment profileSettingsFragment, ViewModelProvider.Factory viewModelFactory) {
        profileSettingsFragment.viewModelFactory = viewModelFactory;
    }
}
