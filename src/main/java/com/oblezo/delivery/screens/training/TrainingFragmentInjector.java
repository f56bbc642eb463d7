/*
 * Writes a view model factory into a TrainingFragment's public field, the one onAttach later reads
 * to build its view model.
 */
package com.oblezo.delivery.screens.training;

import androidx.lifecycle.ViewModelProvider;

public final class TrainingFragmentInjector {
    public static void injectViewModelFactory(
            TrainingFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
