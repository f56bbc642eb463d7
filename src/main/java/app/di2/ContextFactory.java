/*
 * Exposes the Android Context held by AppModule to the graph. DatabaseFactory and
 * MediaStoreFactory each take a Provider of Context that this factory can back.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final AppModule component;

  public ContextFactory(AppModule component) {
    this.component = component;
  }

  public static Context provideContext(AppModule component) {
    // A null context fails here with NullPointerException.
    return Preconditions.checkNotNull(component.provideContext());
  }

  public static ContextFactory create(AppModule component) {
    return new ContextFactory(component);
  }

  @Override
  public Context get() {
    return provideContext(component);
  }
}
