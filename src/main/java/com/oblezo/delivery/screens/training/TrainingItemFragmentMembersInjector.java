/*
 * Static setters that write a TextFormatter and a ViewModelProvider.Factory straight into a
 * TrainingItemFragment's fields, which must be reachable from this package.
 */
package com.oblezo.delivery.screens.training;

import androidx.lifecycle.ViewModelProvider;

import app.content.TextFormatter;

public final class TrainingItemFragmentMembersInjector {
    public static void injectTextLinkHelper(TrainingItemFragment instance, TextFormatter textLinkHelper) {
        instance.textLinkHelper = textLinkHelper;
    }

    public static void injectViewModelProviderFactory(TrainingItemFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
