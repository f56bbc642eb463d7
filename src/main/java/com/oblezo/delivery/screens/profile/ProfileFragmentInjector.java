package com.oblezo.delivery.screens.profile;

import androidx.lifecycle.ViewModelProvider;

/**
 * Assigns the package-private field directly, so that field must stay non-private and in this
 * package.
 */
public final class ProfileFragmentInjector {

    public static void injectViewModelFactory(ProfileFragment profileFragment, ViewModelProvider.Factory viewModelFactory) {
        profileFragment.viewModelFactory = viewModelFactory;
    }
}
