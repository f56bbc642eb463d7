/*
 * Supplies a HostSchemeInterceptor from NetworkModule.provideDefaultHeaders, which needs no
 * inputs; get() calls the static provideProgressTracker with the stored module, and the result
 * passes through hk.g_2.d.
 */
package app.di2;

public final class ProgressTrackerFactory implements hk.d_2<app.network.interceptors.HostSchemeInterceptor> {
  private final NetworkModule module;

  public ProgressTrackerFactory(NetworkModule module) {
    this.module = module;
  }

  public static ProgressTrackerFactory create(NetworkModule module) {
    return new ProgressTrackerFactory(module);
  }

  public static app.network.interceptors.HostSchemeInterceptor provideProgressTracker(
      NetworkModule instance) {
    return hk.g_2.d(instance.provideDefaultHeaders());
  }

  @Override
  public app.network.interceptors.HostSchemeInterceptor get() {
    return provideProgressTracker(module);
  }
}
