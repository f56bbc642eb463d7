/*
 * Builds AuthInterceptor instances for dependency wiring. get() takes a fresh TokenProvider from
 * the supplied provider object and creates a new interceptor on every call. The public static
 * newInstance lets code outside this package reach the package-private constructor.
 */
package app.auth;

import app.auth2.TokenProvider;

import hk.d_2;

import kl.a_2;

public final class AuthInterceptorFactory implements d_2<AuthInterceptor> {
  private final a_2<TokenProvider> tokenStoreProvider;

  public AuthInterceptorFactory(a_2<TokenProvider> tokenStoreProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
  }

  @Override
  public AuthInterceptor get() {
    return newInstance(tokenStoreProvider.get());
  }

  public static AuthInterceptorFactory create(a_2<TokenProvider> tokenStoreProvider) {
    return new AuthInterceptorFactory(tokenStoreProvider);
  }

  public static AuthInterceptor newInstance(TokenProvider tokenStore) {
    return new AuthInterceptor(tokenStore);
  }
}
