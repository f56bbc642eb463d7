/*
 * Sets a TrainingUnfinishedFragment's viewModelFactory field directly, the value its onViewCreated
 * later hands to ViewModelProvider.
 */
package com.oblezo.delivery.screens.training;

import app.viewmodel.ViewModelFactory;

public final class TrainingUnfinishedFragmentMembersInjector {
    public static void injectViewModelFactory(TrainingUnfinishedFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
