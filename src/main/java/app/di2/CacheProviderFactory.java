/*
 * Supplies an AccountService by taking an ApiService from its provider and passing it to
 * ClientFactory.createSessionStore. get() asks the provider afresh on each call and keeps no
 * result, so any reuse depends on the provider and the module.
 */
package app.di2;

import account.AccountService;
import app.network.ApiService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CacheProviderFactory implements Factory<AccountService> {
  private final ClientFactory module;
  private final Provider<ApiService> provider;

  public CacheProviderFactory(ClientFactory module,
                                     Provider<ApiService> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static CacheProviderFactory create(ClientFactory module,
                                                   Provider<ApiService> provider) {
    return new CacheProviderFactory(module, provider);
  }

  /**
   * Dagger's Preconditions throws NullPointerException when the module returns null.
   */
  public static AccountService provideCache(ClientFactory module,
                                                         ApiService service) {
    return Preconditions.checkNotNullFromProvides(module.createSessionStore(service));
  }

  @Override
  public AccountService get() {
    return provideCache(module, provider.get());
  }
}
