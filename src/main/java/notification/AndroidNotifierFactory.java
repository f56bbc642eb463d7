/*
 * Dagger factory that resolves a Context on each get() and returns a new AndroidNotifier.
 * Constructing the notifier also creates its notification channel; provide builds one directly
 * from a Context.
 */
package notification;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidNotifierFactory implements Factory<AndroidNotifier> {
  private final Provider<Context> contextProvider;

  public AndroidNotifierFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AndroidNotifier get() {
    return provide(contextProvider.get());
  }

  public static AndroidNotifierFactory create(Provider<Context> contextProvider) {
    return new AndroidNotifierFactory(contextProvider);
  }

  public static AndroidNotifier provide(Context context) {
    return new AndroidNotifier(context);
  }
}
