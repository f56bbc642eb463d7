/*
 * Dagger factory that builds a ViewModelFactory from a map whose keys are ViewModel classes and
 * whose values are providers for those view models.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.Map;

public final class ViewModelFactoryProvider implements Factory<ViewModelFactory> {

  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelFactoriesProvider;

  public ViewModelFactoryProvider(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelFactoriesProvider) {
    this.viewModelFactoriesProvider = viewModelFactoriesProvider;
  }

  public static ViewModelFactoryProvider create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelFactoriesProvider) {
    return new ViewModelFactoryProvider(viewModelFactoriesProvider);
  }

  public static ViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelFactories) {
    return new ViewModelFactory(viewModelFactories);
  }

  @Override
  public ViewModelFactory get() {
    // Fetches the map from its provider on each call and wraps it in a new ViewModelFactory;
    // nothing is cached here.
    return newInstance(viewModelFactoriesProvider.get());
  }
}
