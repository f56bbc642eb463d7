package app.di2;

import app.config.Config;
import app.inject.Factory;
import app.inject.Preconditions;

public final class ConfigFactory implements Factory<Config> {

  private final NetworkModule component;

  public ConfigFactory(NetworkModule component) {
    this.component = component;
  }

  public static ConfigFactory create(NetworkModule component) {
    return new ConfigFactory(component);
  }

  public static Config provideConfig(NetworkModule component) {
    return Preconditions.checkNotNull(component.provideTokenStore());
  }

  @Override
  public Config get() {
    return provideConfig(component);
  }
}
