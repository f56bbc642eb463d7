/*
 * Assigns the given view-model factory to the viewModelFactory field of a
 * SessionLimitExpiredActivity; nothing else is set.
 */
package app.session2;

import androidx.lifecycle.e0_2;

import com.oblezo.delivery.screens.session.SessionLimitExpiredActivity;

public final class SessionLimitExpiredActivityInjector {
    public static void injectViewModelFactory(SessionLimitExpiredActivity sessionLimitExpiredActivity, e0_2.b_2 viewModelFactory) {
        sessionLimitExpiredActivity.viewModelFactory = viewModelFactory;
    }
}
