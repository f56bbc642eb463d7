/*
 * Supplies an ErrorMapper by calling AppModule.newPlatformClient. No Gson instance is created or
 * returned here, whatever the class and method names say.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import mappers.ErrorMapper;

public final class GsonFactory implements Factory<ErrorMapper> {
  private final AppModule component;
  public GsonFactory(AppModule component) {
    this.component = component;
  }

  public static GsonFactory create(AppModule component) {
    return new GsonFactory(component);
  }

  public static ErrorMapper provideGson(AppModule component) {
    // A null result from the module throws NullPointerException.
    return Preconditions.checkNotNull(component.newPlatformClient());
  }

  @Override
  public ErrorMapper get() {
    return provideGson(component);
  }
}
