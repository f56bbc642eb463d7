/*
 * Static setter that stores a ViewModelProvider.Factory in the fragment's public viewModelFactory
 * field.
 */
package app.screens.drop;

import androidx.lifecycle.ViewModelProvider;

public final class DropSessionsInjector {
  public static void injectViewModelFactory(DropSessionsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
