/*
 * Writes the given ViewModelProvider.Factory straight into the viewModelFactory field of an
 * UnFinishedDuels instance.
 */
package com.oblezo.delivery.screens.duels.stats;

import androidx.lifecycle.ViewModelProvider;

public final class UnFinishedDuels_MembersInjector {
    public static void injectFactory(UnFinishedDuels instance, ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
