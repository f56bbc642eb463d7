package com.oblezo.delivery.screens.profile;

import androidx.lifecycle.ViewModelProvider;

/**
 * Assigns the package-private field directly, so that field must stay non-private.
 */
public final class ProfileSettingsPasswordFragmentInjector {

    public static void injectViewModelFactory(ProfileSettingsPasswordFragment profileSettingsPasswordFragment, ViewModelProvider.Factory viewModelFactory) {
        profileSettingsPasswordFragment.viewModelFactory = viewModelFactory;
    }
}
