/*
 * Supplies DeepLinkResolverImpl instances through d_2. get reads the ApiService and Gson from
 * their a_2 providers on each call and passes them to newInstance. create and newInstance offer
 * the same construction statically.
 */
package app.data;

import app.network.ApiService;

import com.google.gson.Gson;

import hk.d_2;

import kl.a_2;

public final class DeepLinkResolverImpl_Factory implements d_2<DeepLinkResolverImpl> {
  private final a_2<ApiService> apiProvider;

  private final a_2<Gson> gsonProvider;

  public DeepLinkResolverImpl_Factory(a_2<ApiService> apiProvider,
      a_2<Gson> gsonProvider) {
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Each call constructs a new resolver; nothing is cached in this factory.
   */
  @Override
  public DeepLinkResolverImpl get() {
    return newInstance(apiProvider.get(), gsonProvider.get());
  }

  public static DeepLinkResolverImpl_Factory create(a_2<ApiService> apiProvider,
      a_2<Gson> gsonProvider) {
    return new DeepLinkResolverImpl_Factory(apiProvider, gsonProvider);
  }

  public static DeepLinkResolverImpl newInstance(ApiService api, Gson gson) {
    return new DeepLinkResolverImpl(api, gson);
  }
}
