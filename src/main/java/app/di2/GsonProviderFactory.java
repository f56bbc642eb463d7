/*
 * Supplies the Gson instance from AppModule.provideGson. The card, duel and report mapper
 * factories take it through a Provider of Gson.
 */
package app.di2;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonProviderFactory implements Factory<Gson> {
  private final AppModule component;
  public GsonProviderFactory(AppModule component) {
    this.component = component;
  }

  public static GsonProviderFactory create(AppModule component) {
    return new GsonProviderFactory(component);
  }

  public static Gson provideGson(AppModule component) {
    return Preconditions.checkNotNull(component.provideGson());
  }

  @Override
  public Gson get() {
    // The module is called on every get, so whether the same Gson comes back each time is decided
    // by AppModule.
    return provideGson(component);
  }
}
