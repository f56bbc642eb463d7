package app.di2;

import app.inject.Factory;
import app.inject.Preconditions;
import app.json.JsonSerializer;

public final class GsonFactory implements Factory<JsonSerializer> {
  private final AppModule component;
  public GsonFactory(AppModule component) {
    this.component = component;
  }

  public static GsonFactory create(AppModule component) {
    return new GsonFactory(component);
  }

  public static JsonSerializer provideGson(AppModule component) {
    return Preconditions.checkNotNull(component.provideJsonSerializer());
  }

  @Override
  public JsonSerializer get() {
    return provideGson(component);
  }
}
