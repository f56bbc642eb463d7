/*
 * Supplies a ShareGateway by resolving a DeepLinkResolver, a ShareRepository and an
 * AnalyticsTracker from three providers and passing them to ServiceModule.provideShareInteractor.
 * Each get() resolves the three again in that order and caches nothing, so sharing of the gateway
 * or its parts is left to the providers.
 */
package app.di2;

import app.engagement.AnalyticsTracker;
import app.engagement.ShareGateway;
import app.sharing.ShareRepository;
import app.data.DeepLinkResolver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SessionUseCaseFactory implements Factory<ShareGateway> {
  private final ServiceModule module;
  private final Provider<DeepLinkResolver> first;
  private final Provider<ShareRepository> second;
  private final Provider<AnalyticsTracker> third;

  public SessionUseCaseFactory(ServiceModule module,
                                 Provider<DeepLinkResolver> first,
                                 Provider<ShareRepository> second,
                                 Provider<AnalyticsTracker> third) {
    this.module = module;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  public static SessionUseCaseFactory create(ServiceModule module,
                                                Provider<DeepLinkResolver> first,
                                                Provider<ShareRepository> second,
                                                Provider<AnalyticsTracker> third) {
    return new SessionUseCaseFactory(module, first, second, third);
  }

  /**
   * Static entry that takes resolved values, which the module receives in the same order. A null
   * return throws NullPointerException from checkNotNullFromProvides.
   */
  public static ShareGateway provideSessionUseCase(ServiceModule module,
                                                             DeepLinkResolver deepLinkResolver,
                                                             ShareRepository shareRepository,
                                                             AnalyticsTracker analytics) {
    return Preconditions.checkNotNullFromProvides(
        module.provideShareInteractor(deepLinkResolver, shareRepository, analytics));
  }

  @Override
  public ShareGateway get() {
    // All three providers are called before the module, so an exception from any of them means no
    // gateway is built.
    return provideSessionUseCase(module, first.get(), second.get(), third.get());
  }
}
