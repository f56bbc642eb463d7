/*
 * Supplies a LikesFavoritesBinder by calling AppModule.newLikesFavoritesBinder on every get(),
 * null-checking the result and caching nothing.
 */
package app.di2;

import app.ui.LikesFavoritesBinder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserProfileFactory implements Factory<LikesFavoritesBinder> {
  private final AppModule module;

  public UserProfileFactory(AppModule module) {
    this.module = module;
  }

  public static LikesFavoritesBinder provideUserProfile(AppModule module) {
    return Preconditions.checkNotNullFromProvides(module.newLikesFavoritesBinder());
  }

  @Override
  public LikesFavoritesBinder get() {
    return provideUserProfile(module);
  }
}
