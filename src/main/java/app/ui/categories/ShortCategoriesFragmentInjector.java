/*
 * Static setters that write the fragment's protected dependency fields directly. They can do this
 * only because the class is in the fragment's package.
 */
package app.ui.categories;

import androidx.lifecycle.ViewModelProvider;

import app.engagement.ForwardingStudyStore;

public final class ShortCategoriesFragmentInjector {
  public static void injectEventHubInteractor(ShortCategoriesFragment instance,
      ForwardingStudyStore eventHubInteractor) {
    instance.eventHubInteractor = eventHubInteractor;
  }

  public static void injectViewModelFactory(ShortCategoriesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
