/*
 * Dagger factory for LikeInteractor. get() resolves a LikeRepository and passes it with the
 * ServiceModule to provideService, which calls the module's provideSearchInteractor.
 */
package app.di2;

import likes.LikeInteractor;
import app.like.data.LikeRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceProvider implements Factory<LikeInteractor> {
  private final ServiceModule module;

  private final Provider<LikeRepository> sourceProvider;

  public ServiceProvider(ServiceModule module, Provider<LikeRepository> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  public static ServiceProvider create(ServiceModule module,
      Provider<LikeRepository> sourceProvider) {
    return new ServiceProvider(module, sourceProvider);
  }

  /**
   * A null interactor from the module becomes a NullPointerException here.
   */
  public static LikeInteractor provideService(ServiceModule module, LikeRepository source) {
    return Preconditions.checkNotNull(module.provideSearchInteractor(source));
  }

  @Override
  public LikeInteractor get() {
    return provideService(module, sourceProvider.get());
  }
}
