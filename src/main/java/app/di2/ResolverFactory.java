/*
 * Exposes a DeepLinkResolverImpl as a DeepLinkResolver. get() takes the implementation from
 * sourceProvider and passes it to AppModule.bindDataStore, whose result goes through hk.g_2.d.
 */
package app.di2;

import app.data.DeepLinkResolver;
import app.data.DeepLinkResolverImpl;

public final class ResolverFactory implements hk.d_2<DeepLinkResolver> {
  private final AppModule module;

  private final kl.a_2<DeepLinkResolverImpl> sourceProvider;

  public ResolverFactory(AppModule module, kl.a_2<DeepLinkResolverImpl> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  public static ResolverFactory create(AppModule module, kl.a_2<DeepLinkResolverImpl> sourceProvider) {
    return new ResolverFactory(module, sourceProvider);
  }

  /**
   * Callers that already hold a DeepLinkResolverImpl can use this static form and skip the
   * supplier.
   */
  public static DeepLinkResolver provideResolver(AppModule module, DeepLinkResolverImpl source) {
    return hk.g_2.d(module.bindDataStore(source));
  }

  @Override
  public DeepLinkResolver get() {
    return provideResolver(module, sourceProvider.get());
  }
}
