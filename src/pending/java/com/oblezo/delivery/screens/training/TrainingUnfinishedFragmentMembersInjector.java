package com.oblezo.delivery.screens.training;

import app.viewmodel.MultiViewModelFactory;

public final class TrainingUnfinishedFragmentMembersInjector {
    public static void injectViewModelFactory(TrainingUnfinishedFragment instance, MultiViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
