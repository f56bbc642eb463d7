/*
 * Dagger factory for cn.s_2. get() resolves a dn.h_2, an en.a_2 and an lm.w_2 and passes them with
 * the NetworkModule to provideFallbackRetrofit. UseCaseFactory and UseCaseProvider take the same
 * three inputs and differ only in which NetworkModule method they call, so pick the class by that
 * method.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SyncUseCaseProvider implements Factory<cn.s_2> {
  private final NetworkModule module;

  private final Provider<dn.h_2> repositoryProvider;

  private final Provider<en.a_2> mapperProvider;

  private final Provider<lm.w_2> configProvider;

  public SyncUseCaseProvider(NetworkModule module,
      Provider<dn.h_2> repositoryProvider,
      Provider<en.a_2> mapperProvider, Provider<lm.w_2> configProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
    this.configProvider = configProvider;
  }

  public static SyncUseCaseProvider create(NetworkModule module,
      Provider<dn.h_2> repositoryProvider,
      Provider<en.a_2> mapperProvider, Provider<lm.w_2> configProvider) {
    return new SyncUseCaseProvider(module, repositoryProvider, mapperProvider, configProvider);
  }

  /**
   * A null from provideFallbackRetrofit raises NullPointerException rather than being injected.
   */
  public static cn.s_2 provideSyncUseCase(NetworkModule module, dn.h_2 repository,
      en.a_2 mapper, lm.w_2 config) {
    return Preconditions.checkNotNull(module.provideFallbackRetrofit(repository, mapper, config));
  }

  @Override
  public cn.s_2 get() {
    return provideSyncUseCase(module, repositoryProvider.get(), mapperProvider.get(), configProvider.get());
  }
}
