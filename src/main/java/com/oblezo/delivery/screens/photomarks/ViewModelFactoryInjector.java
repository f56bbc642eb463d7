/*
 * Sets the activity's package-visible viewModelFactory field directly; onCreate reads it to build
 * PhotomarksViewModel.
 */
package com.oblezo.delivery.screens.photomarks;

import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactoryInjector {
	public static void injectViewModelFactory(PhotomarksCardActivity activity, ViewModelProvider.Factory viewModelFactory) {
		activity.viewModelFactory = viewModelFactory;
	}
}
