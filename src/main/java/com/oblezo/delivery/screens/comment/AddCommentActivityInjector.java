/*
 * Static setter that stores the ViewModelProvider.Factory in AddCommentActivity's package-visible
 * field, which initScreen then uses to obtain its view model.
 */
package com.oblezo.delivery.screens.comment;

import androidx.lifecycle.ViewModelProvider;

/** Members injector of {@link AddCommentActivity}. */
public final class AddCommentActivityInjector {

    private AddCommentActivityInjector() {
    }

    public static void injectViewModelFactory(AddCommentActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
