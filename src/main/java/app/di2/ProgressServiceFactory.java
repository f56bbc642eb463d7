/*
 * Supplies an ApiVersionInterceptor by calling NetworkModule.provideHeaderStore. That method takes
 * no arguments, so get() needs no providers and only forwards to the module.
 */
package app.di2;

import app.network.interceptors.ApiVersionInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProgressServiceFactory implements Factory<ApiVersionInterceptor> {
  private final NetworkModule module;

  public ProgressServiceFactory(NetworkModule module) {
    this.module = module;
  }

  public static ProgressServiceFactory create(NetworkModule module) {
    return new ProgressServiceFactory(module);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static ApiVersionInterceptor provideProgressService(
      NetworkModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideHeaderStore());
  }

  @Override
  public ApiVersionInterceptor get() {
    return provideProgressService(module);
  }
}
