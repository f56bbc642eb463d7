/*
 * Writes the given factory into a NotificationsMenuFragment's public viewModelFactory field, which
 * onCreate reads through getViewModelFactory.
 */
package notifications;

import androidx.lifecycle.ViewModelProvider;

public final class NotificationsMenuFragmentInjector {
    public static void injectViewModelFactory(NotificationsMenuFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
