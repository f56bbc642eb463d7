/*
 * Static hook that stores the view model factory in ExamResultFragment's package-private field.
 */
package com.oblezo.delivery.screens.exam;

import androidx.lifecycle.ViewModelProvider;

public final class ExamResultFragmentInjector {
  public static void injectViewModelFactory(ExamResultFragment instance, ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
