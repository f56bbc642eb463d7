/*
 * Writes the given factory into a NotificationsFragment's public viewModelFactory field, which
 * onCreate requires to be set.
 */
package notifications;

import androidx.lifecycle.ViewModelProvider;

public final class NotificationsFragmentInjector {
    public static void injectViewModelFactory(NotificationsFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
