/*
 * Assigns the view-model factory into PasswordRecoveryFragment's package-private field; this has
 * to happen before the fragment's view is created.
 */
package com.oblezo.delivery.screens.passwordrecovery;

import androidx.lifecycle.ViewModelProvider;

public final class PasswordRecoveryFragmentInjector {

    public static void injectViewModelFactory(PasswordRecoveryFragment fragment, ViewModelProvider.Factory value) {
        fragment.viewModelFactory = value;
    }
}
