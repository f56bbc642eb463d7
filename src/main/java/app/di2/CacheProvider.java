/*
 * Dagger factory for SessionInteractor. get() resolves a SessionCache from its provider and hands
 * it, with the held ServiceModule, to provideCache, which delegates to the module's
 * provideDuelInteractor.
 */
package app.di2;

import session.SessionCache;
import session.SessionInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CacheProvider implements Factory<SessionInteractor> {
  private final ServiceModule module;

  private final Provider<SessionCache> configProvider;

  public CacheProvider(ServiceModule module, Provider<SessionCache> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  public static CacheProvider create(ServiceModule module, Provider<SessionCache> configProvider) {
    return new CacheProvider(module, configProvider);
  }

  /**
   * Preconditions.checkNotNull throws NullPointerException if the module method returns null, so a
   * null binding fails at injection time rather than later.
   */
  public static SessionInteractor provideCache(ServiceModule module, SessionCache config) {
    return Preconditions.checkNotNull(module.provideDuelInteractor(config));
  }

  @Override
  public SessionInteractor get() {
    return provideCache(module, configProvider.get());
  }
}
