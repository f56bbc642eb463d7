/*
 * Writes a given view model factory into a TestCardActivity's field, so it can be supplied from
 * outside.
 */
package com.oblezo.delivery.screens.test;

import androidx.lifecycle.ViewModelProvider;

public final class TestCardActivityInjector {
    public static void injectViewModelFactory(TestCardActivity target, ViewModelProvider.Factory targetViewModelFactory) {
      target.viewModelFactory = targetViewModelFactory;
    }
  }
