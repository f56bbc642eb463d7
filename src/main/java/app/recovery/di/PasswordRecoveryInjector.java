/*
 * Writes the given e0_2.b_2 factory into the activity's viewModelFactory field, replacing any
 * earlier value.
 */
package app.recovery.di;

import androidx.lifecycle.e0_2;

import com.oblezo.delivery.screens.passwordrecovery.PasswordRecoveryActivity;

public final class PasswordRecoveryInjector {

    public static void injectViewModelFactory(PasswordRecoveryActivity activity,
                                              e0_2.b_2 viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }

}
