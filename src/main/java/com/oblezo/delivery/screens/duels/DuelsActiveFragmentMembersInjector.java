/*
 * Sets a DuelsActiveFragment's viewModelFactory field by direct assignment.
 */
package com.oblezo.delivery.screens.duels;

import androidx.lifecycle.e0_2;

public final class DuelsActiveFragmentMembersInjector {
  public static void injectViewModelFactory(DuelsActiveFragment instance,
      e0_2.b_2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
