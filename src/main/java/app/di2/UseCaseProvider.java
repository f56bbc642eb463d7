/*
 * Dagger factory for cn.s_2 that delegates to the NetworkModule's provideDummyRetrofit. Each get()
 * resolves dn.h_2, en.a_2 and lm.w_2 in that order and passes them on. The same inputs feed
 * provideFallbackRetrofit in SyncUseCaseProvider and provideTeamsRetrofit in UseCaseFactory.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseProvider implements Factory<cn.s_2> {
  private final NetworkModule module;

  private final Provider<dn.h_2> repositoryProvider;

  private final Provider<en.a_2> mapperProvider;

  private final Provider<lm.w_2> configProvider;

  public UseCaseProvider(NetworkModule module, Provider<dn.h_2> repositoryProvider,
      Provider<en.a_2> mapperProvider,
      Provider<lm.w_2> configProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
    this.configProvider = configProvider;
  }

  public static UseCaseProvider create(NetworkModule module,
      Provider<dn.h_2> repositoryProvider,
      Provider<en.a_2> mapperProvider,
      Provider<lm.w_2> configProvider) {
    return new UseCaseProvider(module, repositoryProvider, mapperProvider, configProvider);
  }

  /**
   * Preconditions.checkNotNull rejects a null from provideDummyRetrofit with NullPointerException.
   */
  public static cn.s_2 provideUseCase(NetworkModule module, dn.h_2 repository, en.a_2 mapper,
      lm.w_2 config) {
    return Preconditions.checkNotNull(module.provideDummyRetrofit(repository, mapper, config));
  }

  @Override
  public cn.s_2 get() {
    return provideUseCase(module, repositoryProvider.get(), mapperProvider.get(), configProvider.get());
  }
}
