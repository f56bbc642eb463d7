package app.di2;

import usecase.UseCase;
import repository.Repository;
import mapper.Mapper;
import config.Config;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseProvider implements Factory<UseCase> {
  private final NetworkModule module;

  private final Provider<Repository> repositoryProvider;

  private final Provider<Mapper> mapperProvider;

  private final Provider<Config> configProvider;

  public UseCaseProvider(NetworkModule module, Provider<Repository> repositoryProvider,
      Provider<Mapper> mapperProvider,
      Provider<Config> configProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
    this.configProvider = configProvider;
  }

  public static UseCaseProvider create(NetworkModule module,
      Provider<Repository> repositoryProvider,
      Provider<Mapper> mapperProvider,
      Provider<Config> configProvider) {
    return new UseCaseProvider(module, repositoryProvider, mapperProvider, configProvider);
  }

  public static UseCase provideUseCase(NetworkModule module, Repository repository, Mapper mapper,
      Config config) {
    return Preconditions.d(module.provideDummyRetrofit(repository, mapper, config));
  }

  @Override
  public UseCase get() {
    return provideUseCase(module, repositoryProvider.get(), mapperProvider.get(), configProvider.get());
  }
}
