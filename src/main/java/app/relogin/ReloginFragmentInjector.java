/*
 * Writes a view-model factory directly into a ReloginFragment's public field, for dependency
 * injection.
 */
package app.relogin;

import androidx.lifecycle.ViewModelProvider;

public final class ReloginFragmentInjector {
    public static void injectViewModelFactory(ReloginFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
