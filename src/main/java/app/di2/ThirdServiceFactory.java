/*
 * Returns the JsonContentTypeInterceptor produced by NetworkModule.provideRefreshInterceptor,
 * passed through hk.g_2.d. No suppliers are held, so get() depends only on the module given at
 * construction.
 */
package app.di2;

import app.network.interceptors.JsonContentTypeInterceptor;

public final class ThirdServiceFactory implements hk.d_2<JsonContentTypeInterceptor> {
  private final NetworkModule module;

  public ThirdServiceFactory(NetworkModule module) {
    this.module = module;
  }

  public static ThirdServiceFactory create(NetworkModule module) {
    return new ThirdServiceFactory(module);
  }

  public static JsonContentTypeInterceptor provideThirdService(NetworkModule module) {
    return hk.g_2.d(module.provideRefreshInterceptor());
  }

  @Override
  public JsonContentTypeInterceptor get() {
    return provideThirdService(module);
  }
}
