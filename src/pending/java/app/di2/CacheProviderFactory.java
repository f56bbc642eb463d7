package app.di2;

import account.AccountService;
import app.network.OblezoService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CacheProviderFactory implements Factory<AccountService> {
  private final ClientFactory module;
  private final Provider<OblezoService> provider;

  public CacheProviderFactory(ClientFactory module,
                                     Provider<OblezoService> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static CacheProviderFactory create(ClientFactory module,
                                                   Provider<OblezoService> provider) {
    return new CacheProviderFactory(module, provider);
  }

  public static AccountService provideCache(ClientFactory module,
                                                         OblezoService service) {
    return Preconditions.checkNotNullFromProvides(module.createSessionStore(service));
  }

  @Override
  public AccountService get() {
    return provideCache(module, provider.get());
  }
}
