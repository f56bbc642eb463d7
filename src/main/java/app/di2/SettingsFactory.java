/*
 * Supplies a TextFormatter by calling AppModule.newTextFormatter on each get(), with no other
 * dependencies; a null result throws NullPointerException.
 */
package app.di2;

import app.content.TextFormatter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsFactory implements Factory<TextFormatter> {
  private final AppModule module;

  public SettingsFactory(AppModule module) {
    this.module = module;
  }

  public static TextFormatter provideSettings(AppModule module) {
    return Preconditions.checkNotNullFromProvides(module.newTextFormatter());
  }

  @Override
  public TextFormatter get() {
    return provideSettings(module);
  }
}
