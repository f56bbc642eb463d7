/*
 * Writes a view-model factory straight into a ScormLinkFragment's field, with no checks.
 */
package app.scorm.ui;

import app.viewmodel.ViewModelFactory;

public final class ScormLinkFragmentInjector {
    public static void injectViewModelFactory(
            ScormLinkFragment scormLinkFragment,
            ViewModelFactory viewModelFactory) {
        scormLinkFragment.viewModelFactory = viewModelFactory;
    }
}
