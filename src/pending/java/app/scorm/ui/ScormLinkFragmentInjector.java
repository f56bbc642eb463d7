package app.scorm.ui;

import app.viewmodel.MultiViewModelFactory;

public final class ScormLinkFragmentInjector {
    public static void injectViewModelFactory(
            ScormLinkFragment scormLinkFragment,
            MultiViewModelFactory viewModelFactory) {
        scormLinkFragment.viewModelFactory = viewModelFactory;
    }
}
