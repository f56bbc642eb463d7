/*
 * Builds an app.prefs.KeyValueStore by reading a Context from contextProvider and handing it to
 * AppModule.provideKeyValueStore; the result passes through hk.g_2.d on its way out.
 */
package app.di2;

import android.content.Context;

public final class CacheFactory implements hk.d_2<app.prefs.KeyValueStore> {
  private final AppModule module;

  private final kl.a_2<Context> contextProvider;

  public CacheFactory(AppModule module, kl.a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static CacheFactory create(AppModule module, kl.a_2<Context> contextProvider) {
    return new CacheFactory(module, contextProvider);
  }

  public static app.prefs.KeyValueStore provideCache(AppModule instance, Context context) {
    return hk.g_2.d(instance.provideKeyValueStore(context));
  }

  @Override
  public app.prefs.KeyValueStore get() {
    // The Context is fetched anew on each get(), before the module is called.
    return provideCache(module, contextProvider.get());
  }
}
