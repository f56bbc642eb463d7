/*
 * Supplies a Notifier created by AppModule.newDeviceClient from a Context. Despite the media store
 * names, the bound type is Notifier.
 */
package app.di2;

import android.content.Context;

import notification.Notifier;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MediaStoreFactory implements Factory<Notifier> {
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

  public static Notifier provideMediaStore(AppModule component, Context context) {
    return Preconditions.checkNotNull(component.newDeviceClient(context));
  }

  @Override
  public Notifier get() {
    // Context is pulled from its provider on every get, and the module is asked again each time. A
    // null Notifier throws NullPointerException.
    return provideMediaStore(component, contextProvider.get());
  }
}
