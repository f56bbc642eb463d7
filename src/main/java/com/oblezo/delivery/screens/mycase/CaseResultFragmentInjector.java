/*
 * Writes the view-model factory into CaseResultFragment's public viewModelFactory field, with no
 * checks.
 */
package com.oblezo.delivery.screens.mycase;

import androidx.lifecycle.ViewModelProvider;

public final class CaseResultFragmentInjector {
  public static void injectViewModelFactory(CaseResultFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
