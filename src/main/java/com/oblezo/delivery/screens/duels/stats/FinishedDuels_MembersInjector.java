/*
 * Writes the given ViewModelProvider.Factory straight into the viewModelFactory field of a
 * FinishedDuels instance.
 */
package com.oblezo.delivery.screens.duels.stats;

import androidx.lifecycle.ViewModelProvider;

public final class FinishedDuels_MembersInjector {
    public static void injectFactory(FinishedDuels instance, ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
