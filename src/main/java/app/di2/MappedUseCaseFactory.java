/*
 * Turns a FavoritesRepositoryImpl into a FavoriteRepository. get() takes the implementation from
 * mapperProvider and passes it to ServiceModule.provideRatingInteractor, whose result goes through
 * hk.g_2.d.
 */
package app.di2;

import app.engagement.FavoriteRepository;
import app.engagement.FavoritesRepositoryImpl;

public final class MappedUseCaseFactory implements hk.d_2<FavoriteRepository> {
  private final ServiceModule module;

  /**
   * Despite its name, this supplies the FavoritesRepositoryImpl, which is the sole input of
   * provideRatingInteractor.
   */
  private final kl.a_2<FavoritesRepositoryImpl> mapperProvider;

  public MappedUseCaseFactory(ServiceModule module,
      kl.a_2<FavoritesRepositoryImpl> mapperProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
  }

  public static MappedUseCaseFactory create(ServiceModule module,
      kl.a_2<FavoritesRepositoryImpl> mapperProvider) {
    return new MappedUseCaseFactory(module, mapperProvider);
  }

  public static FavoriteRepository provideMappedUseCase(ServiceModule module,
      FavoritesRepositoryImpl favoritesRepositoryImpl) {
    return hk.g_2.d(module.provideRatingInteractor(favoritesRepositoryImpl));
  }

  @Override
  public FavoriteRepository get() {
    return provideMappedUseCase(module, mapperProvider.get());
  }
}
