package com.oblezo.delivery.screens.exam;

/** Written with DaggerAppComponent: sets the members of {@link ExamCardActivity} the component injects. */
public final class ExamCardActivityInjector {

  private ExamCardActivityInjector() {
  }

  public static void setViewModelFactory(ExamCardActivity instance, androidx.lifecycle.ViewModelProvider.Factory value) {
    instance.viewModelFactory = value;
  }
}
