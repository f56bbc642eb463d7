package app.di2;

import android.content.Context;

import app.media.MediaStore;
import app.inject.Factory;
import app.inject.Preconditions;
import app.provider.Provider;

public final class MediaStoreFactory implements Factory<MediaStore> {
  private final AppModule component;

  private final Provider<Context> contextProvider;

  public MediaStoreFactory(AppModule component, Provider<Context> contextProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
  }

  public static MediaStoreFactory create(AppModule component,
      Provider<Context> contextProvider) {
    return new MediaStoreFactory(component, contextProvider);
  }

  public static MediaStore provideMediaStore(AppModule component, Context context) {
    return Preconditions.checkNotNull(component.provideMediaStore(context));
  }

  @Override
  public MediaStore get() {
    return provideMediaStore(component, contextProvider.get());
  }
}
