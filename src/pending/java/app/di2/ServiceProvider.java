package app.di2;

import like.LikeInteractor;
import like.LikeSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceProvider implements Factory<LikeInteractor> {
  private final ServiceModule module;

  private final Provider<LikeSource> sourceProvider;

  public ServiceProvider(ServiceModule module, Provider<LikeSource> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  public static ServiceProvider create(ServiceModule module,
      Provider<LikeSource> sourceProvider) {
    return new ServiceProvider(module, sourceProvider);
  }

  public static LikeInteractor provideService(ServiceModule module, LikeSource source) {
    return Preconditions.d(module.bindProgressRepository(source));
  }

  @Override
  public LikeInteractor get() {
    return provideService(module, sourceProvider.get());
  }
}
