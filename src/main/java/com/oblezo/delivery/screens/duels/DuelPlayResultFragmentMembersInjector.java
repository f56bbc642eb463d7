/*
 * Sets a DuelPlayResultFragment's viewModelFactory field by direct assignment.
 */
package com.oblezo.delivery.screens.duels;

import androidx.lifecycle.e0_2;

public final class DuelPlayResultFragmentMembersInjector {
  public static void injectViewModelFactory(DuelPlayResultFragment instance,
      e0_2.b_2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
