/*
 * Writes a given view model factory into a TestResultFragment's field, which onCreateView later
 * reads.
 */
package com.oblezo.delivery.screens.test;

import androidx.lifecycle.ViewModelProvider;

public final class TestResultFragmentInjector {
    public static void injectViewModelFactory(TestResultFragment target,
        ViewModelProvider.Factory targetViewModelFactory) {
      target.viewModelFactory = targetViewModelFactory;
    }
  }
