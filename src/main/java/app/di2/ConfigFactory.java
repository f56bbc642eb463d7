/*
 * Supplies an en.a_2 value by calling NetworkModule.provideTokenStore. The factory holds only the
 * module and resolves nothing else.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigFactory implements Factory<en.a_2> {

  private final NetworkModule component;

  public ConfigFactory(NetworkModule component) {
    this.component = component;
  }

  public static ConfigFactory create(NetworkModule component) {
    return new ConfigFactory(component);
  }

  public static en.a_2 provideConfig(NetworkModule component) {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNull(component.provideTokenStore());
  }

  @Override
  public en.a_2 get() {
    return provideConfig(component);
  }
}
