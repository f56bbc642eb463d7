/*
 * Yields a TokenAuthenticator by taking a RefreshTokenAuthenticator from sourceProvider on each
 * get(), passing it to AppModule.bindTokenAuthenticator and then through hk.g_2.d.
 */
package app.di2;

import auth.RefreshTokenAuthenticator;
import auth.TokenAuthenticator;

public final class ChannelProviderFactory implements hk.d_2<TokenAuthenticator> {
  private final AppModule module;

  private final kl.a_2<RefreshTokenAuthenticator> sourceProvider;

  public ChannelProviderFactory(AppModule module,
      kl.a_2<RefreshTokenAuthenticator> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  public static ChannelProviderFactory create(AppModule module,
      kl.a_2<RefreshTokenAuthenticator> sourceProvider) {
    return new ChannelProviderFactory(module, sourceProvider);
  }

  /**
   * Static form for callers that already hold a RefreshTokenAuthenticator. get() reaches the same
   * path after one call to sourceProvider.get().
   */
  public static TokenAuthenticator provideChannel(AppModule module,
      RefreshTokenAuthenticator source) {
    return hk.g_2.d(module.bindTokenAuthenticator(source));
  }

  @Override
  public TokenAuthenticator get() {
    return provideChannel(module, sourceProvider.get());
  }
}
