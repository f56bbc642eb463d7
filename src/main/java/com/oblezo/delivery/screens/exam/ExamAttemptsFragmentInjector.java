/*
 * Static hook that writes the view model factory into ExamAttemptsFragment's public field and sets
 * nothing else.
 */
package com.oblezo.delivery.screens.exam;

import androidx.lifecycle.ViewModelProvider;

public final class ExamAttemptsFragmentInjector {
    public static void injectViewModelFactory(ExamAttemptsFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
