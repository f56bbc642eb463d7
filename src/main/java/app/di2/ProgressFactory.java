/*
 * Supplies a HostSchemeInterceptor from NetworkModule.provideApiHeaders, which takes an
 * app.prefs.KeyValueStore. get() reads that store from sessionProvider and passes it to the static
 * provideProgress, which applies hk.g_2.d to the module's result.
 */
package app.di2;

public final class ProgressFactory implements hk.d_2<app.network.interceptors.HostSchemeInterceptor> {
  private final NetworkModule module;

  /**
   * ProgressTrackerFactory produces the same interceptor type from provideDefaultHeaders with no
   * store, so the two are separate sources of HostSchemeInterceptor.
   */
  private final kl.a_2<app.prefs.KeyValueStore> sessionProvider;

  public ProgressFactory(NetworkModule module,
      kl.a_2<app.prefs.KeyValueStore> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  public static ProgressFactory create(NetworkModule module,
      kl.a_2<app.prefs.KeyValueStore> sessionProvider) {
    return new ProgressFactory(module, sessionProvider);
  }

  public static app.network.interceptors.HostSchemeInterceptor provideProgress(
      NetworkModule instance, app.prefs.KeyValueStore cache) {
    return hk.g_2.d(instance.provideApiHeaders(cache));
  }

  @Override
  public app.network.interceptors.HostSchemeInterceptor get() {
    return provideProgress(module, sessionProvider.get());
  }
}
